/*
 * Lists the user's shop applications in a swipe-menu RecyclerView. Each row's view type is the
 * application's nStatus, and the VIEW_TYPE_MENU constants name those status values. Rows are
 * inflated from one layout and filled by DefaultViewHolder.setData, which also picks a status
 * badge; row taps go to the OnItemClickListener by adapter position.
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
import cn.calvarex.mobile.smart.community.listener.OnItemClickListener;
import cn.calvarex.mobile.smart.community.model.MyShopInfo;

import com.squareup.picasso.Picasso;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class MyApplyShopAdapter extends SwipeMenuAdapter<MyApplyShopAdapter.DefaultViewHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<MyShopInfo.ObjectsBean> mApplyShopInfo;

    /**
     * These values equal the nStatus codes 0 to 3 that getItemViewType returns and setData
     * switches on.
     */
    public static final int VIEW_TYPE_MENU_AUDITING = 0;
    public static final int VIEW_TYPE_MENU_BUSINESS= 1;
    public static final int VIEW_TYPE_MENU_Default = 2;
    public static final int VIEW_TYPE_MENU_REST = 3;


    public MyApplyShopAdapter(Context context, List<MyShopInfo.ObjectsBean> applyShopInfo) {
        mContext = context;
        mApplyShopInfo = applyShopInfo;
    }

    /**
     * Set OnItemClickListener.
     *
     * @param onItemClickListener listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return mApplyShopInfo.get(position).nStatus;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but getItemViewType and binding still read it without
        // a check.
        return mApplyShopInfo == null ? 0 : mApplyShopInfo.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        View contentView;

        // Every status uses the same layout; status only changes the badge image set in setData.
        contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myapplyshop, parent, false);

        return contentView;
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        DefaultViewHolder defaultViewHolder = new DefaultViewHolder(realContentView);
        // The listener is copied into each holder when the holder is created, so
        // setOnItemClickListener must be called before the first rows are built; holders made
        // earlier keep the old listener.
        defaultViewHolder.mOnItemClickListener = mOnItemClickListener;
        return defaultViewHolder;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        holder.setData(mContext, mApplyShopInfo, position);
    }

    /**
     * 默认的ViewHolder。
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView myShopUserName;
        TextView myShopClassify;
        TextView myShopTime;
        ImageView myShopPic;
        ImageView myShopStatus;
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target and is routed to onClick below.
            itemView.setOnClickListener(this);

            myShopUserName = (TextView) itemView.findViewById(R.id.my_apply_shop_name);
            myShopClassify = (TextView) itemView.findViewById(R.id.my_apply_shop_classify);
            myShopTime = (TextView) itemView.findViewById(R.id.my_apply_shop_time);
            myShopPic = (ImageView) itemView.findViewById(R.id.my_apply_shop_pic);
            myShopStatus = (ImageView) itemView.findViewById(R.id.my_apply_shop_status);
        }

        /**
         * Reads every field from the list at position, so the list passed in must be the same one
         * the adapter counts.
         */
        public void setData(Context mContext, List<MyShopInfo.ObjectsBean> mApplyShopInfo, int position){

            myShopUserName.setText(mApplyShopInfo.get(position).vcName);
            myShopClassify.setText(mApplyShopInfo.get(position).vcTypeName);
            myShopTime.setText(mApplyShopInfo.get(position).dtReg);
            // vcIcon must not be null. An empty icon skips the load and clears the picture left
            // by a recycled row.
            if (!mApplyShopInfo.get(position).vcIcon.isEmpty()) {

                Picasso.with(mContext).load(mApplyShopInfo.get(position).vcIcon).fit().error(R.mipmap.nopic).into(myShopPic);
            } else {
                Picasso.with(mContext).cancelRequest(myShopPic);
                myShopPic.setImageDrawable(null);
            }
            // Status values outside 0 to 3 set no background, so a recycled row keeps the badge of
            // the item it showed before.
            switch (mApplyShopInfo.get(position).nStatus) {
                case 0:
                    myShopStatus.setBackgroundResource(R.mipmap.shop_auditing);
                    break;
                case 1:
                    myShopStatus.setBackgroundResource(R.mipmap.shop_serve);
                    break;
                case 2:
                    myShopStatus.setBackgroundResource(R.mipmap.shop_deful);
                    break;
                case 3:
                    myShopStatus.setBackgroundResource(R.mipmap.shop_rest);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so the listener gets the row's current
            // index even after inserts or removals above it.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }

}
