/*
 * Adapter for the options of a drop-down menu. Each row shows one string; the row at
 * checkItemPosition is drawn in the drop_down_selected colour and every other row in grey.
 * setCheckItem moves the mark and redraws, and a position outside the list leaves no row marked.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calvarex.mobile.smart.community.activity.R;

import java.util.List;

/**
 * Text list of a drop-down menu; the checked row is shown in the selected colour.
 */
public class ListDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * Because this starts at 0, the first option looks chosen before any selection is made.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // A full redraw lets both the previously checked row and the newly checked row change
        // colour.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_menu1_right, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.menu1_right_text);
        text.setText(list.get(position));
        // The colour is set on every bind because rows are recycled. Otherwise a row that was
        // checked earlier would keep the selected colour.
        text.setTextColor(position == checkItemPosition
                ? context.getResources().getColor(R.color.drop_down_selected) : Color.parseColor("#737373"));
        return convertView;
    }
}
