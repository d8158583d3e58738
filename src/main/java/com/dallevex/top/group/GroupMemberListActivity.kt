/*
 * Shows a group's members as a list with letter headers and a side index bar. On creation the list
 * and side bar are set up, LiveData observers are attached, a loading state is shown, and the view
 * model is asked for the member list of the GroupInfo passed in by start. Each listData emission
 * replaces the adapter's backing list, and each indexList emission refills the side bar's letters.
 * Picking a letter looks up its position in the view model's memberIndexMap and smooth-scrolls
 * that row to the top of the list.
 */
package com.dallevex.top.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.duowan.topplayer.GroupInfo
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.view.EasySideBar
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.PanelListBinding
import com.dallevex.top.group.member.MemberAdapter
import com.dallevex.top.group.member.MemberLetterAdapter
import com.dallevex.top.group.model.GroupMemberBean
import com.dallevex.top.group.model.GroupMemberLetterBean

/**
 * group member list activity
 */
class GroupMemberListActivity : BaseDataBindingActivity<PanelListBinding>() {

    override fun getLoadingView(): View? {
        return findViewById<FrameLayout>(R.id.frame_layout)
    }

    /**
     * Orders beans by sortLetter, with "@" first and "#" last; other letters use String.compareTo,
     * so "@" vs "B" gives -1, "B" vs "#" gives -1, and "#" vs "A" gives 1.
     */
    class GroupMemberComparator : Comparator<GroupMemberBean> {
        override fun compare(o1: GroupMemberBean, o2: GroupMemberBean): Int {
            if (o1.sortLetter == o2.sortLetter) {
                return 0
            } else if (o1.sortLetter == "@" || o2.sortLetter == "#") {
                return -1
            } else if (o1.sortLetter == "#" || o2.sortLetter == "@") {
                return 1
            } else {
                return o1.sortLetter.compareTo(o2.sortLetter)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_member_list
    }

    /**
     * Read lazily on first use; the key string, including its leading space, must match the one
     * written in start exactly.
     */
    private val groupInfo by lazy { intent?.getParcelableExtra<Parcelable>(" key_groud_info") as GroupInfo }
    private val viewModel by lazy { ViewModelProvider(this).get(GroupMemberViewModel::class.java) }

    /**
     * Backing list handed to the adapter by reference; it mixes GroupMemberBean rows with
     * GroupMemberLetterBean headers and is refilled in place.
     */
    private val members: ArrayList<Any> = ArrayList()

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText(R.string.group_setting_member)

        setupList()
        observeData()
        UmengEvent.SYS_SHOW_GROUP_MEMBER.report()
    }

    private fun setupList() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // MultiTypeAdapter picks the binder for each item by its class, so only the two
            // registered bean types can appear in members.
            with(MultiTypeAdapter(members).apply {
                register(GroupMemberBean::class.java, MemberAdapter(this@GroupMemberListActivity.groupInfo.groupId))
                register(GroupMemberLetterBean::class.java, MemberLetterAdapter())
            }) {
                adapter = this
            }
        }
        binding.sideBar.run {
            this.isLazyRespond = false
            setOnSelectIndexItemListener(object : EasySideBar.OnSelectIndexItemListener {
                override fun onSelectIndexItem(index: Int, indexValue: String?) {
                    // An index letter not found in memberIndexMap scrolls to position 0.
                    val position = viewModel.memberIndexMap[indexValue] ?: 0
                    val layoutManger = binding.recyclerView.layoutManager
                    if (layoutManger != null) {
                        val scroller = IndexScroller(this@GroupMemberListActivity)
                        scroller.targetPosition = position
                        layoutManger.startSmoothScroll(scroller)
                    }
                    KLog.info("GroupMemberListActivity", "index is $index,indexValue is $indexValue position is $position")
                }
            })
        }
    }

    private fun observeData() {
        // Null emissions are skipped; a non-null one ends the loading state and swaps the whole
        // list, so there are no partial updates.
        viewModel.listData.observe(this, Observer { listData ->
            listData?.let {
                showContentState()
                members.clear()
                members.addAll(listData)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        })

        viewModel.indexList.observe(this, Observer {
            it?.let {
                binding.sideBar.setIndexItems(it.toTypedArray())
            }
        })

        showLoadingState()
        viewModel.fetchMemberList(groupInfo.groupId)
    }

    class IndexScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Returns the offset that puts the item's top edge on the list's top edge, ignoring
         * snapPreference; an item starting at 300 with the box at 0 gives -300.
         */
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            return boxStart - viewStart
        }
    }

    companion object {
        fun start(context: Context, groupInfo: GroupInfo) {
            val intent = Intent(context, GroupMemberListActivity::class.java)
            intent.putExtra(" key_groud_info", groupInfo as Parcelable)
            context.startActivity(intent)
        }
    }

}
