/*
 * Shows a swipeable full-size preview of media held by PictureSelectorViewModel. onViewCreated
 * reads the start index from the "current" argument, which defaults to 0, and then observes
 * folders. The first emission builds MyAdapter, attaches it and jumps to that index. Later
 * emissions put the new list into the existing adapter and notify it.
 */
package com.dallevex.top.picture

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.util.loadCenterCrop
import com.dallevex.media.model.LocalMedia
import com.dallevex.top.R
import com.dallevex.top.databinding.TabPagerBaseBinding3

class PicturePreviewFragment :
    BaseBindingFragment<TabPagerBaseBinding3>() {

    companion object {}

    override fun getContentView() = R.layout.picture_preview_fragment

    /**
     * The ViewModel is scoped to the activity, so this fragment gets the same instance as other
     * fragments of that activity.
     */
    private val viewModel: PictureSelectorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PictureSelectorViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val current = arguments?.getInt("current", 0) ?: 0
        mBinding.viewPager.apply {
            // Keeps two pages on each side of the visible one alive, so nearby images are already
            // loaded when the user swipes to them.
            offscreenPageLimit = 2
        }
        viewModel.folders.observe(viewLifecycleOwner, Observer { list ->
            (mBinding.viewPager.adapter as MyAdapter?)?.apply {
                this.list = list
                notifyDataSetChanged()
            } ?: MyAdapter().apply {
                this.list = list
                mBinding.viewPager.adapter = this
                mBinding.viewPager.currentItem = current
            }
        })
    }

    private class MyAdapter : PagerAdapter() {

        lateinit var list: ArrayList<LocalMedia>

        /**
         * Each page is a bare ImageView filling the container, since -1 is MATCH_PARENT for both
         * sides. The view itself is returned as the page key, so isViewFromObject compares the
         * view with that key and destroyItem removes the key as a View.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val iv = ImageView(container.context)
            container.addView(iv, ViewGroup.LayoutParams(-1, -1))
            val localMedia = list[position]
            iv.loadCenterCrop(localMedia.path)
            return iv
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        override fun getCount() = list.size

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }
    }

}
