/*
 * Lists selectable areas, each row showing the area name above its address. BaseAdapter supplies
 * the inflater and hands the row's AreaInfo.ObjectsBean to the three-argument onBindViewHolder.
 * The ViewHolder fills its two TextViews through ButterKnife.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.base.BaseAdapter;
import cn.calvarex.mobile.smart.community.model.AreaInfo;

public class SelectPlaceAdapter
        extends BaseAdapter<AreaInfo.ObjectsBean, SelectPlaceAdapter.ViewHolder> {

    public SelectPlaceAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflater comes from BaseAdapter, which is built with the Context passed to the
        // constructor.
        View contextView = inflater.inflate(R.layout.item_select_area, parent, false);
        return new ViewHolder(contextView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, AreaInfo.ObjectsBean data) {
        holder.nameText.setText(data.getVcArea());
        holder.addressText.setText(data.getVcAddress());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_area_item_name)
        TextView nameText;
        @BindView(R.id.select_area_item_address)
        TextView addressText;

        ViewHolder(View convertView) {
            super(convertView);
            // ButterKnife.bind runs SelectPlaceAdapter$ViewHolder_ViewBinding, which assigns
            // nameText and addressText before any bind call uses them.
            ButterKnife.bind(this, convertView);
        }
    }
}
