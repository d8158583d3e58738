/*
 * Shows a dialog whose getPosition code chooses both the dialog style in onCreate and the window
 * gravity in onStart. In onStart the window is stretched to full width with wrap-content height,
 * dimmed by 0.5, and then passed to onWindowReady for further changes. The view comes from
 * createCustomView when that returns one, otherwise from getLayoutId. initViews runs once the view
 * exists.
 */
package com.dallevex.core

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.FixedDialogFragment

abstract class BaseDialogFragment: FixedDialogFragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    companion object {
        /** 全屏背景半透明 */
        const val POSITION_HALF_BLACK_BG_FULL_SCREEN = 1
        /** 底部弹出 */
        const val POSITION_BOTTOM = 2
        /** 顶部弹出 */
        const val POSITION_TOP = 3
        /** 居中弹出 */
        const val POSITION_FADE = 4

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val position = getPosition()
        // An unknown position maps to theme 0, which keeps the default dialog theme for
        // STYLE_NO_TITLE.
        val style = when (position) {
            POSITION_HALF_BLACK_BG_FULL_SCREEN -> R.style.Dialog_HalfBlackBg_FullScreen
            POSITION_BOTTOM -> R.style.Dialog_Bottom
            POSITION_TOP -> R.style.Dialog_Top
            POSITION_FADE -> R.style.Dialog_Fade
            else -> 0
        }
        setStyle(STYLE_NO_TITLE, style)
    }

    /**
     * 获取弹框显示位置
     */
    abstract fun getPosition(): Int

    override fun onStart() {
        super.onStart()
        // Without a dialog, for example when showsDialog is false, there is no window to adjust.
        dialog ?: return
        val window = dialog!!.window
        if (window != null && context != null) {
            val atr = window.attributes
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val position = getPosition()
            // Only bottom and top change the gravity; the full-screen and fade positions, like any
            // other code, stay centred.
            var gravity = Gravity.CENTER
            when (position) {
                POSITION_BOTTOM -> {
                    gravity = Gravity.BOTTOM
                }
                POSITION_TOP -> {
                    gravity = Gravity.TOP
                }
            }
            atr.gravity = gravity
            atr.dimAmount = 0.5f
            window.attributes = atr
            // This is called only after the attributes above are applied, so overrides can change
            // them further.
            onWindowReady(window)
        }
    }

    protected open fun onWindowReady(window: Window) {}

    abstract fun initViews()

    protected open fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-null custom view wins, and getLayoutId is then not inflated.
        var view = createCustomView(inflater, container)
        if (view != null) {
            return view
        }
        view = inflater.inflate(getLayoutId(),container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
