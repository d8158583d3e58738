/*
 * Provides a base fragment for paged user message lists driven by a fragment-scoped
 * MessageCenterViewModel. Subclasses supply the views through setRecyclerView and setRefreshView
 * in initViews, plus the adapter, page type and empty text. onViewCreated wires the refresh view's
 * recycler to an adapter over the view model's message list, then observes the view model's
 * integer state and requests the first page. Each state value maps to refresh-view and
 * state-layout updates. Because the adapter shares the view model's list, redraws are only
 * triggered by notifyDataSetChanged on states 3 and 5.
 */
package com.dallevex.top.message.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.MessageVo
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.message.viewmodel.MessageCenterViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

abstract class BaseUserMessageFragment<T : ViewDataBinding, Q : RecyclerView.ViewHolder, K : RecyclerView.Adapter<Q>> : BaseBindingFragment<T>() {

    open val logTag = "BaseUserMessageFragment"
    /**
     * Scoped to this fragment, so the message list is kept in the view model instance rather than
     * in the fragment's views.
     */
    private val viewModel: MessageCenterViewModel by lazy {
        ViewModelProvider(this)[MessageCenterViewModel::class.java]
    }

    private var recyclerView: RecyclerView? = null
    private var refreshView: CommonRefreshView? = null

    /**
     * Passed to loadFirstPage on the first load and on every pull-to-refresh.
     */
    abstract fun getPageType(): Int


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the superclass's onViewCreated, so the subclass has assigned its views
        // before the base class continues.
        initViews()
        super.onViewCreated(view, savedInstanceState)
        setupRefreshView()
        observeState()
    }

    protected fun setRecyclerView(recyclerView: RecyclerView?) {
        this@BaseUserMessageFragment.recyclerView = recyclerView;
    }

    protected fun getRecyclerView(): RecyclerView? {
        return this@BaseUserMessageFragment.recyclerView;
    }
    protected fun setRefreshView(recyclerView: CommonRefreshView?) {
        this@BaseUserMessageFragment.refreshView = recyclerView;
    }

    protected fun getRefreshView(): CommonRefreshView? {
        return this@BaseUserMessageFragment.refreshView;
    }

    abstract fun createAdapter(messages: ArrayList<MessageVo>): K

    private fun setupRefreshView() {



        // With no refresh view set, no layout manager or adapter is installed and no refresh or
        // load-more listener is attached.
        refreshView?.let {
            it.recyclerView.let {
                val linearLayoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                it.layoutManager = linearLayoutManager
                // The adapter wraps viewModel.messages itself, so it sees whatever the view model
                // adds.
                it.adapter = createAdapter(viewModel.messages)
            }

        }

        refreshView?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // onLoadMore loads the next page, while onRefresh reloads from the first page for this fragment's
                // page type.
                viewModel.loadMore(viewLifecycleOwner)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadFirstPage(viewLifecycleOwner, getPageType())
            }
        })
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            KLog.info(logTag,"state is "+state)
            when (state) {

                2 -> {
                    // Plays the refresh animation without firing onRefresh, so no second load is
                    // triggered.
                    refreshView?.autoRefreshAnimationOnly()
                }
                7 -> {
                    refreshView?.finishRefresh()
                    showErrorState()
                }
                3 -> {
                    refreshView?.finishRefresh()
                    // An empty result shows the empty state and turns load-more off. A non-empty
                    // one redraws the list and turns it back on.
                    if (viewModel.messages.isEmpty()) {
                        showEmptyState()
                        refreshView?.setEnableLoadMore(false)
                    } else {
                        getRecyclerView()?.adapter?.notifyDataSetChanged()
                        showContentState()
                        refreshView?.setEnableLoadMore(true)
                    }
                }
                4 -> {
                }
                // Ends the load-more spinner and redraws everything, since the rows added are not
                // tracked individually.
                5 -> {
                    refreshView?.finishLoadMore()
                    getRecyclerView()?.adapter?.notifyDataSetChanged()
                }
                6 -> {
                    // Makes the refresh view stop offering further load-more.
                    refreshView?.finishLoadMoreWithNoMoreData()
                }

            }
        })

        // Called after the observer is attached, so state changes from the first load reach it.
        bindViewModel()
    }

    override fun getLoadingView(): View? {
        return recyclerView
    }

    override fun getStateHelper(): BaseRenderer {
        return SmartStateLayout(
            context!!,
            createStateViewBuilder(recyclerView!!)
        )
    }

    abstract fun initViews()

    abstract fun getEmptyText(): String
    override fun getStateText(state: Int): String {
        // State 3 shows the subclass's empty text; every other state shows an empty string.
        return if (state == 3) {
            getEmptyText()
        } else {
            ""
        }
    }


    private fun bindViewModel() {
        // The loading state is shown before the request goes out.
        showLoadingState()



        viewModel.loadFirstPage(viewLifecycleOwner, getPageType())

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun getStateIconRes(state: Int): Int {
        return if (state == 3) {
            R.drawable.no_data_message
        } else {
            0
        }
    }
}
