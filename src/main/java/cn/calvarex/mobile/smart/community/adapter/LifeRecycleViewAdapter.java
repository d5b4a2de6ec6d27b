/*
 * Shows a header row at position 0, filled from the string list listData, followed by one row per
 * notice. getItemCount adds one for the header. getItem returns null for the header and shifts
 * every later position back by one. getItemViewType picks the header only at position 0. Binding
 * casts the holder, and for notice rows the passed object, to match the row's type.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.base.BaseAdapter;
import cn.calvarex.mobile.smart.community.adapter.viewholder.LifeHeadViewHolder;
import cn.calvarex.mobile.smart.community.adapter.viewholder.LifeItemViewHolder;
import cn.calvarex.mobile.smart.community.model.Notice;

import java.util.List;

public class LifeRecycleViewAdapter extends BaseAdapter {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;
    private List<String> listData;


    public LifeRecycleViewAdapter(Context context, List<Notice.ObjectsBean> list, List<String> listData) {
        super(context, list);
        // The strings are kept separately and go only to the header row.
        this.listData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == TYPE_HEAD) {
            view = inflater.inflate(R.layout.item_life_table, parent, false);
            holder = new LifeHeadViewHolder(view, context);
        } else {
            view = inflater.inflate(R.layout.item_life_news, parent, false);
            holder = new LifeItemViewHolder(view, context);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object object) {
        // The header ignores the passed object. Item rows cast it to Notice.ObjectsBean.
        if (getItemViewType(position) == TYPE_HEAD) {
            LifeHeadViewHolder headHolder = (LifeHeadViewHolder) holder;
            headHolder.showView(listData);
        } else {
            LifeItemViewHolder itemHolder = (LifeItemViewHolder) holder;
            itemHolder.showView((Notice.ObjectsBean) object);
        }
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the header, so it has no item. Position n returns base item n - 1, so
        // position 1 gives the first notice.
        if (position == 0) {
            return null;
        } else {
            return super.getItem(position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header. An empty list shows only the header.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

}
