package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.StickyListBean;
import cn.calvarex.mobile.smart.community.stickyListHeaders.StickyListHeadersAdapter;

import java.util.List;

/**
 * Integral records grouped by section; a section's header shows the total that its first row
 * carries (YM). With no records (detailsSize 0) the list holds one row that only carries the
 * total, and that row stays hidden.
 */
public class IntegralStickylistAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private final LayoutInflater inflater;
    private final List<StickyListBean> list;
    private final int detailsSize;

    public IntegralStickylistAdapter(Context context, List<StickyListBean> list, int detailsSize) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.detailsSize = detailsSize;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public StickyListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_integral, parent, false);
        }
        StickyListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.integral_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.integral_time)).setText(bean.getTime());
        ((TextView) convertView.findViewById(R.id.integral_count)).setText(bean.getCount());
        convertView.setVisibility(detailsSize == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_integral_head, parent, false);
        }
        // Rows loaded later carry no total, so the header reads it from the section's first row.
        int first = position;
        while (first > 0 && getHeaderId(first - 1) == getHeaderId(position)) {
            first--;
        }
        ((TextView) convertView.findViewById(R.id.integral_total)).setText(list.get(first).getYM());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        return list.get(position).getSection();
    }
}
