/*
 * Shows a list of tags, lets the user pick at most MAX_TAG of them, and hands the picked ones back
 * to the caller. Tags already chosen arrive in the "tag_list_extra" extra and are checked when the
 * list first loads; the result goes back under the same key. The ViewModel holds the tag list, the
 * selected tags and the running count. Each row click flips that tag's checked flag and pushes the
 * new count into the ViewModel, whose observer updates the counter text.
 */
package com.dallevex.top.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.TagInfo
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCorner
import com.dallevex.top.R
import com.dallevex.top.databinding.BaseEditorItemBinding
import com.dallevex.top.databinding.BaseToolbarListBinding
import com.dallevex.top.editor.model.TagItem

class ChooseTagActivity : BaseDataBindingActivity<BaseToolbarListBinding>() {

    companion object {
        /**
         * Upper bound on checked tags, enforced by the row click listener and shown in the counter
         * text.
         */
        const val MAX_TAG = 3
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(ChooseTagViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.editor_choose_tag_activity

    override fun initViews(savedInstanceState: Bundle?) {
        binding.toolbar.navImageView?.setOnClickListener {
            finish()
        }
        binding.toolbar.menuTextView?.setOnClickListener {
            viewModel.getSelectedTags()?.let { list ->
                var ids = ""
                list.forEachIndexed { index, it ->
                    ids += it.id
                }
                UmengEvent.USR_SELECT_LABEL_EDITTOPIC.report("ID", ids, "number", list.size)
            }
            // The result uses the same key as the input extra, so the caller reads and resends its
            // tags under one name.
            Intent()
                .putParcelableArrayListExtra("tag_list_extra", viewModel.getSelectedTags())
                .also {
                    setResult(Activity.RESULT_OK, it)
                }
            finish()
        }

        // A recreated screen keeps the list it has, with the user's choices, in place of a fresh one
        if (viewModel.getTagList().value == null) {
            viewModel.fetchData()
        }
        viewModel.getTagList().observe(this) { list ->
            // Preselect the tags passed in by the caller, only once
            val tags = intent.getParcelableArrayListExtra<TagInfo>("tag_list_extra")
            if (!tags.isNullOrEmpty()) {
                list.forEach { tagBean ->
                    tagBean.checked.set(isSelected(tags, tagBean))
                }
                // Dropping the extra keeps later emissions of the list from overwriting choices
                // the user has made since.
                intent.removeExtra("tag_list_extra")
            }
            binding.recyclerView.run {
                // Only the new count is used; the callback's flag and tag are ignored.
                val func = { _: Boolean, _: TagItem, currentSelectNum: Int ->
                    viewModel.getSelectedIndex().value = currentSelectNum
                }
                // The adapter is built once around the first list; later emissions only rebind the
                // rows.
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()

                } else {
                    adapter = TagAdapter(list, func)
                }
            }

        }
        viewModel.getErrorMessage().observe(this, SilentStringObserver)


        viewModel.getSelectedIndex().observe(this) {
            // Runs on every count change pushed by row clicks; the format arguments are max,
            // current count, max.
            binding.tagsTextView.text = getString(R.string.max_choose_tag, MAX_TAG, it, MAX_TAG)
        }
    }

    /**
     * Matches by id, because the TagInfo objects unparceled from the intent are distinct instances
     * from those in the fetched list.
     */
    private fun isSelected(tags: ArrayList<TagInfo>, tagBean: TagItem): Boolean {
        for (tagInfo in tags) {
            if (tagInfo.id == tagBean.tagInfo.id) {
                return true
            }
        }
        return false
    }

    // Error messages are not shown on this screen.
    private object SilentStringObserver: Observer<String> {
        override fun onChanged(s: String?) {
        }
    }

    private class TagAdapter(
        private val tags: List<TagItem>,
        private val onItemClick: (selected: Boolean, tag: TagItem, selectedSize: Int) -> Unit
    ) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {
        override fun getItemCount() = tags.size

        fun countSelected(): Int {
            // Scans every row each time; throws if any tag's checked value is null.
            return tags.count { tag -> tag.checked.get()!! }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TagViewHolder(
            DataBindingUtil.inflate<BaseEditorItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.choose_tag_item, parent, false
            )
        )

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            holder.bind(tags[position])
        }

        inner class TagViewHolder(
            private val binding: BaseEditorItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {


            /**
             * Reads binding.item at click time, so after rebinding it acts on the holder's current
             * tag. With MAX_TAG 3: if two rows are checked, clicking an unchecked row checks it
             * and reports 3. If three are checked, the click shows a toast instead. Clicking a
             * checked row unchecks it and reports one less.
             */
            private val clickListener = View.OnClickListener {
                binding.item?.run {
                    val selectedSize = countSelected()
                    // A null checked value makes the click do nothing.
                    checked.get()?.let {
                        if (!it) {
                            if (selectedSize < MAX_TAG) {
                                checked.set(true)
                                onItemClick.invoke(true, this, selectedSize + 1)
                            } else {
                                ToastUtils.showToast(
                                    itemView.context.getString(
                                        R.string.max_choose_x_tag,
                                        MAX_TAG
                                    ),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        } else {
                            checked.set(false)
                            onItemClick.invoke(false, this, selectedSize - 1)
                        }
                    }
                }
            }

            fun bind(tag: TagItem) {
                binding.item = tag
                binding.imageView.run {
                    // Corner radius comes from the sw_4dp dimension, in pixels.
                    loadCorner(tag.tagInfo.icon, itemView.resources.getDimensionPixelOffset(R.dimen.sw_4dp))
                }
                binding.textView.text = tag.tagInfo.tagName
                binding.root.setOnClickListener(clickListener)
            }
        }
    }

}
