/*
 * Lists users, each with an avatar passed through CircleTransform, a nickname, and a count
 * followed by a fixed suffix.
 */
package cn.calvarex.mobile.smart.community.adapter.forumadapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.getLoveMeListInfo;
import cn.calvarex.mobile.smart.community.utils.CircleTransform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<getLoveMeListInfo.ObjectsBean>{

    public FansAdapter(int layoutResId, List<getLoveMeListInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, getLoveMeListInfo.ObjectsBean objectsBean) {
        // TextUtils.isEmpty covers both null and "", turning either into a null path, which
        // Picasso treats as having no image and does not fetch.
        Picasso.with(mContext).load(TextUtils.isEmpty(objectsBean.userAvatarURL) ? null : objectsBean.userAvatarURL).transform(new CircleTransform()).into((ImageView) baseViewHolder.getView(R.id.fans_face));

        baseViewHolder.setText(R.id.fans_nick_name,objectsBean.userNickname);

        // The count is joined with the suffix, so 12 shows as 12粉丝.
        baseViewHolder.setText(R.id.fans_count,objectsBean.loveCount+"粉丝");
    }
}
