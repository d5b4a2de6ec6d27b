/*
 * Holds no data and shows an inflated empty_view layout as the list's empty view; any string item
 * added later is shown in tv_empty of the same layout.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cn.calvarex.mobile.smart.community.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EnptyViewAdapter extends BaseQuickAdapter<String> {

    public EnptyViewAdapter(Context context, RecyclerView rvNews) {
        super(R.layout.empty_view, null);
        // Inflating against rvNews without attaching gives the view the list's layout params.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, rvNews, false);

        setEmptyView(emptyView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_empty,s);
    }
}
