/*
 * Base for data-bound fragments: onCreateView inflates getLayoutResId into binding, and
 * onViewCreated then calls initData, initView and prepareData in that order.
 */
package com.quavinor.lullaby.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.quavinor.lullaby.databinding.LayoutEmptyBinding

abstract class BaseFragment<T:ViewDataBinding> : Fragment() {
   lateinit var binding:T
    open fun setLayoutResId(layoutResId: Int) {}
    abstract fun getLayoutResId():Int
    abstract fun initView(savedInstanceState: Bundle?, contentView: View)
    open fun prepareData() {}
    abstract fun initData(arguments: Bundle?)
    var emptyBinding: LayoutEmptyBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding= DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    fun showEmpty(show: Boolean) {
        // Does nothing until a subclass assigns emptyBinding. True shows the empty layout, and
        // false removes it from layout with GONE.
        emptyBinding?.containerLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(arguments)
        initView(savedInstanceState, view)
        prepareData()
    }
}
