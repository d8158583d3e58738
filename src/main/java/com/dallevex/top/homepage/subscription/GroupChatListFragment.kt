/*
 * Shows a refreshable, paged list of group chats for the theme id found in its arguments. The view
 * model is created lazily with that id copied in, and the adapter is given the view model's item
 * list. Pull to refresh and load more both call fetchList, and the loadState observer maps numeric
 * states to refresh layout finishing calls, adapter updates and empty, content or no-network
 * views. observeViewState shows the loading state and starts the first fetch only after the
 * observer is attached.
 */
package com.dallevex.top.homepage.subscription

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.RefreshLayoutAltBinding
import com.dallevex.top.homepage.adapter.GroupChatAdapter
import com.dallevex.top.homepage.viewmodel.GroupChatListVm
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_group_chat_list.*

class GroupChatListFragment : BaseBindingFragment<RefreshLayoutAltBinding>() {

    // Gives 0L when the arguments or the key are missing; newInstance always sets the key.
    private val themeId: Long by lazy {
        arguments?.getLong("key_theme_id", 0L) ?: 0L
    }

    // The theme id is copied in on first access, which happens in setupViews before any fetchList
    // call.
    private val viewModel: GroupChatListVm by lazy {
        ViewModelProvider(this).get(GroupChatListVm::class.java).apply {
            this.themeId = this@GroupChatListFragment.themeId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KLog.info("GroupChatListFragment", "themeId = $themeId")

        setupViews()
        observeViewState()
    }

    private fun setupViews() {
        refresh_view?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            // Later states only call notifyDataSetChanged, so the adapter displays whatever the
            // list passed here holds.
            it.adapter = GroupChatAdapter(viewModel.items, themeId)
        }
        refresh_view?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.fetchList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // true marks a next page request; a plain refresh passes no argument.
                viewModel.fetchList(true)
            }
        })
    }

    private fun observeViewState() {
        viewModel.loadState.observe(viewLifecycleOwner, Observer { state ->
            KLog.info("GroupChatListFragment", "state is $state")
            when (state) {
                // Only the header animation runs, so onRefresh, and another fetch, is not
                // triggered.
                2 -> refresh_view?.autoRefreshAnimationOnly()
                3 -> {
                    refresh_view?.finishRefresh()
                    // With no items there is nothing to page from, so load more is switched off
                    // until a refresh returns data.
                    if (viewModel.items.isEmpty()) {
                        showEmptyState()
                        refresh_view?.setEnableLoadMore(false)
                    } else {
                        refresh_view?.recyclerView?.adapter?.notifyDataSetChanged()
                        showContentState()
                        refresh_view?.setEnableLoadMore(true)
                    }
                }
                5 -> {
                    refresh_view?.finishLoadMore()
                    refresh_view?.recyclerView?.adapter?.notifyDataSetChanged()
                }
                // The footer stays in the no-more-data state and further load more requests stop.
                6 -> {
                    refresh_view?.finishLoadMoreWithNoMoreData()
                }
                7 -> {
                    refresh_view?.finishRefresh()
                    showNoNetworkState()
                }
            }
        })
        // This runs after observe is set up, so the state produced by the first fetch is handled.
        showLoadingState()
        viewModel.fetchList()
    }


    override fun getLoadingView(): View? {
        return refresh_view?.recyclerView
    }

    override fun getContentView(): Int = R.layout.fragment_group_chat_list

    override fun getStateText(state: Int): String {
        return ""
    }

    override fun getStateIconRes(state: Int): Int {
        // Only state 3, the empty case, gets an icon; 0 means no icon.
        if (state == 3) {
            return R.drawable.no_data_message
        } else {
            return 0
        }
    }

    // The !! operators throw if this is called while the fragment has no context or no recycler
    // view.
    override fun getStateHelper(): BaseRenderer {
        return SmartStateLayout(
            context = context!!,
            builder = createStateViewBuilder(refresh_view?.recyclerView!!)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The argument key must match the one read by themeId.
         */
        fun newInstance(themeId: Long): GroupChatListFragment {
            return GroupChatListFragment().apply {
                arguments = Bundle().apply {
                    putLong("key_theme_id", themeId)
                }
            }
        }
    }
}
