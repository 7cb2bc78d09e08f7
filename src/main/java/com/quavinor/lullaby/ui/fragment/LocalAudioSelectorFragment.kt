/*
 * Lets the user pick one audio file from device storage and hands it back to the hosting activity
 * as a result. prepareData first asks for read-storage permission. Only a grant leads to loadData,
 * which queries audio on an IO thread, appends it to dataList and refreshes the adapter on the
 * main thread. A denial, or a query that finds nothing, inflates the empty layout instead. The
 * fragment and the adapter share the same dataList instance, so a change only appears after a
 * notify call.
 */
package com.quavinor.lullaby.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.LocalAudio
import com.quavinor.lullaby.databinding.FragmentLocalAudioSelectorBinding
import com.quavinor.lullaby.databinding.LayoutEmptyBinding
import com.quavinor.lullaby.player.callback.OnItemClickListener
import com.quavinor.lullaby.ui.activity.AudioImportActivity
import com.quavinor.lullaby.ui.adapter.AudioFileSelectorAdapter
import com.quavinor.lullaby.ui.base.BaseFragment
import com.quavinor.lullaby.ui.dialog.LoadingDialog
import com.quavinor.lullaby.util.MediaUtil
import com.quavinor.lullaby.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalAudioSelectorFragment: BaseFragment<FragmentLocalAudioSelectorBinding>() {
    lateinit var mAdapter: AudioFileSelectorAdapter
    override fun getLayoutResId() = R.layout.fragment_local_audio_selector

    /**
     * The same list instance is passed to the adapter, so appending here and then notifying is how
     * rows reach the screen.
     */
    val dataList = mutableListOf<LocalAudio>()

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        binding.localAudioRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mAdapter = AudioFileSelectorAdapter(dataList)
        mAdapter.setListener(object : OnItemClickListener<LocalAudio> {
            override fun onItemClick(t: LocalAudio) {
                // Hand the chosen audio back to the import screen
                val intent = Intent()
                // The receiving side must read the audio back under this same "local_audio" key.
                intent.putExtra("local_audio", t)
                (activity as AudioImportActivity).setResult(18, intent)
                (activity as AudioImportActivity).finish()
            }
        })
        binding.localAudioRv.adapter = mAdapter
        // The empty view is a ViewStub. This listener runs once it is inflated, then stores its
        // binding and gives it a lifecycle owner so lifecycle-aware bindings in the empty layout
        // update.
        binding.emptyView.setOnInflateListener { _, _ ->
            binding.emptyView.binding?.let {
                emptyBinding = it as LayoutEmptyBinding
                emptyBinding?.lifecycleOwner = this
            }
        }
    }

    override fun prepareData() {
        XXPermissions.with(this)
            .permission("android.permission.READ_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // Loading starts only after permission is granted, so the query never runs
                    // without storage access.
                    loadData()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    ToastUtils.showLong(R.string.no_storage_permission)
                    // The stub proxy's viewStub becomes null after inflation, so the safe call
                    // skips any later inflate.
                    binding.emptyView.viewStub?.inflate()
                }

            })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadData() {
        val loadingDialog = LoadingDialog()
        // The dialog is shown before the coroutine starts and is dismissed only on the main thread
        // after the query returns.
        loadingDialog.show(parentFragmentManager, "")
        // lifecycleScope cancels this job when the fragment is destroyed, and the media query
        // stays off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val audioList = MediaUtil.queryAudio()
            // Results are appended, not swapped in.
            dataList.addAll(audioList)
            withContext(Dispatchers.Main) {
                mAdapter.notifyDataSetChanged()
                loadingDialog.dismiss()
                // The empty layout appears only when the query returned no audio.
                if (dataList.isEmpty()) {
                    binding.emptyView.viewStub?.inflate()
                }
            }
        }
    }

    override fun initData(bundle: Bundle?) {

    }
}
