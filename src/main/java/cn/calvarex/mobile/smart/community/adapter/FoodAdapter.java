/*
 * Binds each store record to one list row, showing its name, rating and icon, plus optional parts:
 * distance, average price per person, a nested list of privileges, a recommendation line and a
 * rest marker. Each optional part is shown or hidden from its own field on every bind, so a
 * recycled row does not keep the previous store's visibility. The privilege rows are drawn by the
 * inner PrivilegeAdapter, which is built fresh for each bound store.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.StoreModule;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class FoodAdapter extends BaseQuickAdapter<StoreModule.ObjectsBean> {
    public FoodAdapter(List<StoreModule.ObjectsBean> data) {
        super(R.layout.item_food_store, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, StoreModule.ObjectsBean objectsBean) {
        // A distance of -1 hides the label. The distance text is still set below, but it stays
        // invisible.
        if (objectsBean.dist == -1)
            // 距离为-1时，隐藏距离
            holder.setVisible(R.id.tv_distance, false);
        else
            holder.setVisible(R.id.tv_distance, true);
        // The distance is divided by 1000 and formatted with "#0.00", so 1534 becomes "距离1.53km"
        // and 500 becomes "距离0.50km", because the pattern keeps one integer digit.
        holder.setText(R.id.store_list_item_title, objectsBean.vcName)
                .setText(R.id.tv_distance, "距离" + new DecimalFormat("#0.00").format(objectsBean.dist / 1000.0) + "km")
                .setRating(R.id.store_list_item_rating, (float) objectsBean.fCommont);
        Picasso.with(mContext)
                .load(objectsBean.vcIcon)
                .fit()
                .placeholder(R.mipmap.ic_wait)
                .into((ImageView) holder.getView(R.id.store_list_item_image));

        // A price of 0 hides the price label. Any other value is appended as-is, before the "/人均"
        // suffix.
        if (objectsBean.fPrice != 0) {
            holder.setVisible(R.id.tv_price, true);
            holder.setText(R.id.tv_price, objectsBean.fPrice + "/人均");
        } else {
            holder.setVisible(R.id.tv_price, false);
        }
        // A null or empty policy list hides both the nested list and its divider line, ll_line.
        if (objectsBean.policyInf == null || objectsBean.policyInf.size() == 0) {
            ((RecyclerView) holder.getView(R.id.rv_privilege)).setVisibility(View.GONE);
            holder.getView(R.id.ll_line).setVisibility(View.GONE);
        } else {
            // A new adapter and a new layout manager are attached on every bind, so the nested
            // list always reflects this store's policies.
            PrivilegeAdapter adapter = new PrivilegeAdapter(objectsBean.policyInf);
            RecyclerView rvPrivilege = (RecyclerView) holder.getView(R.id.rv_privilege);
            holder.setVisible(R.id.ll_line, true);
            rvPrivilege.setVisibility(View.VISIBLE);
            rvPrivilege.setLayoutManager(new LinearLayoutManager(mContext));
            rvPrivilege.setAdapter(adapter);
        }
        if (!TextUtils.isEmpty(objectsBean.vcDetailInfo)) {
            holder.setVisible(R.id.tv_detail_info, true);
            holder.setText(R.id.tv_detail_info, "推荐理由：" + objectsBean.vcDetailInfo);
        } else {
            holder.getView(R.id.tv_detail_info).setVisibility(View.GONE);
        }
        // Only a status of 3 shows the rest image. Other statuses use INVISIBLE rather than GONE,
        // so the image still takes up its space.
        if (objectsBean.nStatus == 3) {
            holder.getView(R.id.iv_rest).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_rest).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each privilege row shows its policy type and its memo.
     */
    class PrivilegeAdapter extends BaseQuickAdapter<StoreModule.ObjectsBean.PolicyInfBean> {
        public PrivilegeAdapter(List<StoreModule.ObjectsBean.PolicyInfBean> data) {
            super(R.layout.item_privilege, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, StoreModule.ObjectsBean.PolicyInfBean policyInfBean) {
            baseViewHolder.setText(R.id.tv_type, policyInfBean.vcType)
                    .setText(R.id.tv_tv_vcmemo, policyInfBean.vcMemo);
        }
    }
}
