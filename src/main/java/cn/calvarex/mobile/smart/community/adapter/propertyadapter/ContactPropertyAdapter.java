/*
 * Lists property contacts: convert, run by the base adapter once per item on the layout passed to
 * the constructor, writes the contact person's name into village_name and the phone number into
 * village_tel, both unformatted.
 */
package cn.calvarex.mobile.smart.community.adapter.propertyadapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.VillageTelInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactPropertyAdapter extends BaseQuickAdapter<VillageTelInfo.ObjectsBean> {


    public ContactPropertyAdapter(int layoutResId, List<VillageTelInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VillageTelInfo.ObjectsBean objectsBean) {
        baseViewHolder.setText(R.id.village_name, objectsBean.vcLinkMan);
        baseViewHolder.setText(R.id.village_tel, objectsBean.vcLinkTel);
    }
}
