// Stand-in for BaseRecyclerViewAdapterHelper 1.x's BaseQuickAdapter: inflates one layout per row, binds it through convert(), with header/footer/empty rows and click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's 1.x adapter, which also offers a load-more row and item animations, this
 * stub has neither: its rows are only one header box, then the data rows or the single empty row,
 * then one footer box.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected static final int HEADER_VIEW = 0x00000111, EMPTY_VIEW = 0x00000555, FOOTER_VIEW = 0x00000333;
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private LinearLayout mHeaderLayout, mFooterLayout;
    private View mEmptyView;
    private OnRecyclerViewItemClickListener mItemClickListener;
    private OnRecyclerViewItemChildClickListener mChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        int start = getHeaderLayoutCount() + mData.size();
        mData.addAll(data);
        if (mData.size() == data.size()) notifyDataSetChanged(); // the empty row gives way to the data
        else notifyItemRangeInserted(start, data.size());
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        mHeaderLayout = addTo(mHeaderLayout, header);
    }

    public void addFooterView(View footer) {
        mFooterLayout = addTo(mFooterLayout, footer);
    }

    private LinearLayout addTo(LinearLayout box, View v) {
        if (box == null) {
            box = new LinearLayout(v.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        box.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        notifyDataSetChanged();
        return box;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null ? 0 : 1;
    }

    private boolean showEmpty() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + (showEmpty() ? 1 : mData.size()) + (mFooterLayout == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        int h = getHeaderLayoutCount();
        if (position < h) return HEADER_VIEW;
        if (showEmpty()) return position == h ? EMPTY_VIEW : FOOTER_VIEW;
        return position - h < mData.size() ? getDefItemViewType(position - h) : FOOTER_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW: return new BaseViewHolder(detach(mHeaderLayout));
            case EMPTY_VIEW: return new BaseViewHolder(detach(mEmptyView));
            case FOOTER_VIEW: return new BaseViewHolder(detach(mFooterLayout));
            default:
                final BaseViewHolder holder = onCreateDefViewHolder(parent, viewType);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null)
                            mItemClickListener.onItemClick(v, holder.getLayoutPosition() - getHeaderLayoutCount());
                    }
                });
                return holder;
        }
    }

    private static View detach(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        return v;
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(getItemView(mLayoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == EMPTY_VIEW || type == FOOTER_VIEW) return;
        onBindDefViewHolder(holder, mData.get(position - getHeaderLayoutCount()));
    }

    protected void onBindDefViewHolder(BaseViewHolder holder, T item) {
        convert(holder, item);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        mChildClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Given to BaseViewHolder.setOnClickListener; reports the tapped child with its row's data position. */
    public class OnItemChildClickListener implements View.OnClickListener {
        BaseViewHolder mViewHolder;

        @Override
        public void onClick(View v) {
            if (mChildClickListener != null && mViewHolder != null)
                mChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, mViewHolder.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
}
