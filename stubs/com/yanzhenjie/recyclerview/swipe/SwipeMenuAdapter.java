// Stand-in for SwipeRecyclerView 1.0's SwipeMenuAdapter: wraps each row's content with the menus the list's SwipeMenuCreator makes for it.
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView) {
            SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) parent;
            if (list.creator != null) {
                SwipeMenu left = new SwipeMenu(), right = new SwipeMenu();
                list.creator.onCreateMenu(left, right, viewType);
                if (!left.items.isEmpty() || !right.items.isEmpty())
                    content = new SwipeMenuLayout(list, content, left, right);
            }
        }
        return onCompatCreateViewHolder(content, viewType);
    }

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);
}
