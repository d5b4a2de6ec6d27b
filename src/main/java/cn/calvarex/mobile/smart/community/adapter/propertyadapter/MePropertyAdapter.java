/*
 * Lists the user's house records in a swipe-menu RecyclerView. Each row shows the village name,
 * two spaces, and the three house parts run together. Example: village "Park" with parts "B", "2"
 * and "301" reads "Park  B2301". A tap passes the row's current adapter position to the listener
 * set through setOnItemClickListener.
 */
package cn.calvarex.mobile.smart.community.adapter.propertyadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.listener.OnItemClickListener;
import cn.calvarex.mobile.smart.community.model.GetUserHouse;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

/**
 * The user's bound houses, one swipe-menu row each showing the village and the house.
 */
public class MePropertyAdapter extends SwipeMenuAdapter<MePropertyAdapter.DefaultViewHolder> {

    /**
     * This may be null, in which case the list shows no rows.
     */
    private final List<GetUserHouse.ObjectsBean> mUserHouseInfo;
    private OnItemClickListener mOnItemClickListener;

    public MePropertyAdapter(List<GetUserHouse.ObjectsBean> userHouseInfo) {
        mUserHouseInfo = userHouseInfo;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mUserHouseInfo == null ? 0 : mUserHouseInfo.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent still
        // supplies the layout parameters.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_areas_manage, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        GetUserHouse.ObjectsBean house = mUserHouseInfo.get(position);
        // String concatenation turns a null part into the text "null", and the parts are joined
        // with no separator between them.
        holder.village.setText(house.vcVillageName + "  " + house.vcflag1 + house.vcflag2 + house.vcflag3);
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView village;

        DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            village = (TextView) itemView.findViewById(R.id.item_select_areas_manage_village);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed. It is passed on unchanged.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
