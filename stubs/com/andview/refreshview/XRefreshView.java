// Stand-in for XRefreshView 3.6's XRefreshView: wraps a list; pull down refreshes, reaching or pulling past the bottom loads more, both through the listener.
package com.andview.refreshview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.andview.refreshview.listener.OnBottomLoadMoreTime;
import com.andview.refreshview.listener.OnTopRefreshTime;

public class XRefreshView extends FrameLayout {
    private View mHeader;
    private IHeaderCallBack mHeaderCallBack;
    private View mTarget;
    private XRefreshViewListener mListener;
    private OnTopRefreshTime mTopTime;
    private OnBottomLoadMoreTime mBottomTime;
    private boolean mPullRefreshEnable = true, mPullLoadEnable, mAutoLoadMore = true, mSilenceLoadMore;
    private boolean mRefreshing, mLoading, mReady, mAutoRefresh, mLoadComplete;
    private int mPinnedTime, mPreLoadCount, mOffset, mDrag; // mDrag: 1 pulling down, -1 pulling up
    private float mDownX, mDownY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCustomHeaderView(View header) {
        if (mHeader != null) removeView(mHeader);
        mHeader = header;
        mHeaderCallBack = header instanceof IHeaderCallBack ? (IHeaderCallBack) header : null;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean auto) {
        mAutoLoadMore = auto;
    }

    public void setSilenceLoadMore(boolean silence) {
        mSilenceLoadMore = silence;
    }

    /** How long the header stays shown after stopRefresh, in ms. */
    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = pinnedTime;
    }

    /** Load more starts when this many rows are still below the last visible one. */
    public void setPreLoadCount(int count) {
        mPreLoadCount = count;
    }

    /** Horizontal moves are always left to the content here. */
    public void setMoveForHorizontal(boolean move) {
    }

    /** Turning it on refreshes once; setting it again while on does not refresh again. */
    public void setAutoRefresh(boolean auto) {
        boolean was = mAutoRefresh;
        mAutoRefresh = auto;
        if (auto && !was) post(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing) startRefresh(false);
            }
        });
    }

    public void setOnTopRefreshTime(OnTopRefreshTime topTime) {
        mTopTime = topTime;
    }

    public void setOnBottomLoadMoreTime(OnBottomLoadMoreTime bottomTime) {
        mBottomTime = bottomTime;
    }

    public void stopRefresh() {
        stopRefresh(true);
    }

    public void stopRefresh(boolean success) {
        if (!mRefreshing) return;
        mRefreshing = false;
        if (mHeaderCallBack != null) mHeaderCallBack.onStateFinish(success);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing || mDrag != 0) return;
                animateTo(0);
                if (mHeaderCallBack != null) mHeaderCallBack.onStateNormal();
            }
        }, mPinnedTime);
    }

    public void stopLoadMore() {
        stopLoadMore(true);
    }

    /**
     * The success flag is ignored and no footer is shown; the real view shows a load-more footer,
     * including its failed state.
     */
    public void stopLoadMore(boolean success) {
        mLoading = false;
    }

    /** True when all data is loaded: loading more stops until it is set false. */
    public void setLoadComplete(boolean complete) {
        mLoadComplete = complete;
    }

    private void startRefresh(boolean pullDown) {
        mRefreshing = true;
        animateTo(threshold());
        if (mHeaderCallBack != null) mHeaderCallBack.onStateRefreshing();
        if (mListener != null) mListener.onRefresh(pullDown);
    }

    private void startLoadMore(boolean silence) {
        if (mLoading || mRefreshing || mLoadComplete || !mPullLoadEnable || mListener == null) return;
        mLoading = true;
        mListener.onLoadMore(silence);
    }

    private int threshold() {
        int h = mHeaderCallBack != null ? mHeaderCallBack.getHeaderHeight() : mHeader != null ? mHeader.getHeight() : 0;
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    /** The scrolling view inside: the content itself or the first list/scroll view in it. */
    private View target() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount() && mTarget == null; i++)
                if (getChildAt(i) != mHeader) mTarget = findScrollable(getChildAt(i));
            if (mTarget instanceof RecyclerView) ((RecyclerView) mTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && mAutoLoadMore && nearBottom(rv)) startLoadMore(mSilenceLoadMore);
                }
            });
        }
        return mTarget;
    }

    private static boolean scrolls(View v) {
        return v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                || v instanceof NestedScrollView || v instanceof WebView;
    }

    private static View findScrollable(View v) {
        if (scrolls(v) || !(v instanceof ViewGroup)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findScrollable(((ViewGroup) v).getChildAt(i));
            if (scrolls(found)) return found;
        }
        return v;
    }

    private boolean nearBottom(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            int count = lm.getItemCount();
            return count > 0 && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= count - 1 - mPreLoadCount;
        }
        return !rv.canScrollVertically(1);
    }

    private boolean isTop() {
        if (mTopTime != null) return mTopTime.isTop();
        View t = target();
        return t == null || !t.canScrollVertically(-1);
    }

    private boolean isBottom() {
        if (mBottomTime != null) return mBottomTime.isBottom();
        View t = target();
        return t == null || !t.canScrollVertically(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        target();
        setOffset(mOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDrag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startDrag(ev);
        }
        return false;
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
        if (mDrag != 0 || mRefreshing || mLoading || Math.abs(dy) < mTouchSlop || Math.abs(dx) > Math.abs(dy)) return mDrag != 0;
        if (dy > 0 && mPullRefreshEnable && isTop()) mDrag = 1;
        else if (dy < 0 && mPullLoadEnable && isBottom()) mDrag = -1;
        if (mDrag != 0) mDownY = ev.getY();
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    int offset = (int) ((ev.getY() - mDownY) / 2);
                    setOffset(mDrag > 0 ? Math.max(0, offset) : Math.min(0, offset));
                    if (mDrag > 0 && mHeaderCallBack != null) {
                        mHeaderCallBack.onHeaderMove(mOffset / (double) threshold(), mOffset);
                        if (mReady != mOffset >= threshold()) {
                            mReady = !mReady;
                            if (mReady) mHeaderCallBack.onStateReady();
                            else mHeaderCallBack.onStateNormal();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int drag = mDrag;
                mDrag = 0;
                mReady = false;
                if (drag > 0 && mOffset >= threshold()) {
                    startRefresh(true);
                } else {
                    animateTo(0);
                    if (drag < 0 && -mOffset >= threshold() / 2) startLoadMore(false);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setOffset(int y) {
        mOffset = y;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.setTranslationY(c == mHeader ? y - c.getHeight() : y);
        }
    }

    private void animateTo(int y) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mOffset, y).setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setOffset((Integer) a.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
