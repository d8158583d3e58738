/*
 * A LottieAnimationView that switches between a still placeholder and an animation when its
 * selection changes. The first drawable ever set becomes the placeholder, and the first
 * LottieDrawable seen is kept for replay. The last animation name is kept as a fallback for
 * reloading.
 */
package com.dallevex.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * # 可选动画View（SelectorLottieAnimationView）
 *
 * 控件是基于`LottieAnimationView`扩展的，增加了**默认图片**的支持，从而获得和`AnimationDrawable`一样的效果：
 *
 * 1. 控件可以设置默认的图片，默认的图片在`setImageDrawable(Drawable)`中赋值
 * 2. 控件需要播放动画时，调用的是 `resetAndPlay()` 方法
 * 3. 控件被选中时，默认会触发播放动画，该行为可以关闭
 *
 * ## 用法
 *
 * ```xml
 * <com.dallevex.core.view.SelectorLottieAnimationView
 *   android:layout_width="wrap_content"
 *   android:layout_height="wrap_content"
 *
 *   android:background="@drawable/bg_gift_revenue_gift_item"
 *
 *   app:lottie_autoPlay="false"
 *   app:lottie_rawRes="@raw/gift_revenue_gift_item_select"
 *   app:lottie_loop="true"
 * />
 * ```
 */
class SelectorLottieAnimationView(context: Context, attrs: AttributeSet?) : LottieAnimationView(context, attrs) {

  @Suppress("MemberVisibilityCanBePrivate")
  private var placeholderDrawable: Drawable? = null

  private var lottieDrawable: LottieDrawable? = null

  private var animationName: String? = null

  /**
   * 选中状态切换时，是否自动播放动画
   */
  @Suppress("MemberVisibilityCanBePrivate")
  var startAnimationAuto = true

  /**
   * 赋值默认图片
   */
  override fun setImageDrawable(drawable: Drawable?) {
    super.setImageDrawable(drawable)
    // Only the first values are kept, so later drawables never overwrite them. This includes the
    // placeholder restore done in setSelected.
    if (placeholderDrawable == null) {
      placeholderDrawable = drawable
    }
    if (lottieDrawable == null && drawable is LottieDrawable) {
      lottieDrawable = drawable
    }
  }

  /**
   * 播放动画
   *
   * 在这个方法里面将动画状态切换到初始状态，准备动画播放
   */
  fun resetAndPlay() {
    // Putting the kept LottieDrawable back replaces the placeholder. If none was kept, the
    // animation is reloaded by name before playing.
    lottieDrawable?.also {
      setImageDrawable(it)
    } ?: setAnimation(animationName)
    playAnimation()
  }

  /**
   * 记录动画名，播放时无动画图片则重新加载
   */
  override fun setAnimation(animationName: String?) {
    super.setAnimation(animationName)
    this.animationName = animationName;
  }

  /**
   * 综合以上两个方法，实现在选中时，控件能够触发自动播放
   */
  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)
    // With startAnimationAuto off, even a selection takes the else branch: the animation is
    // cancelled and the placeholder is shown.
    if (selected && startAnimationAuto) {
      resetAndPlay()
    } else {
      cancelAnimation()
      /** 还原到初始图 */
      placeholderDrawable?.also(this::setImageDrawable)
    }
  }
}
