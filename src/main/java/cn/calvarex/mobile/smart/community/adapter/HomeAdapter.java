/*
 * Drives the home screen as a fixed list of five rows, in order: a picture banner, an icon table,
 * a serve-top section, a news tab row and a news pager row. getItemViewType maps each position to
 * a type, onCreateViewHolder inflates the matching holder, and onBindViewHolder hands that holder
 * its part of the shared MainInfo.ObjectBean. Only the first three rows get data here. The tab and
 * pager holders are created but receive nothing in this adapter. The table row also takes
 * localModules, which is null until setLocalModules is called.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.base.BaseAdapter;
import cn.calvarex.mobile.smart.community.adapter.viewholder.HomeNewsTabHolder;
import cn.calvarex.mobile.smart.community.adapter.viewholder.HomeNewsVpHolder;
import cn.calvarex.mobile.smart.community.adapter.viewholder.HomePicViewHolder;
import cn.calvarex.mobile.smart.community.adapter.viewholder.HomeServeTopViewHolder;
import cn.calvarex.mobile.smart.community.adapter.viewholder.HomeTableViewHolder;
import cn.calvarex.mobile.smart.community.model.MainInfo;

import java.util.List;

public class HomeAdapter extends BaseAdapter {

    /**
     * Each view-type constant matches exactly one row position, 0 to 4.
     */
    private static final int TYPE_HEAD_PIC = 0;
    private static final int TYPE_TABLE_ICON = 1;
    private static final int TYPE_SERVETOP = 2;
    private static final int TYPE_NEWS_CLASS = 3;
    private static final int TYPE_NEWS = 4;
    /**
     * This is the caller's object, held by reference. addNews changes its news list in place.
     */
    private MainInfo.ObjectBean data;
    private List<MainInfo.ObjectBean.ModuleBean> localModules;

    public void setLocalModules(List<MainInfo.ObjectBean.ModuleBean> localModules) {
        this.localModules = localModules;
    }

    public HomeAdapter(Context context, MainInfo.ObjectBean data) {
        super(context);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type leaves holder null, and null is returned.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_HEAD_PIC:
                // The banner is inflated with no parent, so the layout_* attributes on its root
                // are ignored, unlike the other rows, which pass parent with attachToRoot false.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pic, null);
                holder = new HomePicViewHolder(view);
                break;
            case TYPE_TABLE_ICON:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_table, parent, false);
                holder = new HomeTableViewHolder(view, context);
                break;
            case TYPE_SERVETOP:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_servetop, parent, false);
                holder = new HomeServeTopViewHolder(view);
                break;
            case TYPE_NEWS_CLASS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tab, parent, false);
                holder = new HomeNewsTabHolder(view);
                break;
            case TYPE_NEWS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_viewpager, parent, false);
                holder = new HomeNewsVpHolder(view);
                break;
        }
        return holder;
    }

    /**
     * This overload does nothing. All binding happens in the two-argument override below.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object o) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The types TYPE_NEWS_CLASS and TYPE_NEWS have no case, so rows 3 and 4 are not bound
        // here.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_HEAD_PIC:
                ((HomePicViewHolder) holder).showViews(data.advertise);
                break;
            case TYPE_TABLE_ICON:
                ((HomeTableViewHolder) holder).showView(localModules, data.module);
                break;
            case TYPE_SERVETOP:
                ((HomeServeTopViewHolder) holder).showView(context, data.serveTop);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count stays at five no matter how much data there is. Adding news does not add rows.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 4, and any position above it, falls to the default, TYPE_NEWS.
        int type = TYPE_NEWS;
        switch (position) {
            case 0:
                type = TYPE_HEAD_PIC;
                break;
            case 1:
                type = TYPE_TABLE_ICON;
                break;
            case 2:
                type = TYPE_SERVETOP;
                break;
            case 3:
                type = TYPE_NEWS_CLASS;
                break;
            default:
                type = TYPE_NEWS;
                break;
        }
        return type;
    }

    /**
     * This expects data.news to be non-null. It appends to that shared list and then redraws all
     * five rows.
     */
    public void addNews(List<MainInfo.ObjectBean.NewsBean> news) {
        data.news.addAll(news);
        notifyDataSetChanged();
    }
}
