/*
 * Lists plain strings, one row each, by inflating item_life_recycleviewhead and putting the row's
 * string into its text view. The base class is typed with String and the nested ViewHolder, so the
 * three-argument bind receives the string and the typed holder without casting. The holder finds
 * its views once, when it is created, and keeps them for reuse.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.base.BaseAdapter;

import java.util.List;

public class LifeRecycleViewHeadAdapter extends BaseAdapter<String, LifeRecycleViewHeadAdapter.ViewHolder> {


    public LifeRecycleViewHeadAdapter(Context context, List<String> strings) {
        super(context, strings);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_life_recycleviewhead, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LifeRecycleViewHeadAdapter.ViewHolder holder, int position, String s) {
        holder.mLifeRVHeadText.setText(s);
    }

    /**
     * Static, so it holds no reference to the adapter. It keeps the row's text and image views so
     * they are looked up only once.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mLifeRVHeadText;
        public ImageView mmLifeRVHeadImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mLifeRVHeadText = (TextView) itemView.findViewById(R.id.mLifeRVHead_Text);
            mmLifeRVHeadImg = (ImageView) itemView.findViewById(R.id.mLifeRVHead_Img);
        }
    }
}
