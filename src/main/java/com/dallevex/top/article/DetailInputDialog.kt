/*
 * Shows a text input dialog that fills the window width and takes its height from the sw_56dp
 * dimension. Its hint, starting text and light or dark colours come from the arguments that show
 * puts in a Bundle, and initViews applies them to the edit text. If the host context implements
 * TextView.OnEditorActionListener, onAttach keeps it, initViews attaches it to the edit text and
 * onDetach releases it. Callers read the typed text with getInputText. dismiss finds the dialog by
 * the same tag that show uses.
 */
package com.dallevex.top.article

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.dallevex.core.BaseDialogFragment
import com.dallevex.core.util.ResourceUtils
import com.dallevex.core.util.ScreenUtils
import com.dallevex.top.R
import com.dallevex.top.databinding.DialogFragmentDetailsInputBinding

class DetailInputDialog : BaseDialogFragment() {

    /**
     * Null until createCustomView inflates the layout, so every later view access uses safe calls
     * that do nothing before that point.
     */
    private var binding: DialogFragmentDetailsInputBinding? = null
    private var editorActionListener: TextView.OnEditorActionListener? = null

    /**
     * Reads the edit text's current content. Without a binding, toString on the null receiver
     * yields the text "null".
     */
    fun getInputText(): String = binding?.editText?.text.toString()

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_fragment_details_input, container, false
        )
        // The binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding!!.root
    }

    override fun onWindowReady(window: Window) {
        // The window is sized only while the fragment has a context. Without one, the window keeps
        // its default layout.
        context?.let { ctx ->
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ctx.resources.getDimensionPixelOffset(R.dimen.sw_56dp)
            window.setLayout(width, height)
            window.setSoftInputMode(50)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the listener is kept. Otherwise this dialog sets no
        // editor-action handler.
        if (context is TextView.OnEditorActionListener) {
            editorActionListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the listener on the view and in the field, so the dialog stops holding the
        // detached host.
        binding?.editText?.setOnEditorActionListener(null)
        editorActionListener = null
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_details_input

    override fun getPosition(): Int = 2

    override fun initViews() {
        var isDarkStyle = false
        // A missing hint or content key leaves the layout's own values. A missing style key means
        // the light style.
        arguments?.let {
            val hint = it.getString(KEY_HINT)
            if (hint != null) {
                binding?.editText?.hint = hint
            }
            val content = it.getString(KEY_CONTENT)
            if (content != null) {
                binding?.editText?.setText(content)
            }
            isDarkStyle = it.getBoolean(KEY_IS_DARK_STYLE, false)
        }
        // Uses the listener captured in onAttach, which the fragment lifecycle runs before the
        // views are set up.
        editorActionListener?.let {
            binding?.editText?.setOnEditorActionListener(it)
        }
        binding?.editText?.let { editText ->
            ScreenUtils.toggleKeyboard(
                editText.context, editText, true
            )
        }
        // The dark style sets white text and hint on the dark rounded background and a black root.
        // The light style keeps the layout's own colours.
        if (isDarkStyle) {
            binding?.editText?.let { editText ->
                editText.setBackgroundResource(R.drawable.shape_rectangle_18radius_solid_222222)
                editText.setHintTextColor(
                    ResourceUtils.getColor2(editText.context, R.color.white)
                )
                editText.setTextColor(
                    ResourceUtils.getColor2(editText.context, R.color.white)
                )
            }
            binding?.rootLayout?.let { frameLayout ->
                frameLayout.setBackgroundColor(
                    ResourceUtils.getColor2(frameLayout.context, R.color.black)
                )
            }
        }
    }

    companion object {
        private const val KEY_HINT = "key_hint"
        private const val KEY_CONTENT = "key_content"
        private const val KEY_IS_DARK_STYLE = "key_is_dark_style"

        /**
         * @param isDarkStyle:(背景,字体颜色) true(黑色,白色),false(白色,黑色)
         */
        fun show(
            fm: FragmentManager, content: String?, hint: String?, isDarkStyle: Boolean
        ): DetailInputDialog {
            val dialogFragment = DetailInputDialog()
            val bundle = Bundle()
            // A null hint or content is not stored at all, so initViews leaves that field
            // unchanged.
            hint?.let {
                bundle.putString(KEY_HINT, it)
            }
            content?.let {
                bundle.putString(KEY_CONTENT, it)
            }
            bundle.putBoolean(KEY_IS_DARK_STYLE, isDarkStyle)
            dialogFragment.arguments = bundle
            // showNowAllowingStateLoss commits at once, so the dialog is added before this
            // returns, even after the manager's state was saved. The tag must match the one that
            // dismiss looks up.
            dialogFragment.showNowAllowingStateLoss(fm, "DetailInputDialog")
            return dialogFragment
        }

        /**
         * Does nothing when no fragment with this tag is a DetailInputDialog.
         */
        fun dismiss(fm: FragmentManager) {
            (fm.findFragmentByTag("DetailInputDialog") as? DetailInputDialog)?.dismissNowAllowingStatsLoss()
        }
    }
}
