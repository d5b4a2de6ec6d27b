/*
 * Base class for RecyclerView adapters over a List<T>. getItemCount and getItem read the list.
 * onBindViewHolder installs click and long-click listeners, then calls the abstract three-argument
 * onBindViewHolder with getItem(position). Subclasses can override getItemCount and getItem to add
 * extra cells. The constructors and setDatas replace a null list with an empty ArrayList.
 */
package cn.calvarex.mobile.smart.community.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类: 持有数据列表, 绑定时交给子类该行的数据, 并分发条目的点击与长按
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Subclasses use this for image loading, and it is also used to build inflater.
     */
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * 传入的列表本身, 调用者修改它后notifyDataSetChanged即可刷新
     */
    protected List<T> datas;
    /**
     * While this is null, taps on rows are ignored.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseAdapter(Context context) {
        this(context, null);
    }

    public BaseAdapter(Context context, List<T> datas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        // The whole list is redrawn because the new data may differ in every row.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // The listeners read holder.getAdapterPosition when tapped, so the reported position stays
        // right after rows are inserted or removed without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                    // Returning true consumes the long press, so no click follows it. Returning
                    // false with no listener leaves the view to its default handling.
                    return true;
                }
                return false;
            }
        });
        // This passes getItem(position), so a subclass that overrides getItem changes what every
        // row receives.
        onBindViewHolder(holder, position, getItem(position));
    }

    /**
     * 绑定一行, data为该行的数据
     */
    public abstract void onBindViewHolder(VH holder, int position, T data);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
