/*
 * Fills each profile row with an icon loaded by Picasso and a place name. The two icon branches
 * keep a recycled row from showing another row's picture.
 */
package cn.calvarex.mobile.smart.community.adapter.convenienceadapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.GetIntroListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FarmProfilesAdapter extends BaseQuickAdapter<GetIntroListInfo.ObjectsBean> {

    public FarmProfilesAdapter(int layoutResId, List<GetIntroListInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetIntroListInfo.ObjectsBean objectsBean) {
        // An empty URL skips loading and clears the recycled row's image; a null URL would throw here.
        if (!objectsBean.vcIconUrl.isEmpty()) {
            // If the download fails, the nopic drawable is shown instead.
            Picasso.with(mContext).load(objectsBean.vcIconUrl).error(R.mipmap.nopic).into(((ImageView) baseViewHolder.getView(R.id.item_profiles_img)));
        } else {
            ImageView iconView = (ImageView) baseViewHolder.getView(R.id.item_profiles_img);
            Picasso.with(mContext).cancelRequest(iconView);
            iconView.setImageDrawable(null);
        }
        // The place text is set after either branch, so every bind overwrites the recycled row's
        // old text.
        baseViewHolder.setText(R.id.item_profiles_txt, objectsBean.vcPlace);
    }
}
