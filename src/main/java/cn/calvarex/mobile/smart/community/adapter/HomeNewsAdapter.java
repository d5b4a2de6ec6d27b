/*
 * Shows a news list plus one footer row after the last item, choosing each row's layout from how
 * many image URLs the item has. getItemCount adds one row for the footer. getItemViewType treats
 * the last position as the footer and sorts the other rows by vcIconUrl size. onCreateViewHolder
 * and onBindViewHolder then switch on that type. The list is held by reference, and getData
 * returns it unchanged.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.viewholder.HomeNewsNoPicViewHolder;
import cn.calvarex.mobile.smart.community.adapter.viewholder.HomeNewsOnePicViewHolder;
import cn.calvarex.mobile.smart.community.adapter.viewholder.HomeNewsThreeicViewHolder;
import cn.calvarex.mobile.smart.community.model.NewsInfo;

import java.util.List;

public class HomeNewsAdapter extends RecyclerView.Adapter {
    /**
     * The news types start at 1001 so that they never clash with TYPE_FOOTER, which is 1.
     */
    private static final int TYPE_NEWS_NOPIC = 1001;
    private static final int TYPE_NEWS_ONEPIC = 1002;
    private static final int TYPE_NEWS_THREEPIC = 1003;
    /**
     * This value serves both as the footer's view type and as the number of extra rows, as seen in
     * getItemViewType's check position + TYPE_FOOTER == getItemCount().
     */
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    private final Context mContext;
    private final List<NewsInfo.ObjectsBean.AreaNewsBean> mData;

    public HomeNewsAdapter(List<NewsInfo.ObjectsBean.AreaNewsBean> areaNews, Context context) {
        mData = areaNews;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_NEWS_NOPIC:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news_nopic, parent, false);
                holder = new HomeNewsNoPicViewHolder(view);
                break;
            case TYPE_NEWS_ONEPIC:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news_onepic, parent, false);
                holder = new HomeNewsOnePicViewHolder(view);
                break;
            case TYPE_NEWS_THREEPIC:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news_threepic, parent, false);
                holder = new HomeNewsThreeicViewHolder(view);
                break;
            // The footer is inflated with the adapter's own context rather than the parent's
            // context.
            case TYPE_FOOTER:
                View footView = LayoutInflater.from(mContext)
                        .inflate(R.layout.view_homenewsbottom, parent, false);
                holder = new FootHolder(footView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Data rows come before the footer, so the position indexes mData directly with no offset.
        // On each bind the footer's text is cleared to empty.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NEWS_ONEPIC)
            ((HomeNewsOnePicViewHolder) holder).showView(mContext, mData.get(position));
        else if (viewType == TYPE_NEWS_NOPIC)
            ((HomeNewsNoPicViewHolder) holder).showView(mContext, mData.get(position));
        else if (viewType == TYPE_NEWS_THREEPIC)
            ((HomeNewsThreeicViewHolder) holder).showView(mContext, mData.get(position));
        else if (viewType == TYPE_FOOTER) {
            ((FootHolder) holder).textViewFoot.setText("");
        }


    }


    @Override
    public int getItemCount() {
        // With a null list there is only the footer. Position 0 is then 0 + 1 == 1, so mData is
        // never read.
        if (mData == null)
            return 1;
        else
            return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 news items the count is 4, and position 3 becomes the footer.
        int type = TYPE_NEWS_NOPIC;
        //动态加载类型
        if (position + TYPE_FOOTER == getItemCount()) {
            type = TYPE_FOOTER;
        } else {
            // A null or empty URL list gives the no-picture layout, 1 or 2 URLs give the
            // one-picture layout, and 3 or more give the three-picture layout.
            List<String> imgs = mData.get(position).vcIconUrl;
            if (imgs == null || imgs.size() == 0) {
                type = TYPE_NEWS_NOPIC;
            } else if (imgs.size() < 3) {
                type = TYPE_NEWS_ONEPIC;
            } else
                type = TYPE_NEWS_THREEPIC;
        }
        return type;
    }

    /**
     * Returns the same list the adapter draws from. Changes made through it appear only after the
     * caller notifies the adapter.
     */
    public List<NewsInfo.ObjectsBean.AreaNewsBean> getData() {
        return mData;
    }

    /**
     * 底部view
     */
    class FootHolder extends RecyclerView.ViewHolder {
        public TextView textViewFoot;

        public FootHolder(View itemView) {
            super(itemView);
            // text1 is the footer's only looked-up view, and binding clears its text.
            textViewFoot = (TextView) itemView.findViewById(R.id.text1);
        }
    }
}
