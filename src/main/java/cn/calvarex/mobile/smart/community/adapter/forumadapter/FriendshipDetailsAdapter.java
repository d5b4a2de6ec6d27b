/*
 * Lists posts with avatar, nickname, update date, title, content, comment count and like count,
 * reusing the hot-post row view ids. Unlike the other post adapters here, it installs no click
 * handlers.
 */
package cn.calvarex.mobile.smart.community.adapter.forumadapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MinePostInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FriendshipDetailsAdapter extends BaseQuickAdapter<MinePostInfo.ObjectsBean> {
    public FriendshipDetailsAdapter(int layoutResId, List<MinePostInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MinePostInfo.ObjectsBean objectsBean) {
        // Loads only for a non-null, non-empty URL; otherwise the image view is left as it is. A
        // failed download shows nopic.
        if (objectsBean.userAvatarURL != null && !objectsBean.userAvatarURL.isEmpty()) {
            Picasso.with(mContext).load(objectsBean.userAvatarURL)
                    .error(R.mipmap.nopic)
                    .into(((ImageView) baseViewHolder.getView(R.id.hotPost_user_image)));
        }

        baseViewHolder.setText(R.id.hotPost_user_name,objectsBean.userNickname);
        baseViewHolder.setText(R.id.hotPost_time, longToDate(objectsBean.articleUpdateTime));
        baseViewHolder.setText(R.id.hotPost_title,objectsBean.articleTitle);
        baseViewHolder.setText(R.id.hotPost_Content,objectsBean.articleContent);
        // Counts are joined with an empty string so that setText receives text rather than a
        // number.
        baseViewHolder.setText(R.id.hotePost_comment, objectsBean.articleCommentCount+"");
        baseViewHolder.setText(R.id.hotePost_love, objectsBean.articleGoodCnt+"");
    }

    /**
     * Epoch milliseconds to month-day in the device's time zone, for example 0 gives 01-01 under
     * UTC; the year and time of day are dropped.
     */
    public static String longToDate(long lo) {
        Date date = new Date(lo);
        SimpleDateFormat sd = new SimpleDateFormat("MM-dd");
        return sd.format(date);
    }
}
