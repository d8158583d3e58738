/*
 * Shows a dialog whose title is the text passed to newInstance, plus a close button that dismisses
 * it. The text travels in the arguments under KEY_CONTENT and is read lazily. The base class calls
 * createCustomView to inflate the binding, initViews to fill it, and onWindowReady to size the
 * window to full width and a fixed height.
 */
package com.dallevex.top.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.dallevex.core.BaseDialogFragment
import com.dallevex.top.R
import com.dallevex.top.databinding.BaseIntroduceDialogBinding

class ThemeIntroduceDialog : BaseDialogFragment(), View.OnClickListener {

    companion object {
        fun newInstance(
            content: String
        ): ThemeIntroduceDialog {
            return ThemeIntroduceDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONTENT, content)
                }
            }
        }

        const val KEY_CONTENT = "key_content"
    }



    override fun getLayoutId(): Int = R.layout.dialog_fragment_theme_introduce

    private var binding: BaseIntroduceDialogBinding? = null

    /**
     * Falls back to an empty string when there are no arguments.
     */
    private val content by lazy {
        arguments?.getString(KEY_CONTENT, "") ?: ""
    }

    override fun getPosition(): Int {
        return 2
    }



    override fun createCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // The binding is kept for initViews. It stays null until this runs, which is why initViews
        // uses safe calls.
        binding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_theme_introduce, container, false)
        return binding!!.root
    }

    override fun initViews() {


        binding?.titleTextView?.run {
            text = content
        }

        binding?.closeImageView?.setOnClickListener {
            dismiss()
        }
    }

    override fun onClick(view: View?) {
    }

    override fun onWindowReady(window: Window) {
        window.setLayout(MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.sw_280dp))
    }
}
