/*
 * Lists system audio grouped into SortedMusicListBean sections, fed by WhiteNoiseViewModel.
 * initView creates the adapter over mDataList, and initData asks the model to load music and then
 * observes systemMusicData, copying each emission into mDataList and redrawing the whole list.
 */
package com.quavinor.lullaby.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.SortedMusicListBean
import com.quavinor.lullaby.databinding.FragmentWhiteNoiseBinding
import com.quavinor.lullaby.ui.adapter.SortedSysMusicAdapter
import com.quavinor.lullaby.ui.base.BaseFragment
import com.quavinor.lullaby.vm.WhiteNoiseViewModel

class SystemAudioFragment : BaseFragment<FragmentWhiteNoiseBinding>() {
    private var layoutResId = R.layout.fragment_white_noise
    private  val model:WhiteNoiseViewModel by viewModels()

    private val mDataList: MutableList<SortedMusicListBean> = mutableListOf()
    /**
     * Created in initView; the observer in initData uses it, so initView must run before any data
     * arrives.
     */
    private lateinit var mAdapter: SortedSysMusicAdapter

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun setLayoutResId(layoutResId: Int) {
        this.layoutResId = layoutResId
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        mAdapter = SortedSysMusicAdapter(mDataList)
        binding.noiseRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.noiseRv.adapter = mAdapter
    }

    override fun initData(bundle: Bundle?) {
        model.getAllMusic()
        // Observes with the fragment as lifecycle owner, so updates only arrive while it is at
        // least started.
        model.systemMusicData.observe(this){
            // The contents are replaced rather than merged, so each emission is the full list.
            mDataList.clear()
            mDataList.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun prepareData() {
    }
}
