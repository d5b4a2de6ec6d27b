/*
 * Feeds a list of regional news items to a RecyclerView, choosing one of three row layouts by how
 * many image URLs an item has. getItemViewType classifies each item, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder casts the holder back by the same
 * classification and hands it the context and item to draw itself.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.viewholder.MoreNewsNoPicViewHolder;
import cn.calvarex.mobile.smart.community.adapter.viewholder.MoreNewsOnePicViewHolder;
import cn.calvarex.mobile.smart.community.adapter.viewholder.MoreNewsThreeicViewHolder;
import cn.calvarex.mobile.smart.community.model.MoreNewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多的地区新闻adapter
 */

public class MoreNewsAdapter extends RecyclerView.Adapter {


    /**
     * Each code maps to one layout and holder class in onCreateViewHolder and to one cast in
     * onBindViewHolder, so adding a type means touching all three methods.
     */
    private static final int TYPE_NEWS_NOPIC = 1001;
    private static final int TYPE_NEWS_ONEPIC = 1002;
    private static final int TYPE_NEWS_THREEPIC = 1003;

    private List<MoreNewsBean.ObjectsBean> mData;
    private final Context mContext;

    public MoreNewsAdapter(List<MoreNewsBean.ObjectsBean> data, Context context) {
        super();
        this.mData = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_NEWS_NOPIC:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news_nopic, parent, false);
                holder = new MoreNewsNoPicViewHolder(itemView);
                break;
            case TYPE_NEWS_ONEPIC:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news_onepic, parent, false);
                holder = new MoreNewsOnePicViewHolder(itemView);
                break;
            case TYPE_NEWS_THREEPIC:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news_threepic, parent, false);
                holder = new MoreNewsThreeicViewHolder(itemView);
                break;
        }
        // Only the three codes from getItemViewType reach the switch, so holder is set by the time
        // it returns.
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Recomputing the type from the same item keeps the cast in step with the holder class
        // built in onCreateViewHolder.
        int itemViewType = getItemViewType(position);

        if (itemViewType == TYPE_NEWS_ONEPIC) {

            ((MoreNewsOnePicViewHolder) holder).showView(mContext, mData.get(position));
        } else if (itemViewType == TYPE_NEWS_NOPIC) {

            ((MoreNewsNoPicViewHolder) holder).showView(mContext, mData.get(position));
        } else if (itemViewType == TYPE_NEWS_THREEPIC) {
            ((MoreNewsThreeicViewHolder) holder).showView(mContext, mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // No list or an empty one gives the text-only layout, one or two URLs the single-picture
        // layout, three or more the three-picture layout; for example two URLs give
        // TYPE_NEWS_ONEPIC.
        List<String> str = mData.get(position).vcIconUrl;
        if (str == null || str.size() == 0) {
            return TYPE_NEWS_NOPIC;
        } else {
            if (str.size() < 3) {
                return TYPE_NEWS_ONEPIC;
            } else {
                return TYPE_NEWS_THREEPIC;
            }
        }
    }


    public List<MoreNewsBean.ObjectsBean> getData() {
        return mData;
    }

    /**
     * Swaps the list reference without notifying, so the caller must refresh the view afterwards.
     */
    public void setData(ArrayList<MoreNewsBean.ObjectsBean> data) {
        this.mData = data;
    }

}
