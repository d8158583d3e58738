/*
 * Hosts two theme tabs in one activity, a subscribed-theme list at index 0 and a tag-based
 * discover list at index 1, and switches between them with fragment hide/show. Launch extras
 * choose the first tab, the tag and, for result launches, a selectable mode and a theme id; these
 * values go into AllThemeViewModel. switchTab must run only after both fragments are placed in the
 * fragments array, since it looks both up with non-null assertions. The discover fragment reports
 * tag choices back through onThemeTagSelected, which fills the header shown only on tab 1.
 */
package com.dallevex.top.theme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.permission.ActivityResultBean
import com.dallevex.core.permission.ActivityResultLiveData
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCenter
import com.dallevex.top.R
import com.dallevex.top.databinding.ThemeItemBindingBase

/**
 * 全部主题界面
 * 订阅/全部
 */
class AllThemeActivity : BaseDataBindingActivity<ThemeItemBindingBase>(), ThemeDiscoverFragment.OnTagSelectedListener {

    companion object {

        /**
         * Plain launch that leaves selectable mode off. The tag id defaults to 0 here, while the
         * lazy tagId read falls back to -1 only when the extra is missing entirely.
         */
        fun start(context: Context, selectedTab: Int = 0, tagId: Long = 0) {
            val intent = Intent(context, AllThemeActivity::class.java)
            intent.putExtra("selected_tab_extra", selectedTab)
            intent.putExtra("tag_id_extra", tagId)
            context.startActivity(intent)
        }

        /**
         * Launches in selectable mode with request code 5, and the result arrives through the
         * returned LiveData. No tag id extra is set, so tagId reads -1 in this mode.
         */
        fun startForResult(activity: AppCompatActivity, themeId: Long): LiveData<ActivityResultBean> {

            return ActivityResultLiveData(activity).startForResult(Intent(activity, AllThemeActivity::class.java).also {
                it.putExtra("start_for_result", true)
                it.putExtra("selectable_extra", true)
                it.putExtra("theme_id_extra", themeId)
            }, 5)
        }
    }

    /**
     * Holds only keys 0 and 1, one fragment per tab, both filled in initViews before any switchTab
     * call.
     */
    private val fragments = SparseArrayCompat<Fragment>()
    private val viewModel: AllThemeViewModel by lazy {
        ViewModelProvider(this).get(AllThemeViewModel::class.java)
    }

    private val tagId: Long by lazy {
        intent.getLongExtra("tag_id_extra", -1)
    }

    override fun getLayoutId(): Int {
        return R.layout.theme_all_acitivty
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The selectable flag is kept in the view model. loaded later adds the "选择-" prefix to
        // the title.
        viewModel.loaded = intent.getBooleanExtra("selectable_extra", false)
        // Seeds the view model with the theme id passed by startForResult. It is -1 when the
        // activity was opened through start.
        viewModel.seedLiveData.value = intent.getLongExtra("theme_id_extra", -1)
        val selectedTab = intent.getIntExtra("selected_tab_extra", 0)
        //标签还是全部
        UmengEvent.SYS_SHOW_ALLTHEME.report("tag1", tagId, "tag2", "all")
        // Reusing fragments found by tag keeps the fragment manager from adding duplicates after
        // the activity is recreated. These tags must match the ones switchTab uses when it adds a
        // fragment.
        fragments.put(0, supportFragmentManager.findFragmentByTag("theme_tab_0") ?: ThemeListFragment.newInstance())
        fragments.put(1, supportFragmentManager.findFragmentByTag("theme_tab_1") ?: ThemeDiscoverFragment.newInstance(tagId))
        switchTab(selectedTab)

        binding.subscribeLayout.setOnClickListener { switchTab(0) }
        binding.allLayout.setOnClickListener { switchTab(1) }
        binding.layoutTheme.setOnClickListener { animateArrow() }
    }

    /**
     * Any index other than 0 is treated as tab 1. The chosen fragment is added to the container
     * with its tag only on first display and then shown, and the other one is hidden if it was
     * added. For example, index 1 in selectable mode gives a title of just the prefix, and index 0
     * appends the subscribe_theme string.
     */
    private fun switchTab(index: Int) {
        val src = if (index == 0) {
            fragments[0]!!
        } else {
            fragments[1]!!
        }

        val des = if (index == 0) {
            fragments[1]!!
        } else {
            fragments[0]!!
        }

        supportFragmentManager.beginTransaction().apply {
            if (des.isAdded) {
                hide(des)
            }
            if (!src.isAdded) {
                add(R.id.container, src, if (index == 0) "theme_tab_0" else "theme_tab_1")
            }
            show(src)
            commit()
        }
        val subTextView = binding.subscribe
        subTextView.alpha = if (index == 0) 1f else 0.3f
        val allTextView = binding.all
        allTextView.alpha = if (index == 1) 1f else 0.3f

        setTitleText("${if (viewModel.loaded) "选择-" else ""}${if (index == 1) "" else getString(R.string.subscribe_theme)}")
        binding.layoutTheme.visibility = if (index == 0) View.GONE else View.VISIBLE
    }

    /**
     * Callback from ThemeDiscoverFragment that fills the tab-1 header with the selected tag's icon
     * and title.
     */
    override fun onThemeTagSelected(icon: String, title: String) {
        val theme_icon = binding.themeIcon
        theme_icon.loadCenter(icon)
        val theme_title = binding.themeTitle
        theme_title.text = title
    }

    /**
     * Does nothing unless the fragment at key 1 is a ThemeDiscoverFragment. The arrow rotates up
     * at once and rotates down only when the fragment runs the callback passed to showTagDialog.
     */
    private fun animateArrow() {
        (fragments[1] as? ThemeDiscoverFragment)?.let {
            it.showTagDialog {
                binding.themeIconRight.startAnimation(
                    AnimationUtils.loadAnimation(this@AllThemeActivity, R.anim.arrow_rotate_down)
                )
            }
            binding.themeIconRight.startAnimation(
                AnimationUtils.loadAnimation(this@AllThemeActivity, R.anim.arrow_rotate_up)
            )
        }
    }
}
