/*
 * Shows a moment's images full-screen in a swipeable dialog, with like, comment, share, download
 * and open-detail actions below them. newInstance puts the moment, the start index and a
 * from-detail flag into the arguments and shows the dialog at once. initViews then reads those
 * arguments lazily, wires up the pager and buttons, and registers for EventBus updates, which
 * onDestroy removes. Each page is a PhotoView whose bitmap Glide decodes off the main thread with
 * a pixel-count cap. A like changes the shared moment object and the labels first, is then
 * confirmed through the hosting DetailActivity or a favorMoment request, and is rolled back on
 * error.
 */
package com.dallevex.top.moment.autoplay

import android.Manifest.permission
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.SampleSizeRounding
import com.duowan.topplayer.TopFavorMomentReq
import com.duowan.topplayer.TopFavorMomentRsp
import com.duowan.topplayer.api.UI
import com.dallevex.core.BaseDialogFragment
import com.dallevex.core.permission.PermissionRequester
import com.dallevex.core.permission.PermissionResult
import com.dallevex.core.util.MediaScanUtils
import com.dallevex.core.util.ResourceUtils
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.ScreenUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.file.CacheDirs
import com.dallevex.core.view.CommonLoadingDialog
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.moment.event.MomentUpdateEvent
import com.dallevex.top.share.ShareAnalyticsBean
import com.dallevex.top.share.ShareUrls
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.user.UserManager
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import com.github.chrisbanes.photoview.PhotoView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MomentImageViewerFragment : BaseDialogFragment() {
    companion object {
        /**
         * Sets the arguments before calling showNow, so the lazy argument properties can read them
         * once the view is built; the returned fragment is already showing.
         */
        fun newInstance(fm: FragmentManager, momentInfo: MomentItemBean, index: Int = 0, fromDetailActivity: Boolean = false): MomentImageViewerFragment {
            val fragment = MomentImageViewerFragment()
            val arguments = Bundle()
            arguments.putParcelable("EXTRA_MOMENT", momentInfo)
            arguments.putInt("EXTRA_INDEX", index)
            arguments.putBoolean("EXTRA_FROM_DETAIL_ACTIVITY", fromDetailActivity)
            fragment.arguments = arguments
            fragment.showNow(fm, "MomentImageViewer")
            return fragment
        }
    }

    /**
     * Read on first access, which happens in initViews; a missing moment argument throws because
     * of the non-null assertion. The same object is changed in place when the like state is
     * toggled or updated by an event.
     */
    val momentArg by lazy {
        arguments!!.getParcelable<MomentItemBean>("EXTRA_MOMENT")!!
    }
    val indexArg by lazy {
        arguments!!.getInt("EXTRA_INDEX", 0)
    }
    val fromDetailArg by lazy {
        arguments!!.getBoolean("EXTRA_FROM_DETAIL_ACTIVITY", false)
    }

    private var indexText: TextView? = null
    private var likeIcon: View? = null
    private var likeText: TextView? = null
    private var commentText: TextView? = null
    /**
     * Starts at -1 and is set to the shown page in initViews; onPageSelected compares against it
     * to tell forward swipes from backward ones.
     */
    private var currentIndex = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_moment_image_viewer
    }

    override fun getPosition(): Int {
        return 1
    }

    override fun onDestroy() {
        // Pairs with the register call in initViews, so the fragment stops getting
        // MomentUpdateEvent after it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initViews() {
        // With no view there is nothing to bind, and the EventBus registration below is skipped as
        // well.
        val view = view ?: return
        UmengEvent.SYS_SHOW_PICVIEWER.report("ID", momentArg!!.momentId, "position", getPositionTag())

        EventBus.getDefault().register(this)
        val txtTitle = view.findViewById<TextView>(R.id.txt_title)!!
        val txtDetail = view.findViewById<View>(R.id.txt_view_detail)!!
        indexText = view.findViewById<TextView>(R.id.txt_index)!!
        likeIcon = view.findViewById<View>(R.id.img_like)!!
        likeText = view.findViewById<TextView>(R.id.txt_like)!!
        commentText = view.findViewById<TextView>(R.id.txt_comment)!!
        val viewPager = view.findViewById<ViewPager>(R.id.image_pager)!!
        viewPager.adapter = MyAdapter()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                indexText?.text = "${position + 1}/${momentArg.listImage?.size}"
                // A higher position counts as "next" and anything else counts as "last", so
                // reselecting the same page also reports "last".
                if (currentIndex < position) {
                    UmengEvent.USR_CLICK_NEXT_PICVIEWER.report()
                } else {
                    UmengEvent.USR_CLICK_LAST_PICVIEWER.report()
                }
                currentIndex = position
            }
        })
        // Keeps the start index inside the image list, e.g. index 7 with 3 images gives 2. With no
        // images, the upper bound is raised from -1 to 0, so the pager starts at 0.
        viewPager.currentItem = indexArg.coerceIn(0, ((momentArg.listImage?.size ?: 0) - 1).coerceAtLeast(0))
        // Taken from the pager after it was clamped, so the first swipe is compared against the
        // page that is actually shown.
        currentIndex = viewPager.currentItem
        indexText?.text = "${viewPager.currentItem + 1}/${momentArg.listImage?.size}"
        txtTitle.text = momentArg.momentTitle

        view.findViewById<View>(R.id.ll_like)!!.setOnClickListener {
            UmengEvent.USR_CLICK_GOOD_PICVIEWER.report("ID", momentArg.momentId, "position", getPositionTag())
            toggleFavor()
        }
        view.findViewById<View>(R.id.ll_comment)!!.setOnClickListener {
            UmengEvent.USR_CLICK_COMMENT_PICVIEWER.report("ID", momentArg.momentId, "position", getPositionTag())
            // Outside the detail screen this opens the detail page scrolled to comments and leaves
            // the viewer open. Inside it, the host activity is cast to DetailActivity and
            // scrolled, and then the viewer closes.
            if (!fromDetailArg) {
                DetailActivity.startDetailActivity(activity!!, momentArg.momentId, "imageviewer", scrollToComment = true)
            } else {
                (activity!! as DetailActivity).scrollToComments()
                dismiss()
            }
        }
        view.findViewById<View>(R.id.ll_share)!!.setOnClickListener {
            UmengEvent.USR_CLICK_SHARE_PICVIEWER.report("ID", momentArg.momentId, "position", getPositionTag())
            shareMoment(viewPager.currentItem)
        }
        view.findViewById<View>(R.id.btn_download)!!.setOnClickListener {
            checkDownloadPermission(viewPager.currentItem)
        }

        likeIcon?.isSelected = momentArg.isFavor
        // A count of zero or less shows the fixed label instead of a number; the same rule is
        // repeated wherever the like count changes.
        likeText?.text = if (momentArg.lFavorCount <= 0) "点赞" else "${momentArg.lFavorCount}"
        commentText?.text = if (momentArg.lCommentCount <= 0) "评论" else "${momentArg.lCommentCount}"

        // Hidden when the viewer was opened from the detail screen, since that page is already
        // behind it.
        txtDetail.visibility = if (fromDetailArg) View.GONE else View.VISIBLE
        txtDetail.setOnClickListener {
            UmengEvent.USR_CLICK_SEEDETAIL_PICVIEWER.report("ID", momentArg.momentId)
            DetailActivity.startDetailActivity(activity!!, momentArg.momentId, "imageviewer")
            dismiss()
        }
    }

    private fun getPositionTag(): String {
        return if (fromDetailArg) "postdetail" else "list"
    }

    inner class MyAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison is enough here, and destroyItem removes that same view.
            return view == `object`
        }

        override fun getCount(): Int {
            // The page count follows the moment's image list; a null list gives an empty pager.
            return momentArg!!.listImage?.size ?: 0
        }

        override fun instantiateItem(container: View, position: Int): Any {
            val photoView = PhotoView(container.context)
            photoView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            (container as ViewGroup).addView(photoView)

            // Decode the bitmap in the background, then show it on the main thread
            GlobalScope.launch(Dispatchers.Main) {
                // submit().get() blocks until the decode ends, which is why it runs in the IO
                // context. Any failure is logged and the launch ends, leaving the page without a
                // bitmap.
                val bitmap = try { withContext(Dispatchers.IO) {
                    Glide.with(this@MomentImageViewerFragment)
                            .asBitmap()
                            .load(momentArg.listImage!![position].sSourceUrl)
                            .placeholder(ColorDrawable(Color.TRANSPARENT))
                            // Scale images of 5 megapixels or more down to about 5 megapixels
                            .downsample(object : DownsampleStrategy() {
                                override fun getScaleFactor(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int,
                                                            requestedHeight: Int): Float {
                                    if (sourceWidth * sourceHeight >= 5 * 1000 * 1000) {
                                        // The scale factor keeps width times height near the cap.
                                        // For example, 4000x3000 is 12,000,000 pixels, so the
                                        // factor is the square root of 5,000,000/12,000,000, about
                                        // 0.645, giving about 2582x1936.
                                        return Math.sqrt(5.0 * 1000 * 1000 / sourceWidth / sourceHeight).toFloat()
                                    }
                                    return 1.0f
                                }

                                override fun getSampleSizeRounding(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int, requestedHeight: Int): SampleSizeRounding {
                                    // Above the cap, rounding favours memory, so the sample size
                                    // may shrink the image more; below it, rounding favours
                                    // quality.
                                    return if (sourceWidth * sourceHeight >= 5 * 1000 * 1000) {
                                        SampleSizeRounding.MEMORY
                                    } else SampleSizeRounding.QUALITY
                                }
                            })
                            .submit().get()
                } } catch (e: Exception) {
                    KLog.error("MomentImageViewer", e)
                    return@launch
                }
                photoView.setImageBitmap(bitmap)
                // Runs only while the fragment still has a context, because the screen size is
                // needed for the check.
                context?.let {
                    // Only images that are taller than wide and taller than the largest screen
                    // dimension switch to centre-crop with a large vertical translation set as
                    // PhotoView's supplementary matrix.
                    if (bitmap.height > bitmap.width && bitmap.height > ScreenUtils.getMaxScreenSize(it)) {
                        photoView.scaleType = ImageView.ScaleType.CENTER_CROP
                        val matrix = photoView.imageMatrix
                        matrix.setTranslate(0f, 10000f)
                        photoView.setSuppMatrix(matrix)
                    }
                }
            }

            photoView.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    try {
                        val scale = photoView.scale
                        val x = e.x
                        val y = e.y
                        // Double tap toggles the zoom: back to 1x when zoomed in, otherwise 2x
                        // centred on the tap.
                        if (scale > 1f) {
                            // The scale is compared with 1, so any zoom above 1x returns to 1x on
                            // a double tap, and 1x or less goes to 2x. Both changes are animated
                            // about the tap point.
                            photoView.setScale(1f, x, y, true)
                        } else {
                            photoView.setScale(2f, x, y, true)
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                    }
                    // Returning true consumes the double tap, so it is not handled again as a
                    // single tap.
                    return true
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // A confirmed single tap closes the whole viewer, not just the page.
                    dismiss()
                    return false
                }

                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    return false
                }

            })
            return photoView
        }

        override fun destroyItem(container: View, position: Int, `object`: Any) {
            (container as ViewGroup).removeView(`object` as View)
        }
    }


    private fun downloadImage(index: Int) {
        // Does nothing when the list, the entry or its source URL is null.
        momentArg.listImage?.get(index)?.let {
            if (it?.sSourceUrl != null) {
                val directory = CacheDirs.createDir(activity!!,
                        Environment.DIRECTORY_PICTURES,
                        ResourceUtils.getString2(activity!!, R.string.app_name))
                var file = File(directory)
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The file name is the last path segment of the source URL, appended to the
                // directory string. When that file already exists, success is reported without a
                // new download.
                var savePath = directory + Uri.parse(it.sSourceUrl).lastPathSegment
                if (File(savePath).exists()) {
                    ToastUtils.showToast("已保存到系统相册")
                    UmengEvent.SYS_STATUS_DOWNLOAD_PICVIEWER.report("status", "success")
                    return
                }
                KLog.info("MomentImageViewer", "savePath $savePath")
                val url = it?.sSourceUrl
                // The loading dialog shown here is dismissed in both onLoadFailed and
                // onResourceReady.
                CommonLoadingDialog.showLoading((activity!!))
                // Int.MIN_VALUE is Glide's original-size marker, so the file is fetched without
                // any resize.
                Glide.with(this).asFile()
                        .load(url)
                        .override(Int.MIN_VALUE, Int.MIN_VALUE)
                        .into(object : com.bumptech.glide.request.target.CustomTarget<File>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                CommonLoadingDialog.dismissLoading(activity!!)
                                super.onLoadFailed(errorDrawable)
                                ToastUtils.showToast("下载失败，请重试！")
                                UmengEvent.SYS_STATUS_DOWNLOAD_PICVIEWER.report("status", "fail")
                            }

                            override fun onResourceReady(resource: File, transition: com.bumptech.glide.request.transition.Transition<in File>?) {
                                // The activity is captured before switching threads; the copy,
                                // media scan and dialog dismissal run only with this captured
                                // value and skip the activity steps when it is null.
                                val act = activity
                                // The copy and media scan run on the IO scheduler; the toast and
                                // dialog dismissal are then posted back to the main thread.
                                Schedulers.io().scheduleDirect {
                                    val ins = FileInputStream(resource)
                                    CacheDirs.writeStream(ins, savePath)
                                    ins.close()
                                    if (act != null) MediaScanUtils.scanFile(act, File(savePath))
                                    AndroidSchedulers.mainThread().scheduleDirect {
                                        if (act != null) CommonLoadingDialog.dismissLoading(act)
                                        ToastUtils.showToast("已保存到系统相册")
                                        UmengEvent.SYS_STATUS_DOWNLOAD_PICVIEWER.report("status", "success")
                                    }
                                }
                            }

                        })
            }
        }
    }


    private fun checkDownloadPermission(index: Int) {
        UmengEvent.USR_CLICK_DOWNLOAD_PICVIEWER.report("ID", momentArg.momentId, "position", getPositionTag())
        // Downloads at once when write access is already granted. Otherwise the request result is
        // observed for the view's lifetime, and only a Granted result starts the download, so a
        // denial does nothing.
        if (ContextCompat.checkSelfPermission(activity!!, permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            PermissionRequester(this).requestPermissions2(permission.WRITE_EXTERNAL_STORAGE)
                    .observe(viewLifecycleOwner, Observer {
                        if (it == PermissionResult.Granted) {
                            downloadImage(index)
                        }
                    })
        } else {
            downloadImage(index)
        }
    }

    private fun shareMoment(index: Int) {
        val id = momentArg.momentId
        // The index comes from the pager's current item, so the shared image is the one on screen,
        // while the link is built from the post URL plus the moment ID.
        val imageUrl = momentArg.listImage!![index].sSourceUrl
        val title = momentArg.momentTitle
        ThirdShareDialog.create(ShareUrls.postUrl + id,
                title,
                imageUrl,
                getString(R.string.share_content_article),
                ShareAnalyticsBean(UmengEvent.USR_CLICK_SHAREPLATFORM_PICVIEWER,
                        hashMapOf("ID" to id, "position" to getPositionTag())))
                .show(activity!!.supportFragmentManager, ThirdShareDialog::class.java.simpleName)
    }

    private fun toggleFavor() {
        // Logged-out users are sent to login, and the like state is left unchanged.
        if (!UserManager.getInstance().isLoggedIn) {
            LoginActivity.start(activity!!)
            return
        }
        // The old state and count are saved before the optimistic change so that either error path
        // can restore them exactly.
        val oldFavor = if (momentArg.isFavor) 1 else 0
        val oldFavorCount = momentArg.lFavorCount
        momentArg.isFavor = !momentArg.isFavor
        // Example: not liked with 0 likes becomes liked with 1 and shows "1"; unliking from 1 goes
        // to 0 and shows the label again.
        momentArg.lFavorCount = if (momentArg.isFavor) momentArg.lFavorCount + 1 else momentArg.lFavorCount - 1
        likeIcon?.isSelected = momentArg.isFavor
        likeText?.text = if (momentArg.lFavorCount <= 0) "点赞" else "${momentArg.lFavorCount}"

        if (fromDetailArg) {
            (activity!! as DetailActivity).likeMoment(oldFavor != 0, Consumer { error ->
                if (error != null) {
                    momentArg.isFavor = oldFavor != 0
                    momentArg.lFavorCount = oldFavorCount
                    likeIcon?.isSelected = momentArg.isFavor
                    likeText?.text = if (momentArg.lFavorCount <= 0) "点赞" else "${momentArg.lFavorCount}"
                }
            })
        } else {
            KLog.info("MomentImageViewer", "favorMoment old=${oldFavor != 0}")
            val topFavorMomentReq = TopFavorMomentReq()
            topFavorMomentReq.tId = UserManager.getInstance().userId
            topFavorMomentReq.sMomid = momentArg.momentId
            // Flips the old state to give the operation: 1 (liked) becomes 0, and 0 becomes 1.
            topFavorMomentReq.iOpt = oldFavor xor 1
            NS.get(UI::class.java).favorMoment(topFavorMomentReq).compose(RxUtils.newTransformer())
                    .`as`(autoDisposable<TopFavorMomentRsp>(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                    .subscribe(Consumer<TopFavorMomentRsp> {
                        KLog.info("UserMomentFragment", "favorMoment new=${momentArg.isFavor} ok")
                        // The posted event reaches onMomentUpdateEvent in this fragment as well,
                        // which applies the same values again.
                        EventBus.getDefault().post(MomentUpdateEvent(momentArg.momentId, flavorNum = momentArg.lFavorCount, flavorState = momentArg.isFavor))
                    }, Consumer<Throwable> {
                        KLog.error("UserMomentFragment", it)
                        momentArg.isFavor = oldFavor != 0
                        momentArg.lFavorCount = oldFavorCount
                        likeIcon?.isSelected = momentArg.isFavor
                        likeText?.text = if (momentArg.lFavorCount <= 0) "点赞" else "${momentArg.lFavorCount}"
                    })
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMomentUpdateEvent(event: MomentUpdateEvent) {
        if (TextUtils.equals(momentArg.momentId, event.momentId)) {
            // A null state in the event counts as not liked, and the count is taken as given.
            // Events for other moments are ignored by the ID check.
            momentArg.isFavor = event.flavorState ?: false
            momentArg.lFavorCount = event.flavorNum
            likeIcon?.isSelected = momentArg.isFavor
            likeText?.text = if (momentArg.lFavorCount <= 0) "点赞" else "${momentArg.lFavorCount}"
        }
    }

    override fun onWindowReady(window: Window) {
        super.onWindowReady(window)
        // Stretches the dialog window to the full screen so the pager fills it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
