/*
 * Binds guide categories: each row shows an image, the category name and the department name.
 */
package cn.calvarex.mobile.smart.community.adapter.convenienceadapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.GetGuideTypeInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WorkProcessAdapter extends BaseQuickAdapter<GetGuideTypeInfo.ObjectsBean> {
    public WorkProcessAdapter(int layoutResId, List<GetGuideTypeInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetGuideTypeInfo.ObjectsBean objectsBean) {
        // Null and empty URLs both fall back to usernopic, the same drawable shown when a download
        // fails, so missing and broken images look alike. Cancelling first stops an earlier load
        // on the recycled view from overwriting the fallback.
        if (objectsBean.vcImgUrl != null && !objectsBean.vcImgUrl.isEmpty()){
            Picasso.with(mContext).load(objectsBean.vcImgUrl).error(R.mipmap.usernopic).into(((ImageView) baseViewHolder.getView(R.id.item_work_process_img)));
        } else {
            ImageView img = baseViewHolder.getView(R.id.item_work_process_img);
            Picasso.with(mContext).cancelRequest(img);
            img.setImageResource(R.mipmap.usernopic);
        }
        baseViewHolder.setText(R.id.item_work_process_title,objectsBean.vcCategoryName);
        baseViewHolder.setText(R.id.item_work_process_type,objectsBean.vcDeptName);
    }
}
