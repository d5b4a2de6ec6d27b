/*
 * Feeds a grid of images from a list of URLs. The count and the items come straight from that
 * list. getView reuses the recycled cell if one is given and loads the URL into its image with
 * Picasso. A waiting image shows while loading, and a no-picture image shows on failure.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Image grid of a shop post or comment, one cell per picture URL.
 */
public class DynamicSateGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> urlArray;

    public DynamicSateGridViewAdapter(Context context, List<String> urlArray) {
        this.context = context;
        this.urlArray = urlArray;
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size is read directly.
        return urlArray.size();
    }

    @Override
    public String getItem(int position) {
        return urlArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        }
        // fit waits for the ImageView's measured size, and centerCrop fills it without distortion
        // by cropping the overflow. Loading into a reused view replaces any earlier Picasso
        // request on it.
        Picasso.with(context).load(urlArray.get(position)).placeholder(R.mipmap.ic_wait).error(R.mipmap.nopic)
                .fit().centerCrop().into((ImageView) convertView.findViewById(R.id.iv_image));
        return convertView;
    }
}
