/*
 * Renders each followed user as a nickname and an avatar loaded through Picasso, with a fallback
 * image when the load fails.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.getFollowListInfo;
import cn.calvarex.mobile.smart.community.utils.CircleTransform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

//关注人
public class AttentionAdapter extends BaseQuickAdapter<getFollowListInfo.ObjectsBean> {

    public AttentionAdapter(int layoutResId, List<getFollowListInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, getFollowListInfo.ObjectsBean item) {
        // An empty URL is turned into null because Picasso rejects an empty path string; failed
        // loads show the no-picture image instead.
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(item.headUrl) ? null : item.headUrl)
                .error(R.mipmap.usernopic)
                .transform(new CircleTransform())
                .into((ImageView) helper.getView(R.id.attention_face));
        helper.setText(R.id.attention_name,item.nickname);
    }
}
