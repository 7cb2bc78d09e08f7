/*
 * Base for data-bound dialog fragments: the subclass supplies a layout id, onCreateView inflates
 * it into binding, and onViewCreated then calls initData with the arguments, initView and
 * prepareData in that order. The two setters return the fragment so calls can be chained.
 */
package com.quavinor.lullaby.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.quavinor.lullaby.databinding.LayoutEmptyBinding

abstract class BaseDialogFragment<T: ViewDataBinding> : DialogFragment() {
    /**
     * Assigned only in onCreateView, so reading it before the view exists throws because it is
     * lateinit.
     */
    lateinit var binding: T
    var emptyBinding: LayoutEmptyBinding? = null

    @get:LayoutRes
    abstract var layoutResId :Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(arguments)
        initView(savedInstanceState, view)
        prepareData()
    }

    abstract fun initData(bundle: Bundle?)
    abstract fun initView(savedInstanceState: Bundle?, contentView: View)
    open fun prepareData(){
    }

    fun setCanceledOnTouchOutside(isCancelable: Boolean): BaseDialogFragment<T> {
        // Before the dialog is created, dialog is null and this call has no effect.
        dialog?.setCanceledOnTouchOutside(isCancelable)
        return this
    }

    fun cancelable(flag: Boolean): BaseDialogFragment<T> {
        super.setCancelable(flag)
        return this
    }
}
