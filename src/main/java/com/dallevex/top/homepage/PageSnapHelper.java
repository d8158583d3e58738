/*
 * Makes a RecyclerView move by whole pages, a page being the view's own height or width.
 * ScrollListener sums every scroll delta into totalX/totalY, and TouchListener records those
 * totals when a gesture starts. When scrolling goes idle, travel beyond half a page is turned into
 * a synthetic velocity and passed to FlingListener.onFling, which also receives real flings.
 * onFling rounds the total to a page, steps one page by the velocity's sign and animates scrollBy
 * over 300 ms; on animation end the page listener is told and the start offsets are reset.
 * attachToRecyclerView must come first, and updateOrientation must run again whenever the layout
 * manager changes.
 */
package com.dallevex.top.homepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 支持RecyclerView 任意item数量当前观察位置位居屏大小(屏幕/整数)进行滑动
 */
public class PageSnapHelper {
    private RecyclerView recyclerView = null;
    private final ScrollListener scrollListener = new ScrollListener();
    private final FlingListener flingListener = new FlingListener();
    /**
     * Running scroll offset built from onScrolled deltas since the last updateOrientation; page
     * numbers are derived from it.
     */
    private int totalY = 0,totalX = 0;//滑动的距离
    /**
     * Offset at the start of a gesture or at the end of a snap animation; the half-page test
     * measures travel from here.
     */
    private int downY = 0,downX = 0;
    private Orientation orientation = Orientation.HORIZONTAL;
    /**
     * One animator reused for every snap; created lazily on the first onFling.
     */
    ValueAnimator animator = null;// 滑动动画
    private final TouchListener touchListener = new TouchListener();//记录手指按下时的滑动位置

    enum Orientation  {
        HORIZONTAL, VERTICAL, NULL
    }

    /**
     * True between gestures, so only the first touch event of a gesture captures the start offset.
     */
    private boolean settled = true;//当前滑动状态

    /** 监听器实现接口 */
    public interface OnPageChangeListener2 {
        void onPageChanged(int position);
    }
    /** 设置监听器 */
    public void setPageListener( OnPageChangeListener2 pageListener) {
        this.pageListener = pageListener;
    }
    OnPageChangeListener2 pageListener;

    /**
     * 绑定RecyclerView
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Unhooks the previous view so its events stop feeding the shared counters.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.setOnFlingListener(null);
            this.recyclerView.setOnTouchListener(null);
        }
        if (recyclerView == null) {
            throw new IllegalArgumentException("recycleView must be not null");
        }
        this.recyclerView = recyclerView;
        this.recyclerView.setOnFlingListener(flingListener);
        this.recyclerView.addOnScrollListener(scrollListener);
        this.recyclerView.setOnTouchListener(touchListener);
        updateOrientation();
    }
    /**获取orientation方向*/
    public void updateOrientation() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Vertical wins when both directions can scroll; NULL turns snapping off, since
            // onFling then returns false and the idle handling is skipped.
            if (layoutManager.canScrollVertically()) {
                orientation = Orientation.VERTICAL;
            }else if (layoutManager.canScrollHorizontally()){
                orientation = Orientation.HORIZONTAL;
            }else {
                orientation = Orientation.NULL;
            }

            // Stops an animation whose target was computed for the old orientation, then restarts
            // the counters at zero, so later page numbers are relative to the offset at this call.
            if (animator != null){
                animator.cancel();
            }

            downY = downX = totalY = totalX = 0;
        }
    }
    /** 计算当前Page的位置 */
    private int getCurrentPage() {

        // Before layout the size is zero, and dividing by it would give an infinite or NaN ratio
        // instead of a page.
        if (recyclerView.getHeight() == 0||recyclerView.getWidth() == 0){
            return 0;
        }

        // Example: height 1000 and totalY 1600 give 1.6, which rounds to page 2.
        int page = (int) (orientation == Orientation.VERTICAL ?
                Math.round(totalY / (double) recyclerView.getHeight()) :  // 当前滑动位置通过滑动距离/每个Page(即Item)的距离
                Math.round(totalX / (double) recyclerView.getWidth()));
        return page;
    }

    /**
     * Same rounding as getCurrentPage; onFling uses this one, the end-of-animation callback the
     * other.
     */
    private int computeCurrentPage() {

        if (recyclerView.getHeight() == 0||recyclerView.getWidth() == 0){
            return 0;
        }

        int page;
        if (orientation == Orientation.VERTICAL){
            page = (int) Math.round(totalY / (double) recyclerView.getHeight());
        }else {
            page = (int) Math.round(totalX / (double) recyclerView.getWidth());
        }

        return page;
    }


    /**
     * 判断用户的滑动距离
     */
    public class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged( RecyclerView recyclerView,  int newState) {
            // Idle is reached both after a drag and after stopScroll at the end of a snap.
            if ( newState == RecyclerView.SCROLL_STATE_IDLE && orientation != Orientation.NULL) {
                int vx = 0, vy = 0;
                //滑动距离超过半屏则翻到相邻页，否则回到当前页
                if (orientation == Orientation.VERTICAL){
                    // Example: height 1000, downY 2000; totalY 2600 is 600 past, more than 500, so
                    // vy becomes 1000 and the next page is chosen; at 2400 vy stays 0 and the view
                    // snaps back.
                    if (Math.abs(totalY - downY) <= recyclerView.getHeight()/2){
                        vy = 0;
                    }else {
                        vy = 1000;
                        if (totalY - downY < 0){
                            vy = -vy;
                        }
                    }
                }else {
                    if (Math.abs(totalX - downX) <= recyclerView.getWidth()/2){
                        vx = 0;
                    }else {
                        vx = 1000;
                        if (totalX - downX < 0){
                            vx = -vx;
                        }
                    }
                }
                // Only the sign of the velocity matters to onFling; zero keeps the rounded current
                // page.
                flingListener.onFling(vx, vy);
            }
        }

        @Override
        public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
             // Deltas from animateScroll's scrollBy also arrive here, so the totals follow the
             // animation too.
             totalY += dy;
             totalX += dx;
        }
    }

    /**
     * 自定义滑动过程
     */
    public class FlingListener extends RecyclerView.OnFlingListener {

        @Override
        public boolean onFling(int velocityX, int velocityY) {
            // Returning false leaves the fling to RecyclerView's default handling.
            if (orientation == Orientation.NULL){
                return false;
            }

            // Example: width 1080, totalX 1200 rounds to page 1; velocityX -1000 moves to page 0,
            // so the animation runs from 1200 to 0.
            int from, to, currentPage = computeCurrentPage();//计算当前处于第几个page
            if (orientation == Orientation.VERTICAL) {
                from = totalY;
                if (velocityY < 0) {
                    currentPage--;
                } else if (velocityY > 0) {
                    currentPage++;
                }
                to = currentPage * recyclerView.getHeight();
            } else {
                from = totalX;
                if (velocityX < 0) {
                    currentPage--;
                } else if (velocityX > 0) {
                    currentPage++;
                }
                to = currentPage * recyclerView.getWidth();
            }

            // Keeps the target from going before the first page.
            if (to < 0) {
                to = 0;
            }
            // Listeners are attached only when the animator is created, so reuse does not stack
            // them.
            if (animator == null) {
                animator = ValueAnimator.ofInt(from, to);
                animator.setDuration(300);
                animator.addUpdateListener((a) -> animateScroll(a));
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (pageListener != null) {
                            pageListener.onPageChanged(getCurrentPage());
                        }
                        // The next drag's half-page test measures from the settled offset; set
                        // first, as stopScroll may report the idle state at once.
                        downY = totalY;
                        downX = totalX;
                        recyclerView.stopScroll();
                    }
                });
            } else {
                // Android's cancel also delivers onAnimationEnd, so an interrupted snap still
                // notifies the page listener before the new range starts from the current total.
                animator.cancel();
                animator.setIntValues(from, to);
            }

            animator.start();
            // True consumes the fling so RecyclerView does not run its own.
            return true;
        }

        private void animateScroll(ValueAnimator animator) {
            // The animated value is an absolute offset; subtracting the current total gives the
            // step for scrollBy.
            int to = (int) animator.getAnimatedValue(), dx = 0, dy = 0;//这里算的是差值
            if (orientation == Orientation.VERTICAL) {
                dy = to - totalY;
                recyclerView.scrollBy(0, dy);//实现滑动的方法
            } else {
                dx = to - totalX;
                recyclerView.scrollBy(dx, 0);
            }
        }
    }


    /**
     * 判断用户的手势
     */
    public class TouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // First event of a gesture: remember where it started.
            if (settled) {
                settled = false;
                downY = totalY;
                downX = totalX;
            }
            // Up or cancel ends the gesture, so the next touch captures a fresh start offset.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                settled = true;
            }
            // Returning false leaves normal touch handling to RecyclerView.
            return false;
        }
    }
}
