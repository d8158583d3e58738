/*
 * Inflates the fragment's layout from getContentView through data binding and keeps the binding in
 * mBinding for subclasses.
 */
package com.dallevex.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<VB : ViewDataBinding> : BaseFragment() {

    protected lateinit var mBinding: VB

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // mBinding is only assigned here, so reading it before createView runs throws.
        mBinding = DataBindingUtil.inflate(inflater, getContentView(), container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
