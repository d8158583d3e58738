/*
 * Sets the activity's content through data binding instead of setContentView and binds it to this
 * activity's lifecycle.
 */
package com.dallevex.core

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDataBindingActivity<VB : ViewDataBinding> : BaseActivity() {

    protected val binding: VB by lazy {
        DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()) as VB
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The first access to the lazy binding sets the content view here, before super.onCreate,
        // so the base init steps can find views in it.
        binding.lifecycleOwner = this
        super.onCreate(savedInstanceState)
    }

    override fun initContentView() {
        // The content view is set through the data binding.
    }

}
