/*
 * Shows a small non-focusable popup of text style toggles for a RichEditor. On creation it
 * inflates the layout and marks each toggle selected from the editor's current styles. Each
 * frame's click flips its icon's selected flag, passes the new state to the matching callback and
 * reports an analytics event naming the style. The icons' selected flags are the popup's only
 * state, and the editor's styles are read only at construction.
 */
package com.dallevex.top.editor

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.dallevex.core.util.UmengEvent
import com.dallevex.richtext.RichEditor
import com.dallevex.top.R
import com.dallevex.top.databinding.EditorTextStyleWindowBinding

class TextStylePopup(
    context: Context, private val richEditor: RichEditor,
    private val boldCallback: ((Boolean) -> Unit),
    private val italicCallback: ((Boolean) -> Unit),
    private val underlineCallback: ((Boolean) -> Unit),
    private val scaleCallback: ((Boolean) -> Unit),
    private val bulletCallback: ((Boolean) -> Unit),
    private val numberCallback: ((Boolean) -> Unit)
) : PopupWindow(WRAP_CONTENT, WRAP_CONTENT) {

    init {
        val binding: EditorTextStyleWindowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.editor_text_style_window,
            null, false
        )
        contentView = binding.root
        // Not focusable, so showing the popup does not take focus away from the editor, while
        // outside touches may still dismiss it.
        isFocusable = false
        isOutsideTouchable = true
        // Outside-touch dismissal relies on a background drawable being set on some platform
        // versions.
        setBackgroundDrawable(ColorDrawable())
        // Icons whose style is absent from selectedStyles are left untouched here.
        for (style in richEditor.selectedStyles) {
            if (style == RichEditor.TextStyle.BOLD) {
                binding.boldImageView.isSelected = true
            }
            if (style == RichEditor.TextStyle.ITALIC) {
                binding.italicImageView.isSelected = true
            }
            if (style == RichEditor.TextStyle.UNDERLINE) {
                binding.underlineImageView.isSelected = true
            }
            if (style == RichEditor.TextStyle.FONTSCALE) {
                binding.scaleImageView.isSelected = true
            }
            // Together with the unordered case below, bullet wins when both list styles are
            // present in either order: ordered first gives number true, then unordered clears it;
            // unordered first sets bullet, so ordered then computes number as false.
            if (style == RichEditor.TextStyle.ORDEREDLIST) {
                binding.numberImageView.isSelected = !binding.bulletImageView.isSelected
            }
            if (style == RichEditor.TextStyle.UNORDEREDLIST) {
                binding.numberImageView.isSelected = false
                binding.bulletImageView.isSelected = true
            }
        }
        // Each handler flips the icon before calling back, so the callback receives the new state,
        // true meaning the style was just turned on.
        binding.boldFrame.setOnClickListener {
            binding.boldImageView.isSelected = !binding.boldImageView.isSelected
            boldCallback(binding.boldImageView.isSelected)
            // Every toggle reports the same event, with the content value naming the style,
            // whether it was turned on or off.
            UmengEvent.USR_SELECT_EDITCHARACTER_PUBLISH.report("content", "bold")
        }

        binding.italicFrame.setOnClickListener {
            binding.italicImageView.isSelected = !binding.italicImageView.isSelected
            italicCallback(binding.italicImageView.isSelected)
            UmengEvent.USR_SELECT_EDITCHARACTER_PUBLISH.report("content", "italic")
        }

        binding.underlineFrame.setOnClickListener {
            binding.underlineImageView.isSelected = !binding.underlineImageView.isSelected
            underlineCallback(binding.underlineImageView.isSelected)
            UmengEvent.USR_SELECT_EDITCHARACTER_PUBLISH.report("content", "underline")
        }

        binding.scaleFrame.setOnClickListener {
            binding.scaleImageView.isSelected = !binding.scaleImageView.isSelected
            scaleCallback(binding.scaleImageView.isSelected)
            UmengEvent.USR_SELECT_EDITCHARACTER_PUBLISH.report("content", "size")
        }

        binding.bulletFrame.setOnClickListener {
            binding.bulletImageView.isSelected = !binding.bulletImageView.isSelected
            bulletCallback(binding.bulletImageView.isSelected)
            UmengEvent.USR_SELECT_EDITCHARACTER_PUBLISH.report("content", "noorderlist")
        }

        binding.numberFrame.setOnClickListener {
            binding.numberImageView.isSelected = !binding.numberImageView.isSelected
            numberCallback(binding.numberImageView.isSelected)
            UmengEvent.USR_SELECT_EDITCHARACTER_PUBLISH.report("content", "orderlist")
        }
    }
}
