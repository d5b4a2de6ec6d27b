/*
 * Scrolls its own content between 0 and mMaxScroll, the distance at which the indicator, or the
 * pager when isStickNav is false, reaches stickOffset from the top. Two paths feed that scroll. In
 * nested scrolling from the inner list, onNestedPreScroll and onNestedPreFling take the motion
 * while the head can still hide or show. Drags on the head area come through onInterceptTouchEvent
 * and onTouchEvent. Every move passes through scrollTo, which clamps the value and calls
 * updateStick to report the percent and stick changes.
 */
package com.alrovo.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.NestedScrollingParent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * 吸顶布局：子控件依次为顶部视图(id_stickynavlayout_topview)、指示器(id_stickynavlayout_indicator)
 * 和 ViewPager(id_stickynavlayout_viewpager)。上滑时先把顶部视图滑出，指示器吸顶后再由页面里的
 * 列表(id_stickynavlayout_innerscrollview)滚动；下滑时列表到顶后再拉出顶部视图。
 * isStickNav 为 false 时指示器也随顶部视图滑出；stickOffset 为吸顶位置离顶部的距离。
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    /**
     * scrollPercent runs from 0 to 1 and is reported on layout and on each scroll; isStick is
     * reported only when the stuck state flips.
     */
    public interface onStickStateChangeListener {
        void isStick(boolean isStick);

        void scrollPercent(float percent);
    }

    private View mTop;
    private View mNav;
    private View mViewPager;
    private boolean isStickNav = true;
    private int mStickOffset;
    /**
     * Set in onLayout. It is 0 until the first layout, so nothing scrolls before then.
     */
    private int mMaxScroll;
    /**
     * Last reported stuck state, kept so only changes are reported.
     */
    private boolean mStick;
    private onStickStateChangeListener mListener;

    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;
    /**
     * Last finger y, used to work out each drag's delta.
     */
    private float mLastY;
    private boolean mDragging;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickNavLayout);
        isStickNav = a.getBoolean(R.styleable.StickNavLayout_isStickNav, true);
        // Read in pixels.
        mStickOffset = a.getDimensionPixelSize(R.styleable.StickNavLayout_stickOffset, 0);
        a.recycle();
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    /**
     * Searches the whole subtree by id. Views not found stay null, and the code checks for null
     * before using them.
     */
    private void findViews() {
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    /**
     * 顶部视图内容变化后调用，重新测量顶部高度
     */
    public void updateTopViews() {
        findViews();
        requestLayout();
    }

    public void setOnStickStateChangeListener(onStickStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mViewPager == null) return;
        //ViewPager 高度 = 本控件高度 - 吸顶的指示器 - 吸顶偏移，顶部滑出后正好填满
        int navHeight = isStickNav && mNav != null ? mNav.getMeasuredHeight() : 0;
        // Example: height 1000, nav 100 and offset 50 give the pager 850. With the head scrolled
        // out, the nav sits at 50 to 150 and the pager at 150 to 1000.
        int pagerHeight = Math.max(0, getMeasuredHeight() - navHeight - mStickOffset);
        if (mViewPager.getLayoutParams().height != pagerHeight) {
            mViewPager.getLayoutParams().height = pagerHeight;
            // Measures again, because changing the height param alone does not change the size
            // already measured.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View stop = isStickNav && mNav != null ? mNav : mViewPager;
        // For example, a nav top of 400 with offset 50 gives mMaxScroll 350.
        mMaxScroll = stop == null ? 0 : Math.max(0, stop.getTop() - mStickOffset);
        // Pulls back a scroll left past a new, smaller limit, for example after the head shrinks.
        if (getScrollY() > mMaxScroll) scrollTo(0, mMaxScroll);
        else updateStick();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps to 0..mMaxScroll, so scrollBy, flings and drags can never overshoot.
        super.scrollTo(x, Math.max(0, Math.min(y, mMaxScroll)));
        updateStick();
    }

    private void updateStick() {
        // With mMaxScroll 0 the layout never counts as stuck.
        boolean stick = mMaxScroll > 0 && getScrollY() >= mMaxScroll;
        if (mListener == null) {
            mStick = stick;
            return;
        }
        // For example, scrolling 175 of 350 reports 0.5.
        if (mMaxScroll > 0) mListener.scrollPercent(getScrollY() / (float) mMaxScroll);
        if (stick != mStick) {
            mStick = stick;
            mListener.isStick(stick);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame moves to the scroller's position through scrollTo, which clamps and
            // notifies.
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    private void fling(int velocityY) {
        // Fling bounds are 0..mMaxScroll, the same range scrollTo allows.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mMaxScroll);
        postInvalidateOnAnimation();
    }

    //---------- 页面里的列表滚动时（嵌套滚动）----------

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts only vertical nested scrolls.
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // Stops any running fling so it doesn't fight the list's scroll.
        mScroller.abortAnimation();
    }

    @Override
    public void onStopNestedScroll(View target) {
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // When the finger moves up (dy > 0), the head hides first. When it moves down, the head
        // shows only once the list can't scroll further up.
        boolean hideTop = dy > 0 && getScrollY() < mMaxScroll;
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            // Reports only what was actually taken. For example, dy 30 with 10 left before
            // mMaxScroll consumes 10, and the list scrolls the other 20.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Leaves flings after the scroll to the list.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Same rule as in onNestedPreScroll. Returning true means the layout flings instead of the
        // list.
        if ((velocityY > 0 && getScrollY() < mMaxScroll)
                || (velocityY < 0 && getScrollY() > 0 && !target.canScrollVertically(-1))) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return SCROLL_AXIS_VERTICAL;
    }

    //---------- 在顶部视图和指示器上拖动 ----------

    private boolean inHead(MotionEvent ev) {
        // ev's y is relative to the view; adding scrollY gives a content position to compare with
        // the pager's top.
        return mViewPager != null && ev.getY() + getScrollY() < mViewPager.getTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = false;
                if (!mScroller.isFinished()) mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepts only moves in the head area that pass the touch slop; moves over the
                // pager reach the list.
                if (!mDragging && inHead(ev) && Math.abs(ev.getY() - mLastY) > mTouchSlop) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            default:
                mDragging = false;
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                // Claims DOWN only in the head, so touches there keep receiving the events that
                // follow.
                return inHead(ev);
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) mDragging = true;
                if (mDragging) {
                    // A finger moving down (dy > 0) lowers scrollY and brings the head back into
                    // view.
                    scrollBy(0, (int) -dy);
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                int vy = (int) mVelocityTracker.getYVelocity();
                // Velocity is negated into scroll direction: a finger moving up gives a negative
                // vy and a positive fling that hides the head.
                if (mDragging && Math.abs(vy) > mMinFling) fling(-vy);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // The tracker is released at UP and CANCEL, and a new one is obtained at the next
                // event.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }
}
