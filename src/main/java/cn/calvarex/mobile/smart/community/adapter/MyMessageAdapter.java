/*
 * Fills message rows through BaseQuickAdapter's per-item convert, writing an item's vcAdmin,
 * vcTitle and dtReg strings into three text views.
 */
package cn.calvarex.mobile.smart.community.adapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.GetMyMessageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<GetMyMessageInfo.ObjectsBean> {


    /**
     * The caller picks the row layout, which must contain my_message_name, my_message_title and
     * my_message_time.
     */
    public MyMessageAdapter(int layoutResId, List<GetMyMessageInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetMyMessageInfo.ObjectsBean objectsBean) {

        baseViewHolder.setText(R.id.my_message_name, objectsBean.vcAdmin);
        baseViewHolder.setText(R.id.my_message_title, objectsBean.vcTitle);
        baseViewHolder.setText(R.id.my_message_time, objectsBean.dtReg);
    }
}
