/*
 * Gives fragments a layout inflated from getContentView. Once the view exists, it adds an optional
 * state-layout helper built around a loading view the subclass supplies. As in BaseActivity, the
 * helper's RenderRegistry callbacks go to overridable hooks, and the show*State methods switch it
 * between numbered render modes. The helper is tied to the current view: it is cleared in
 * onDestroyView and rebuilt on the next onViewCreated.
 */
package com.dallevex.core

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.RenderRegistry
import com.dallevex.core.datasource.StateLayoutManager
import com.dallevex.core.render.ui.RenderView

abstract class BaseFragment : Fragment() {

    /**
     * Delegates to createView, which BaseBindingFragment overrides to inflate through data
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createView(inflater, container)
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getContentView(), container, false)
    }

    @LayoutRes
    abstract fun getContentView(): Int
    protected open fun getLoadingView(): View? {
        return null
    }

    /**
     * Null before onViewCreated, after onDestroyView, or when getLoadingView returns null;
     * show*State calls then do nothing.
     */
    private var stateHelper: BaseRenderer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here rather than in onCreateView, so getLoadingView can look up views in the
        // fragment's inflated view.
        initStateView()
    }

    private fun initStateView() {
        // A detached fragment has no context to build the helper with.
        if (context == null) {
            return
        }
        val loadingView = getLoadingView()
        if (loadingView == null) {
            return
        }
        // A helper supplied by a subclass is used as it is; otherwise one is built.
        stateHelper = getStateHelper()
        // After onDestroyView has cleared the field, the default getStateHelper returns null here,
        // so a fresh helper is built for the new view.
        if (stateHelper == null) {
            val builder = createStateViewBuilder(loadingView)
            stateHelper = builder.build()
        }
    }

    protected open fun createStateViewBuilder(loadingView: View): StateLayoutManager.Builder {
        // context!! holds because initStateView has already returned when context is null.
        return StateLayoutManager.Builder(context!!)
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

    protected open fun getStateHelper(): BaseRenderer? {
        return stateHelper
    }

    protected open fun onStateClick(id: Int) {

    }

    /**
     * State codes passed to setRenderMode: 1 loading, 2 error, 3 empty, 4 content, 5 no network.
     */
    protected fun showEmptyState() {
        setState(3)
    }

    /**
     * 展示加载状态
     */
    protected fun showLoadingState() {
        setState(1)
        // This searches only within this fragment's view; before the view exists, or without a
        // common_loading view, the fade is skipped. The 300 ms keyframes 0, 0, 0, 1 keep it
        // transparent for 200 ms and then fade it in over 100 ms.
        val loadingView = view?.findViewById<View>(R.id.common_loading)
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
        // Has the same effect as setState(5).
        stateHelper?.setRenderMode(5)
    }

    protected fun setState(rendererType: Int) {
        stateHelper?.setRenderMode(rendererType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops this fragment's reference to the old helper, so the next onViewCreated builds a
        // new one for the new view.
        stateHelper = null
    }
}
