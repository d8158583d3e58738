package com.dallevex.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text that tells its listener which item of the text selection menu was used; the item
 * has already acted (the paste is in the text) when the listener hears of it.
 */
class MenuMonitorEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnMenuClickListener {
        fun onPasteClick()

        fun onCopyClick()

        fun onCutClick()

        fun onSelectAllClick()
    }

    private var menuClickListener: OnMenuClickListener? = null

    fun setOnMenuClickListener(listener: OnMenuClickListener?) {
        menuClickListener = listener
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = super.onTextContextMenuItem(id)
        menuClickListener?.let {
            when (id) {
                android.R.id.paste, android.R.id.pasteAsPlainText -> it.onPasteClick()
                android.R.id.copy -> it.onCopyClick()
                android.R.id.cut -> it.onCutClick()
                android.R.id.selectAll -> it.onSelectAllClick()
            }
        }
        return consumed
    }
}
