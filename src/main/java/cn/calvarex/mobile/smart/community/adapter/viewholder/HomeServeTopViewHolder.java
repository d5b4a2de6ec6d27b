/*
 * Holds the serve-top row view. showView receives the context and the serve-top list, but its body
 * is empty, so binding leaves the view as it was inflated.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.calvarex.mobile.smart.community.model.MainInfo;

import java.util.List;

public class HomeServeTopViewHolder extends RecyclerView.ViewHolder {
    public HomeServeTopViewHolder(View view) {
        super(view);

    }

    public void showView(Context context,List<MainInfo.ObjectBean.ServeTopBean> serveTop){

    }

}
