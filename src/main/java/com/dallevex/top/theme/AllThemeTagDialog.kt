/*
 * Shows theme tags as a four-column grid inside a dialog fragment. The caller passes the tag list
 * and an optional vertical offset through show, which stores them in the fragment arguments;
 * initViews reads them back, sets the layout offset, fills the grid and starts the enter
 * animations. Tapping a tag reports an event, stores that tag and dismisses, so getSelectedTag
 * holds the choice afterwards. Tapping the cover or the view above it dismisses without a
 * selection, and onDismiss plays the exit animations.
 */
package com.dallevex.top.theme

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.ThemeConfigTagInfo
import com.dallevex.core.BaseDialogFragment
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCenter
import com.dallevex.top.R
import com.dallevex.top.databinding.BaseRecyclerContentBinding
import com.dallevex.top.databinding.IconTitleBinding

class AllThemeTagDialog : BaseDialogFragment() {
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            list: ArrayList<ThemeConfigTagInfo>,
            locationY: Int = 0
        ): AllThemeTagDialog {
            // The argument keys "key_list" and "location_y" must match the ones initViews reads,
            // or it gets null and zero.
            val dialog = AllThemeTagDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("key_list", list)
                    putInt("location_y", locationY)
                }
            }
            // Commits the fragment transaction at once, even if the manager's state is already
            // saved, so the returned dialog is already added.
            dialog.showNowAllowingStateLoss(fragmentManager, "AllThemeTagDialog")

            return dialog
        }
    }

    private lateinit var binding: BaseRecyclerContentBinding
    private var tagList: ArrayList<ThemeConfigTagInfo>? = null
    /**
     * Stays null unless a grid item is clicked; a cover tap dismisses without setting it.
     */
    private var selectedTag: ThemeConfigTagInfo? = null
    /**
     * Zero means no offset; only a positive value moves the content and the cover.
     */
    private var locationY: Int = 0

    fun setSelectedTag(tag: ThemeConfigTagInfo?) {
        selectedTag = tag
    }

    fun getSelectedTag(): ThemeConfigTagInfo? {
        return selectedTag
    }

    override fun onWindowReady(window: Window) {
        super.onWindowReady(window)

        val lp = window.attributes
        // Turns off the window's own dimming, so the only backdrop effect left is the cover view
        // that initViews fades in.
        lp.dimAmount = 0f
        window.attributes = lp
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_all_theme_tag,
            container,
            false
        )

        return binding.root
    }

    override fun initViews() {
        arguments?.run {
            // Reads back the list that show put into the arguments.
            tagList = getParcelableArrayList<ThemeConfigTagInfo>("key_list") as ArrayList<ThemeConfigTagInfo>
            locationY = getInt("location_y")
        }

        // Move the content and the cover below the given vertical position
        if (locationY > 0) {
            (binding.contentLayout.layoutParams as FrameLayout.LayoutParams).topMargin = locationY
            (binding.cover.layoutParams as FrameLayout.LayoutParams).topMargin = locationY
            // Changed margins on existing LayoutParams take effect only after a new layout pass.
            binding.contentLayout.requestLayout()
        }

        binding.recyclerView.apply {
            // Four columns filled row by row, so for example 10 tags give rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        }
        // With no list no adapter is set, and the grid stays empty.
        tagList?.let {
            binding.recyclerView.adapter = ThemeTagAdapter(it)
        }

        binding.cover.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.common_dialog_alpha_in).apply {
                // Delays the cover's fade by 200 ms, so the content starts sliding in first.
                startOffset = 200
            }
        )
        binding.contentLayout.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.dialog_top_in)
        )

        binding.cover.setOnClickListener {
            dismiss()
        }

        binding.coverTopView.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The exit animations start before super.onDismiss runs; without a context they are
        // skipped.
        context?.run {
            binding.cover.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.common_dialog_alpha_out)
            )
            binding.recyclerView.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.dialog_top_out)
            )
        }
        super.onDismiss(dialog)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_all_theme_tag
    }

    override fun getPosition(): Int {
        return 4
    }

    inner class ThemeTagAdapter(private val list: ArrayList<ThemeConfigTagInfo>) :
        RecyclerView.Adapter<ThemeTagAdapter.ThemeTagViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ThemeTagViewHolder {
            return ThemeTagViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_layout_all_theme_tag,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ThemeTagViewHolder, position: Int) {
            // getOrNull returns null for a position outside the list, and the holder is then left
            // unbound.
            list.getOrNull(position)?.run {
                holder.binding.title.text = this.tagInfo.tagName
                holder.binding.icon.loadCenter(this.tagInfo.icon)
                // The listener is replaced on every bind, so a recycled holder always reports the
                // tag it now shows.
                holder.bindTag(this)
            }
        }

        inner class ThemeTagViewHolder(val binding: IconTitleBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindTag(tagInfo: ThemeConfigTagInfo) {
                binding.root.setOnClickListener {
                    // The click is reported with the tag's id before the tag is stored and the
                    // dialog is dismissed.
                    UmengEvent.USR_CLICK_TAB1_ALL_THEME.report("tag", tagInfo.tagId)
                    setSelectedTag(tagInfo)
                    dismiss()
                }
            }
        }
    }
}
