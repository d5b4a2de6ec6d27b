/*
 * Lists the user's submitted items, one row each, binding only the item's vcTitle into the row's
 * title view.
 */
package cn.calvarex.mobile.smart.community.adapter.convenienceadapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MySubmitedActionInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyPublicFeelingAdapter extends BaseQuickAdapter<MySubmitedActionInfo.ObjectsBean> {

    public MyPublicFeelingAdapter(int layoutResId, List<MySubmitedActionInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MySubmitedActionInfo.ObjectsBean objectsBean) {
        baseViewHolder.setText(R.id.item_my_public_fell_title, objectsBean.vcTitle);
    }
}
