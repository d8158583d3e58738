/*
 * Builds an activity base that sets the layout in onCreate, then optionally builds a state-layout
 * helper around a view the subclass supplies, then sets up a toolbar with an inflated custom title
 * bar, and then hands off to initViews. A StateLayoutManager.Builder configures the state helper,
 * and its callbacks route to overridable hooks. The show*State methods switch the helper between
 * numbered modes. The title and right-text setters write into the custom toolbar view, so they
 * only take effect once initToolbar has inflated it. Every resume and pause is reported to
 * AnalyticsUtils, and each resume also reports device ids.
 */
package com.dallevex.core

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.RenderRegistry
import com.dallevex.core.datasource.StateLayoutManager
import com.dallevex.core.render.ui.RenderView
import com.dallevex.core.util.AnalyticsUtils
import com.dallevex.core.util.DeviceIdUtils

abstract class BaseActivity : AppCompatActivity() {

    private var toolbar: Toolbar? = null
    private var customView: View? = null
    /**
     * Null until initStateView builds or receives a helper; while it is null, every show*State
     * call does nothing.
     */
    private var stateHelper: BaseRenderer? = null

    protected fun getCustomView(): View? {
        return customView
    }

    /**
     * Runs only the AppCompatActivity onCreate and skips the content, state, toolbar and initViews
     * steps that the overridden onCreate adds.
     */
    fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Order matters: the layout is set first so the state and toolbar steps can find views in it,
     * and initViews runs last so subclasses see the toolbar and the state helper already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        initStateView()
        initToolbar()
        initViews(savedInstanceState)
    }

    abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * A layout id of 0 skips setContentView and leaves the content to the subclass; subclasses
     * that set content another way override this.
     */
    open fun initContentView() {
        val contentViewId = this.getLayoutId()
        if (contentViewId != 0) {
            setContentView(contentViewId)
        }
    }

    private fun initToolbar() {
        if (!needToolbar()) {
            return
        }
        toolbar = findViewById(R.id.common_toolbar)
        val actionBar = this.supportActionBar
        // A null support action bar means the theme supplies none, so the common_toolbar view
        // becomes the action bar and carries the custom title layout unless getToolbarLayoutId
        // returns -1.
        if (actionBar == null) {
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (this.getToolbarLayoutId() != -1) {
                customView = LayoutInflater.from(this@BaseActivity).inflate(this.getToolbarLayoutId(), toolbar, false)
            }
            // This is wired before the custom view is attached; when no custom view was inflated
            // it does nothing.
            initBackButton()
            toolbar?.let {
                customView?.let { custom ->
                    it.removeView(custom)
                    it.addView(custom, layoutParams)
                }
                // This is only reached when common_toolbar exists in the layout.
                setSupportActionBar(toolbar)
            }
        } else {
            // When an action bar is already present, only the home/up button is enabled; no custom
            // view is inflated, so the title and right-text setters have no target.
            setSupportActionBar(toolbar)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    protected open fun initBackButton() {
        if (customView != null) {
            // The back button is looked up by id in the custom toolbar layout; a layout without
            // back_btn leaves it unwired.
            val backButton = customView!!.findViewById<ImageView>(R.id.back_btn)
            backButton?.setOnClickListener {
                onBackPressed()
            }
        }
    }

    protected open fun setTitleText(titleResId: Int) {
        val title = getString(titleResId)
        setTitleText(title)
    }

    protected open fun setTitleText(title: String?) {
        // Null or empty titles are ignored and the current text stays as it is.
        if (TextUtils.isEmpty(title)) {
            return
        }
        if (customView != null) {
            val titleTextView = customView!!.findViewById<TextView>(R.id.title_text_view)
            titleTextView?.text = title
        }
    }

    protected open fun setRightText(title: String?, runnable: Runnable) {
        if (TextUtils.isEmpty(title)) {
            return
        }
        if (customView != null) {
            // A right_text view that is missing or is not a TextView makes the whole call a no-op;
            // otherwise the view is made visible and the runnable runs on each click.
            var rightTextView = customView!!.findViewById<View>(R.id.right_text) as? TextView
            rightTextView?.let {
                it.visibility = View.VISIBLE
                it.text = title
                it.setOnClickListener(RunnableClickListener(runnable))
            }
        }
    }

    /**
     * Return -1 to attach no custom title layout.
     */
    protected open fun getToolbarLayoutId(): Int {
        return R.layout.common_app_toolbar_normal
    }

    protected open fun needToolbar(): Boolean {
        return true
    }

    private fun initStateView() {
        val loadingView = getLoadingView()
        // No state helper is made unless a subclass returns a loading view to host it.
        if (loadingView == null) {
            return
        }
        // A helper supplied by a subclass is used as it is; otherwise one is built.
        stateHelper = getStateHelper()
        // With the default getStateHelper the field is still null at this point, so a helper is
        // built from createStateViewBuilder.
        if (stateHelper == null) {
            val builder = createStateViewBuilder(loadingView)
            stateHelper = builder.build()
        }
    }

    /**
     * Each RenderRegistry callback is forwarded to an overridable hook below. A click on a state
     * view passes that view's tag, read as an Int, to onStateClick. A 0 is passed wherever a style
     * has no view id for that slot.
     */
    protected open fun createStateViewBuilder(loadingView: View): StateLayoutManager.Builder {
        return StateLayoutManager.Builder(this)
            .setPayload(loadingView)
            .setErrorStyle(
                R.layout.common_loading_no_data_layout,
                R.id.tv_no_data,
                R.id.try_btn,
                R.id.iv_icon
            )
            .setLoadingStyle(
                R.layout.common_loading_exception,
                R.id.tv_common_exception,
                R.id.try_btn,
                R.id.iv_common_exception
            )
            .setEmptyStyle(R.layout.common_loading_no_network, R.id.tv_no_wifi, 0, R.id.message_icon)
            .setNoNetworkStyle(R.layout.common_loading_layout, 0)
            .setListener(object : RenderRegistry {
                override fun obtainRenderer(
                    rendererType: Int,
                    stateViewHelper: BaseRenderer
                ): RenderView? {
                    return createStateProvider(rendererType, stateViewHelper)
                }

                override fun getRendererName(rendererType: Int): String? {
                    return getStateText(rendererType)
                }

                override fun getRendererType(rendererType: Int): Int {
                    return getStateIconRes(rendererType)
                }

                override fun isSupported(rendererType: Int): Boolean {
                    return isStateEnabled(rendererType)
                }

                override fun getRendererTag(rendererType: Int): String? {
                    return getStateMessage(rendererType)
                }

            })
            .setClickListener { v: View -> onStateClick(v.tag as Int) }
    }

    /**
     * These defaults report no custom renderer, no enabled states, no icon and no text; subclasses
     * override them per renderer type.
     */
    protected open fun createStateProvider(
        rendererType: Int,
        stateViewHelper: BaseRenderer
    ): RenderView? {
        return null
    }

    protected open fun isStateEnabled(rendererType: Int): Boolean {
        return false
    }

    protected open fun getStateIconRes(rendererType: Int): Int {
        return 0
    }

    protected open fun getStateText(rendererType: Int): String? {
        return null
    }

    protected open fun getStateMessage(rendererType: Int): String? {
        return null
    }

    protected open fun getLoadingView(): View? {
        return null
    }

    /**
     * Override this to supply a ready helper, which initStateView then uses instead of building
     * one.
     */
    protected open fun getStateHelper(): BaseRenderer? {
        return stateHelper
    }

    /**
     * Receives the Int tag of the clicked state view and does nothing by default.
     */
    protected open fun onStateClick(state: Int) {

    }

    /**
     * State codes passed to setRenderMode: 1 loading, 2 error, 3 empty, 4 content, 5 no network.
     */
    protected fun showEmptyState() {
        setState(3)
    }

    protected fun showLoadingState() {
        // Four keyframes over 300 ms give three 100 ms steps, so the loading view stays fully
        // transparent for 200 ms and then fades in over the last 100 ms.
        setState(1)
        // This searches the activity's whole view tree; if no common_loading view exists, the fade
        // is skipped.
        val loadingView = findViewById<View>(R.id.common_loading)
        loadingView?.let {
            it.alpha = 0f
            val animator = ObjectAnimator.ofFloat(it, "alpha", 0f, 0f, 0f, 1f)
            animator.duration = 300
            animator.start()
        }
    }

    protected fun showContentState() {
        setState(4)
    }

    protected fun showErrorState() {
        setState(2)
    }

    protected fun showNoNetworkState() {
        setState(5)
    }

    /**
     * Does nothing when no state helper was made, for example when getLoadingView returned null.
     */
    protected fun setState(rendererType: Int) {
        stateHelper?.setRenderMode(rendererType)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.onResume(this)
        // Device ids are reported on every resume, not just the first.
        DeviceIdUtils.reportDeviceIds(this)
    }

    override fun onPause() {
        super.onPause()
        AnalyticsUtils.onPause(this)
    }
}
