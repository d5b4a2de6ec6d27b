/*
 * Shows one picture per row. convert loads each URL with Glide into the row's image view, with a
 * waiting image while loading and a no-picture image on failure. Glide.with(mContext) ties the
 * requests to that context, and loading into a recycled view replaces its earlier request.
 */
package cn.calvarex.mobile.smart.community.adapter.propertyadapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The pictures of a repair request or suggestion, one per row, between the record's header and
 * footer views.
 */
public class MyMaintenanceDetailsAdapter extends BaseQuickAdapter<String> {
    public MyMaintenanceDetailsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String url) {
        Glide.with(mContext)
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_wait).error(R.mipmap.nopic))
                .into((ImageView) baseViewHolder.getView(R.id.item_my_maintenance_details_img));
    }
}
