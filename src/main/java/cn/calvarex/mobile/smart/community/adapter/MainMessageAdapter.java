/*
 * Fills each message row with its title, time and content, all taken directly from the row bean,
 * in a layout chosen by the caller.
 */
package cn.calvarex.mobile.smart.community.adapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MainMessageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainMessageAdapter extends BaseQuickAdapter<MainMessageInfo.RowsBean> {
    public MainMessageAdapter(int layoutResId, List<MainMessageInfo.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MainMessageInfo.RowsBean rowsBean) {
        baseViewHolder.setText(R.id.main_message_title,rowsBean.vcTitle);
        // dtReg is shown exactly as received, with no date formatting.
        baseViewHolder.setText(R.id.main_message_time,rowsBean.dtReg);
        baseViewHolder.setText(R.id.main_message_content,rowsBean.vcContent);
    }
}
