/*
 * A RecyclerView holder that wraps a given view and adds no behaviour.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeNewsTabHolder extends RecyclerView.ViewHolder {

    public HomeNewsTabHolder(View view) {
        super(view);

    }
}
