/*
 * Switching in this stub is driven only by its own listeners and calls: taps on triggers, on the
 * edit text and on reset views, focus on the edit text, and resetState or
 * hookSystemBackByPanelSwitcher. The mode is held in state and the open panel in current. Nothing
 * watches the window for the keyboard, so a keyboard the user closes with the system back button
 * or a gesture leaves state at STATE_KEYBOARD. The panel-switch library, by contrast, tracks
 * keyboard visibility from layout changes and sizes panels to the keyboard height, while here
 * panels keep the size their layout gives them.
 */
package com.effective.android.panel

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.effective.android.panel.view.PanelSwitchLayout
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView

/**
 * Stand-in for the panel-switch library (com.effective.android:panelSwitchHelper, not served).
 * It switches the bottom area of a [PanelSwitchLayout] between the soft keyboard, one of its
 * [PanelView]s (opened by the view named in its `panel_trigger`) and nothing, and reports each
 * switch to the listeners given to the [Builder].
 */
class PanelSwitchHelper private constructor(
    private val activity: Activity,
    private val focusListeners: List<OnEditFocusChangeListenerBuilder>,
    private val clickListeners: List<OnViewClickListenerBuilder>,
    private val panelListeners: List<OnPanelChangeListenerBuilder>,
    private val logTrack: Boolean
) {
    private lateinit var switchLayout: PanelSwitchLayout
    private var editText: EditText? = null
    private var state = STATE_NONE
    private var current: PanelView? = null

    private fun bind(showKeyboard: Boolean) {
        val content: ViewGroup = activity.findViewById(android.R.id.content)!!
        switchLayout = findFirst(content, PanelSwitchLayout::class.java)
            ?: throw IllegalStateException("no PanelSwitchLayout in the content view")
        editText = findFirst(switchLayout, EditText::class.java)
        editText?.setOnFocusChangeListener { v, hasFocus ->
            focusListeners.forEach { it.focusChange?.invoke(v, hasFocus) }
            if (hasFocus && state != STATE_KEYBOARD) {
                toKeyboard()
            }
        }
        editText?.setOnClickListener { v ->
            clicked(v)
            toKeyboard()
        }
        for (panel in switchLayout.panels()) {
            val trigger = activity.findViewById<View>(panel.triggerViewId) ?: continue
            trigger.setOnClickListener { v ->
                clicked(v)
                if (state == STATE_PANEL && current === panel) {
                    toKeyboard()
                } else {
                    toPanel(panel)
                }
            }
        }
        switchLayout.resetViews().forEach { view ->
            // The tap goes on to the view itself (a list keeps scrolling); only a tap, not a
            // drag, counts.
            view.setOnTouchListener(object : View.OnTouchListener {
                private var downY = 0f
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> downY = event.y
                        MotionEvent.ACTION_UP -> if (Math.abs(event.y - downY) < v.resources.displayMetrics.density * 8) {
                            clicked(v)
                        }
                    }
                    return false
                }
            })
        }
        hidePanels()
        if (showKeyboard) {
            log("built; the keyboard opens on the first focus")
        }
    }

    private fun clicked(view: View) {
        clickListeners.forEach { it.clickBefore?.invoke(view) }
    }

    private fun toKeyboard() {
        hidePanels()
        state = STATE_KEYBOARD
        editText?.let {
            it.requestFocus()
            imm().showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }
        log("keyboard")
        panelListeners.forEach { it.keyboard?.invoke() }
    }

    private fun toPanel(panel: PanelView) {
        hideKeyboard()
        hidePanels()
        switchLayout.panelContainer()?.visibility = View.VISIBLE
        panel.visibility = View.VISIBLE
        current = panel
        state = STATE_PANEL
        log("panel ${panel.id}")
        panelListeners.forEach { it.panel?.invoke(panel) }
    }

    /**
     * Closes the keyboard or panel that is open and reports the empty state.
     */
    fun resetState() {
        if (state == STATE_NONE) {
            return
        }
        hideKeyboard()
        hidePanels()
        state = STATE_NONE
        log("none")
        panelListeners.forEach { it.none?.invoke() }
    }

    /**
     * True when back closed an open keyboard or panel, which then takes the back press.
     */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (state == STATE_NONE) {
            return false
        }
        resetState()
        return true
    }

    private fun hidePanels() {
        switchLayout.panels().forEach { it.visibility = View.GONE }
        switchLayout.panelContainer()?.visibility = View.GONE
        current = null
    }

    private fun hideKeyboard() {
        editText?.let { imm().hideSoftInputFromWindow(it.windowToken, 0) }
    }

    private fun imm() = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private fun log(message: String) {
        if (logTrack) {
            Log.d("PanelSwitchHelper", message)
        }
    }

    class Builder(private val activity: Activity) {
        private val focusListeners = ArrayList<OnEditFocusChangeListenerBuilder>()
        private val clickListeners = ArrayList<OnViewClickListenerBuilder>()
        private val panelListeners = ArrayList<OnPanelChangeListenerBuilder>()
        private var logTrack = false

        fun addEditTextFocusChangeListener(block: OnEditFocusChangeListenerBuilder.() -> Unit) = apply {
            focusListeners.add(OnEditFocusChangeListenerBuilder().apply(block))
        }

        fun addViewClickListener(block: OnViewClickListenerBuilder.() -> Unit) = apply {
            clickListeners.add(OnViewClickListenerBuilder().apply(block))
        }

        fun addPanelChangeListener(block: OnPanelChangeListenerBuilder.() -> Unit) = apply {
            panelListeners.add(OnPanelChangeListenerBuilder().apply(block))
        }

        fun logTrack(enable: Boolean) = apply { logTrack = enable }

        /**
         * In this stub the showKeyboard flag only produces a log line, and only with logTrack on,
         * so the keyboard waits for the first focus or tap on the edit text. The library's
         * build(true) opens the keyboard as soon as the helper is bound.
         */
        fun build(showKeyboard: Boolean = false): PanelSwitchHelper =
            PanelSwitchHelper(activity, focusListeners, clickListeners, panelListeners, logTrack).apply { bind(showKeyboard) }
    }

    class OnEditFocusChangeListenerBuilder {
        internal var focusChange: ((View?, Boolean) -> Unit)? = null
        fun onFocusChange(block: (View?, Boolean) -> Unit) {
            focusChange = block
        }
    }

    class OnViewClickListenerBuilder {
        internal var clickBefore: ((View?) -> Unit)? = null
        fun onClickBefore(block: (View?) -> Unit) {
            clickBefore = block
        }
    }

    class OnPanelChangeListenerBuilder {
        internal var keyboard: (() -> Unit)? = null
        internal var none: (() -> Unit)? = null
        internal var panel: ((IPanelView?) -> Unit)? = null
        fun onKeyboard(block: () -> Unit) {
            keyboard = block
        }

        fun onNone(block: () -> Unit) {
            none = block
        }

        fun onPanel(block: (IPanelView?) -> Unit) {
            panel = block
        }
    }

    companion object {
        private const val STATE_NONE = 0
        private const val STATE_KEYBOARD = 1
        private const val STATE_PANEL = 2

        internal fun <T : View> findFirst(view: View, type: Class<T>): T? {
            if (type.isInstance(view)) {
                return type.cast(view)
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    findFirst(view.getChildAt(i), type)?.let { return it }
                }
            }
            return null
        }
    }
}
