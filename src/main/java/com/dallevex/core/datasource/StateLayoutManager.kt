/*
 * Swaps a page's content for state views built from Builder styles and restores the content on
 * request. The constructor resolves the host container and the content view from the payload, so
 * the Builder must be fully set up before build(). setRenderMode picks a lazily attached view for
 * each mode, or restores the content for mode 4. When no view is chosen it asks the RenderRegistry
 * for a renderer, applies the registry's text and flags, and calls addItemView at the content's
 * index. The last applied mode is kept in maxCount, so repeating a mode does nothing.
 */
package com.dallevex.core.datasource

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dallevex.core.render.ui.BaseStateView
import com.dallevex.core.render.ui.RenderView

/**
 * [StateLayoutManager]
 *
 * 在 [BaseRenderer] 之上构建的页面状态管理协调器
 */
open class StateLayoutManager(context: Context?,private val mBuilder: Builder) : BaseRenderer(context) {

    private val listener = mBuilder.listener

    protected var container: ViewGroup? = null  // 子容器
    private var contentView: View? = null // 子容器的内容
    /**
     * Captured before any swap, so state views are added with the content's own layout params.
     */
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    private var loadingView: RenderView?=null
    private var emptyView: RenderView?=null
    private var errorView: RenderView?=null
    private var noNetworkView: RenderView?=null
    /**
     * Position of the content inside container; it stays 0 unless the payload is a View.
     */
    private var anchorIndex: Int = 0

    init {
        resolveTarget()
    }

    private fun resolveTarget() {
        val `object` = mBuilder.payload

        // An Activity uses its android.R.id.content frame. Both Fragment types use the parent of
        // the fragment's view, which must already exist. In all of these cases the content is
        // child 0 of that container.
        if (`object` is Activity) {
            container = `object`.findViewById(android.R.id.content)
        } else if (`object` is android.app.Fragment) {
            container = `object`.view?.parent as ViewGroup
            val group = `object`.view?.parent as ViewGroup
        } else if (`object` is Fragment) {
            container = `object`.view?.parent as ViewGroup
        } else if (`object` is View) {
            container = `object`.parent as ViewGroup
        }
        (container ?: throw IllegalArgumentException("The contentObject is invalidate !")).also {
            // when the object is Activity,should getChild(0),Otherwise,the object is content
            if (`object` is View) {
                // A View payload is itself the content, and its position among its siblings is
                // looked up so that swaps happen in place; for example, a third child gives
                // anchorIndex 2.
                contentView = `object`
                for (i in 0 until it.childCount) {
                    // compute the index of the content in the group
                    if (it.getChildAt(i) === contentView) {
                        anchorIndex = i
                        break
                    }
                }
            } else {
                contentView = it.getChildAt(0)
            }
            originalLayoutParams = contentView!!.layoutParams
        }
    }

    protected open fun attachView(renderView: RenderView?): RenderView {
        // The !! throws NullPointerException when the Builder style for this mode was never set.
        renderView!!.attach(context,container)
        return renderView
    }

    override fun setRenderMode(mode: Int) {
        // maxCount is set to the mode at the end of this method, so calling with the same mode
        // twice in a row returns early here.
        if (maxCount == mode) {
            return
        }

        // 只处理核心容器切换与主动作图，其他所有UI字段赋能由外部动态拦截或默认数据挂载。
        // mode：1 加载中，2 错误，3 空数据，4 内容，5 无网络（各状态的布局由 Builder 的样式决定）
        val view: RenderView? = when (mode) {
            2 -> createRenderView()
            5 -> getEmptyView()
            3 -> getErrorView()
            1 -> getNoNetworkView()
            4 -> {
                // Mode 4 puts the saved content back at anchorIndex and gives no state view, so
                // only a renderer from the registry can follow.
                replaceChild(container, anchorIndex, contentView)
                null
            }
            else -> null
        }

        (view ?: listener?.obtainRenderer(mode, this))?.apply {
            // 将框架注册表中注入的文本、图标、组合事件覆盖到实例上
            setLabel(listener?.getRendererName(mode))
            // Without a listener, the index falls back to 0 and visibility to false. The renderer
            // is then added at anchorIndex with the Builder's click listener and the saved layout
            // params.
            setIndex(listener?.getRendererType(mode) ?: 0)
            setVisible(listener?.isSupported(mode) ?: false)
            setSubtitle(listener?.getRendererTag(mode))

            // 执行实际添加容器运算
            addItemView(container, anchorIndex, mBuilder.clickListener,mode,originalLayoutParams)
        }

        maxCount = mode
    }

    open fun getNoNetworkView(): RenderView {
        // Each of these getters attaches its style once and returns the cached view on later
        // calls, so a state view is created only when it is first shown.
        if (noNetworkView == null) {
            noNetworkView=attachView(mBuilder.noNetworkStyle)
        }
        return noNetworkView!!
    }

    override fun createRenderView(): RenderView {
        if (loadingView == null) {
            loadingView=attachView(mBuilder.loadingStyle)
        }
        return loadingView!!
    }

    open fun getErrorView(): RenderView {
        if (errorView == null) {
            errorView=attachView(mBuilder.errorStyle)
        }
        return errorView!!
    }

    open fun getEmptyView(): RenderView {
        if (emptyView == null) {
            emptyView=attachView(mBuilder.emptyStyle)
        }
        return emptyView!!
    }

    /**
     * 用 view 替换 group 中 index 处的子 View
     */
    protected open fun replaceChild(group: ViewGroup?, index: Int, view: View?) {
        group?.let {
            it.removeViewAt(index)
            it.addView(view, index)
        }
    }

    /**
     * @property mContext  上下文环境
     * @property payload 承载状态视图的目标，须为 Activity、Fragment 或 View，否则抛出异常
     * @property clickListener 状态视图的点击事件
     * @property loadingStyle 加载中状态视图
     * @property emptyStyle 空数据状态视图
     * @property errorStyle 错误状态视图
     * @property noNetworkStyle 无网络状态视图
     */
    class Builder(
        private val mContext: Context
    ) {
        /**
         * The manager can read these properties, but they can be set only through the chained
         * setters below, each of which returns this Builder.
         */
        var loadingStyle: RenderView? = null
            private set
        var emptyStyle: RenderView? = null
            private set
        var errorStyle: RenderView? = null
            private set
        var noNetworkStyle: RenderView? = null
            private set
        var payload: Any? = null
            private set
        var clickListener: View.OnClickListener? = null
            private set
        var listener: RenderRegistry? = null
            private set
        /** 1. 外部传入实际目标容器载体 */
        open fun setPayload(payload: Any?) = apply {
            this.payload = payload
        }
        /** 2. 加载中状态的布局与 id 绑定 */
        open fun setLoadingStyle(layoutId: Int, textViewId: Int, iconViewId: Int, actionViewId: Int) = apply {
            loadingStyle = BaseStateView(layoutId, textViewId, iconViewId, actionViewId)
        }

        /** 3. 空数据状态的布局与 id 绑定 */
        open fun setEmptyStyle(layoutId: Int, textViewId: Int, iconViewId: Int, actionViewId: Int) = apply {
            emptyStyle = BaseStateView(layoutId, textViewId, iconViewId, actionViewId)
        }

        /** 4. 错误状态的布局与 id 绑定 */
        open fun setErrorStyle(layoutId: Int, textViewId: Int, iconViewId: Int, actionViewId: Int) = apply {
            errorStyle = BaseStateView(layoutId, textViewId, iconViewId, actionViewId)
        }

        /** 5. 无网络状态的布局与 id 绑定 */
        open fun setNoNetworkStyle(layoutId: Int, textViewId: Int) = apply {
            // The no-network style takes no icon or action id, and 0 is passed as the third id.
            noNetworkStyle = BaseStateView(layoutId, textViewId, 0)
        }

        /** 6. 状态视图的点击事件 */
        open fun setClickListener(clickListener: View.OnClickListener?) = apply {
            this.clickListener = clickListener
        }

        /** 7. 状态视图的渲染回调 */
        open fun setListener(listener: RenderRegistry) = apply {
            this.listener = listener
        }

        /**
         * 创建 [StateLayoutManager]
         */
        open fun build(): BaseRenderer {
            // Always builds the base StateLayoutManager, typed as BaseRenderer. Its constructor
            // reads payload at once and throws if no container can be found from it.
            return  StateLayoutManager(mContext,this)
        }
    }
}
