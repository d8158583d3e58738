/*
 * Runs a two-level theme tag browser. Level-1 tags are loaded first, and one is selected: either
 * the tag matching the id argument or the first tag. That choice either loads level-2 tags into a
 * side menu or shows content straight away. Picking a level-2 tag swaps a ThemeListFragment2 into
 * the container. The steps are chained through the view model's LiveData: primaryTags sets
 * primarySelection, which loads secondaryTags, which sets secondarySelection, which shows content.
 * showTagDialog feeds the same chain by writing the tag chosen in its dialog into
 * primarySelection.
 */
package com.dallevex.top.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.ThemeConfigTagInfo
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.util.UmengEvent
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.ListLayoutBindingBase
import com.dallevex.top.theme.view.AllThemeTagTextView

class ThemeDiscoverFragment : BaseBindingFragment<ListLayoutBindingBase>() {
  companion object {
    /**
     * The id is stored under "tag_id_extra" and read back lazily by tagId. An id of zero or less
     * means no tag is preselected.
     */
    fun newInstance(tagId: Long): ThemeDiscoverFragment {
      val fragment = ThemeDiscoverFragment()
      val bundle = Bundle()
      bundle.putLong("tag_id_extra", tagId)
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * The dialog opens only once primary tags have loaded. Otherwise nothing happens and
   * dismissCallback is never called.
   */
  fun showTagDialog(dismissCallback: () -> Unit) {
    UmengEvent.USR_CLICK_CHANGE_TAB1_ALL_THEME.report()
    viewModel.primaryTags.value?.let { tags ->
      AllThemeTagDialog.show(
          childFragmentManager,
          tags,
          resources.getDimensionPixelOffset(R.dimen.sw_44dp)
      ).lifecycle.addObserver(
          object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
              // The chosen tag is read from whatever fragment is registered as
              // "AllThemeTagDialog". If none is found, only the callback runs.
              val dialog = childFragmentManager.findFragmentByTag("AllThemeTagDialog")
              if (dialog is AllThemeTagDialog) {
                dialog.run {
                  // Only a real, different choice is written. Picking the current tag again
                  // neither reloads level 2 nor reports the click.
                  if (getSelectedTag() != null &&
                      viewModel.primarySelection.value != getSelectedTag()
                  ) {
                    UmengEvent.USR_CLICK_TAB_ALLTHEME.report(
                        "tab", getSelectedTag()!!.tagId, "type",
                        1
                    )
                    viewModel.primarySelection.value = getSelectedTag()
                  }
                }
              }
              dismissCallback()
            }
          }
      )
    }
  }

  internal val viewModel: ThemeTabViewModel by lazy {
    ViewModelProvider(this).get(ThemeTabViewModel::class.java)
  }

  /**
   * Defaults to -1 when there are no arguments, and findTagOrFirst then falls back to the first
   * tag.
   */
  private val tagId by lazy {
    arguments?.getLong("tag_id_extra", -1L) ?: -1L
  }

  /**
   * Holds the menu position last picked by a click. It is reset to 0 on every level-1 change, so
   * the highlight matches findTagOrFirst(-1), which picks the first level-2 tag.
   */
  private var selectedTagIndex = 0

  override fun getContentView(): Int {
    return R.layout.theme_discover_fragment
  }

  override fun getLoadingView(): View {
    return linearLayout
  }

  protected val linearLayout: LinearLayout
    get() = mBinding.linearLayout

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    showLoadingState()
    viewModel.getTagList(1, hasRec = false)

    mBinding.recyclerView.let {
      // Clicks are ignored until a secondary selection exists. Clicking the already selected item
      // only reports the event, whose label is "all" or "recommend" when the name matches those
      // localized strings and the tag id otherwise.
      it.adapter = MenuAdapter { item, adapterPosition ->
        viewModel.secondarySelection.value?.let { oldSelection ->
          if (oldSelection != item) {
            selectedTagIndex = adapterPosition
            viewModel.secondarySelection.value = item
          }
          UmengEvent.USR_CLICK_TAB2_ALL_THEME.report(
              "tag",
              when (item.tagInfo.tagName) {
                resources.getString(R.string.all) -> "all"
                resources.getString(R.string.recommend) -> "recommend"
                else -> item.tagId.toString()
              }
          )

        }
      }
    }

    viewModel.primaryTags.observe(viewLifecycleOwner, Observer {
      KLog.info("ThemeDiscoverFragment", "level1 tag size: ${it.size}")
      if (it.isNotEmpty()) {
        // Example: with tagId 42 present, that tag is selected; if 42 is absent or the id is -1,
        // tags[0] is selected.
        viewModel.primarySelection.value = findTagOrFirst(tagId, it)
      } else {
        showEmptyState()
      }
    })

    viewModel.secondaryTags.observe(viewLifecycleOwner, Observer {
      KLog.info("ThemeDiscoverFragment", "level2 tag size: ${it.size}")
      if (it.isNotEmpty()) {
        // Setting this runs the selection observer, which needs primarySelection. That tag is
        // always set here, because level 2 loads only from the level 1 observer.
        viewModel.secondarySelection.value = findTagOrFirst(-1, it)
        showContentState()
        val tagId = viewModel.primarySelection.value!!.tagId
        updateTagList(tagId, it)
      } else {
        showEmptyState()
      }
    })

    viewModel.primarySelection.observe(viewLifecycleOwner, Observer { info ->
      KLog.info("ThemeDiscoverFragment", "current level 1 ${info.tagInfo.tagName} ${info.tagId}")
      (activity as? OnTagSelectedListener)?.onThemeTagSelected(info.tagInfo.icon, info.tagInfo.tagName)

      selectedTagIndex = 0
      if (info.enableSub > 0 || info.hasRec > 0) {
        // Loads level 2 for this tag, passing enableSub and whether recommendations exist; the
        // result arrives through secondaryTags.
        viewModel.getTagList(2, info.tagId, info.enableSub, info.hasRec > 0)
      } else {
        // With no sub or recommended tags, the menu is hidden and content loads with parent tag id
        // 0 and an empty name.
        mBinding.recyclerView.visibility = View.GONE
        showThemeContent(info.tagId, 0, "", info.enableSub)
      }
    })

    viewModel.secondarySelection.observe(viewLifecycleOwner, Observer { info ->
      KLog.info("ThemeDiscoverFragment", "current level 2 ${info.tagInfo.tagName} ${info.tagId}")
      (mBinding.recyclerView.adapter as MenuAdapter).run {
        // Copies the clicked position into the adapter and rebinds every row so the highlight and
        // indicator move.
        this.selectedIndex = selectedTagIndex
        this.notifyDataSetChanged()
      }

      // This relies on level 1 having been chosen, since level 2 only loads from the
      // primarySelection observer.
      val level1Tag = viewModel.primarySelection.value!!
      showThemeContent(info.tagId, level1Tag.tagId, info.tagInfo.tagName, level1Tag.enableSub)
    })

    viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
      showEmptyState()
    })
  }

  private fun updateTagList(
    tagId: Long,
    it: java.util.ArrayList<ThemeConfigTagInfo>
  ) {
    // Shows the menu again, because a previous level-1 tag without sub tags may have hidden it.
    mBinding.recyclerView.visibility = View.VISIBLE
    (mBinding.recyclerView.adapter as MenuAdapter).run {
      this.items.clear()
      this.items.addAll(it)
      this.notifyDataSetChanged()
    }
  }

  private fun showThemeContent(
    tagId: Long,
    parentTagId: Long,
    tagName: String,
    enableSub: Int
  ) {
    showContentState()
    // The replace discards the previous list. commitAllowingStateLoss still commits after state
    // has been saved, though that change may then be lost on restore.
    childFragmentManager.beginTransaction()
        .replace(
            R.id.container,
            ThemeListFragment2.newInstance(
                tagId,
                parentTagId, tagName, enableSub, 0
            )
        ).commitAllowingStateLoss()
  }

  private fun findTagOrFirst(
      tagId: Long,
      tags: List<ThemeConfigTagInfo>
    ): ThemeConfigTagInfo {
    // tags must not be empty, or tags[0] throws; both callers check isNotEmpty first.
    return if (tagId > 0) tags.find { it.tagId == tagId } ?: tags[0]
    else tags[0]
  }

  /**
   * Holds the level-2 items and the highlighted index. The fragment changes both directly and then
   * calls notifyDataSetChanged.
   */
  private class MenuAdapter(
      val onItemClick: (item: ThemeConfigTagInfo, position: Int) -> Unit
    ) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {
    val items = arrayListOf<ThemeConfigTagInfo>()
    var selectedIndex = 0
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
      ): MenuViewHolder {
      val v = LayoutInflater.from(parent.context)
          .inflate(R.layout.theme_discover_left_menu_item, parent, false)
      return MenuViewHolder(v)
    }

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(
        holder: MenuViewHolder,
        position: Int
      ) {
      val item = items[position]
      holder.bind(item)
    }

    inner class MenuViewHolder(
        itemView: View
      ) : RecyclerView.ViewHolder(itemView) {
      private val tagTextView = itemView.findViewById<AllThemeTagTextView>(R.id.textView)

      private val indicatorView = itemView.findViewById<View>(R.id.indicate)

      init {
        // The listener is set once per holder. It reads the item from itemView.tag, which bind
        // refreshes, so it always sees the row's current item.
        itemView.setOnClickListener { view ->
          val item = view.tag as ThemeConfigTagInfo
          onItemClick(item, adapterPosition)
        }
      }

      fun bind(item: ThemeConfigTagInfo) {
        tagTextView.text = item.tagInfo.tagName
        // The row counts as selected when its adapter position equals selectedIndex, and the
        // indicator is shown only then.
        tagTextView.isSelected = (adapterPosition == selectedIndex)
        itemView.tag = item
        indicatorView.visibility =
          if (tagTextView.isSelected) View.VISIBLE else View.GONE
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  interface OnTagSelectedListener {
    fun onThemeTagSelected(
      tagIcon: String,
      tagName: String
    )
  }

}
