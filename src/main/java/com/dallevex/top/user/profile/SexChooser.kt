/*
 * Shows a bottom dialog for picking male or female and reports the pick through a callback. show
 * builds the dialog once, stores the starting sex and callback, and marks the matching button.
 * Taps on the two buttons change the stored sex and restyle both buttons through updateSelection.
 * OK closes the dialog and passes the stored value to the callback.
 */
package com.dallevex.top.user.profile

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dallevex.top.R

import io.reactivex.functions.Consumer

class SexChooser {
    // 1 is male, 2 is female
    private var sex = 0
    /**
     * Kept after the first show, so every later show reuses this dialog and the context it was
     * built with.
     */
    private var dialog: Dialog? = null
    private var maleButton: TextView? = null
    private var femaleButton: TextView? = null
    private var callback: Consumer<Int?>? = null

    fun show(context: Context, sex: Int, callback: Consumer<Int?>?) {
        // The dialog, buttons and listeners are built on the first call only; later calls reuse
        // them, and the callback of the latest call is used.
        if (dialog == null) {
            dialog = Dialog(context, R.style.Dialog_Bottom)
            dialog!!.setContentView(R.layout.dialog_sex_chooser)
            dialog!!.window!!.setGravity(Gravity.BOTTOM)
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            maleButton = dialog?.findViewById(R.id.btn_male)
            femaleButton = dialog?.findViewById(R.id.btn_female)
            maleButton?.setOnClickListener {
                this@SexChooser.sex = 1
                updateSelection()
            }
            femaleButton?.setOnClickListener {
                this@SexChooser.sex = 2
                updateSelection()
            }
            // Cancel closes the dialog without calling the callback.
            dialog!!.findViewById<View>(R.id.btn_cancel).setOnClickListener { v -> dialog?.cancel() }
            dialog!!.findViewById<View>(R.id.btn_ok).setOnClickListener { v ->
                dialog?.dismiss()
                // Reports the last selected value: 1 or 2 after a tap, or the starting value
                // passed to show if no button was tapped.
                this@SexChooser.callback?.accept(this@SexChooser.sex)
            }
        }
        // an unset sex (0) is shown as male
        this.sex = if (sex == 0) 1 else sex
        this.callback = callback
        updateSelection()
        dialog!!.show()
    }

    /**
     * Any value but 1 highlights female, so a starting value of 3 shows female selected. The
     * chosen button is activated, 18sp and bold; the other is plain at 14sp.
     */
    private fun updateSelection() {
        if (sex == 1) {
            maleButton?.isActivated = true
            maleButton?.textSize = 18f
            maleButton?.typeface = Typeface.DEFAULT_BOLD

            femaleButton?.isActivated = false
            femaleButton?.textSize = 14f
            femaleButton?.typeface = Typeface.DEFAULT
        } else {
            maleButton?.isActivated = false
            maleButton?.textSize = 14f
            maleButton?.typeface = Typeface.DEFAULT


            femaleButton?.isActivated = true
            femaleButton?.textSize = 18f
            femaleButton?.typeface = Typeface.DEFAULT_BOLD
        }
    }

}
