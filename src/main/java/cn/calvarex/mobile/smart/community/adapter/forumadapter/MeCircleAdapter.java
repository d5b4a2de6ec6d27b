/*
 * Lists circles, each with an icon, title and description. Taps on each row's top area go to the
 * adapter's child-click handling.
 */
package cn.calvarex.mobile.smart.community.adapter.forumadapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MeCircleInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MeCircleAdapter extends BaseQuickAdapter<MeCircleInfo.MeCircle> {

    public MeCircleAdapter(int layoutResId, List<MeCircleInfo.MeCircle> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MeCircleInfo.MeCircle meCircle) {
        // tagIconPath must be non-null. An empty path cancels any pending load on the recycled
        // view and shows nopic, the same drawable a failed download shows.
        if (!meCircle.tagIconPath.isEmpty()) {
            Picasso.with(mContext).load(meCircle.tagIconPath)
                    .error(R.mipmap.nopic)
                    .into(((ImageView) baseViewHolder.getView(R.id.mecircle_img)));
        } else {
            ImageView circleImg = (ImageView) baseViewHolder.getView(R.id.mecircle_img);
            Picasso.with(mContext).cancelRequest(circleImg);
            circleImg.setImageResource(R.mipmap.nopic);
        }

        baseViewHolder.setText(R.id.mecircle_title,meCircle.tagTitle);
        baseViewHolder.setText(R.id.mecircle_detail,meCircle.tagDescription);

        baseViewHolder.setOnClickListener(R.id.mecircle_top, new OnItemChildClickListener());


    }
}
