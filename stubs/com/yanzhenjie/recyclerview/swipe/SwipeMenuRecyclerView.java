// Stand-in for SwipeRecyclerView 1.0's SwipeMenuRecyclerView: a RecyclerView whose rows (from a SwipeMenuAdapter) swipe open to menus that report taps.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int RIGHT_DIRECTION = -1, LEFT_DIRECTION = 1;
    SwipeMenuCreator creator;
    OnSwipeMenuItemClickListener menuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void smoothOpenRightMenu(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null && holder.itemView instanceof SwipeMenuLayout)
            ((SwipeMenuLayout) holder.itemView).smoothOpenMenu(RIGHT_DIRECTION);
    }
}
