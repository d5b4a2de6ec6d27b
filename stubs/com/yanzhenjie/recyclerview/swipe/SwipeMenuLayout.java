// Stand-in for SwipeRecyclerView 1.0's row wrapper: content with a left and a right menu beside it, opened by a horizontal swipe.
package com.yanzhenjie.recyclerview.swipe;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

class SwipeMenuLayout extends ViewGroup implements Closeable {
    private final SwipeMenuRecyclerView list;
    private final View content;
    private final LinearLayout leftMenu, rightMenu;
    private final int touchSlop;
    private float downX, downY;
    private int downScroll;
    private boolean dragging;
    private ValueAnimator animator;

    SwipeMenuLayout(SwipeMenuRecyclerView list, View content, SwipeMenu left, SwipeMenu right) {
        super(list.getContext());
        this.list = list;
        this.content = content;
        touchSlop = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
        addView(content);
        leftMenu = menu(left, SwipeMenuRecyclerView.LEFT_DIRECTION);
        rightMenu = menu(right, SwipeMenuRecyclerView.RIGHT_DIRECTION);
    }

    private LinearLayout menu(SwipeMenu menu, final int direction) {
        LinearLayout box = new LinearLayout(getContext());
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            final int menuPosition = i;
            View button = item.createView();
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.menuItemClickListener != null)
                        list.menuItemClickListener.onItemClick(SwipeMenuLayout.this,
                                list.getChildAdapterPosition(SwipeMenuLayout.this), menuPosition, direction);
                }
            });
            box.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        }
        addView(box);
        return box;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        int height = content.getMeasuredHeight();
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        leftMenu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeight);
        rightMenu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        content.layout(0, 0, w, h);
        leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, h);
        rightMenu.layout(w, 0, w + rightMenu.getMeasuredWidth(), h);
    }

    void smoothOpenMenu(int direction) {
        scrollSmoothly(direction == SwipeMenuRecyclerView.RIGHT_DIRECTION ? rightMenu.getMeasuredWidth() : -leftMenu.getMeasuredWidth());
    }

    @Override
    public void smoothCloseMenu() {
        scrollSmoothly(0);
    }

    private void scrollSmoothly(int x) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                scrollTo((Integer) a.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    /** True once the finger has moved sideways past the touch slop. */
    private boolean checkDrag(MotionEvent ev) {
        if (!dragging && Math.abs(ev.getX() - downX) > touchSlop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downScroll = getScrollX();
            dragging = false;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(ev);
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!checkDrag(ev)) return super.onTouchEvent(ev);
                int x = downScroll - (int) (ev.getX() - downX);
                scrollTo(Math.max(-leftMenu.getMeasuredWidth(), Math.min(rightMenu.getMeasuredWidth(), x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && getScrollX() == 0) return super.onTouchEvent(ev);
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                int sx = getScrollX();
                // The row opens or closes only by how far it was dragged, past half a menu's
                // width. Fling speed is not considered, unlike the library's row, which also
                // reacts to a fast fling.
                if (dragging && sx > rightMenu.getMeasuredWidth() / 2) smoothOpenMenu(SwipeMenuRecyclerView.RIGHT_DIRECTION);
                else if (dragging && -sx > leftMenu.getMeasuredWidth() / 2) smoothOpenMenu(SwipeMenuRecyclerView.LEFT_DIRECTION);
                else smoothCloseMenu();
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
