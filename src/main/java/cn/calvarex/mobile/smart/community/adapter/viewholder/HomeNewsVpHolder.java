/*
 * Wraps an item view as a RecyclerView holder without binding any data to it.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeNewsVpHolder extends RecyclerView.ViewHolder {
    public HomeNewsVpHolder(View view) {
        super(view);

    }
}
