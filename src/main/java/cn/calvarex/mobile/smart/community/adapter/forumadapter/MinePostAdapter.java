/*
 * Fills a forum post row for each of the user's own posts: convert, which the base adapter calls
 * once per item on the layout passed to the constructor, loads the avatar and sets the nickname, a
 * short date, the title, the body and the comment and like counts.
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

public class MinePostAdapter extends BaseQuickAdapter<MinePostInfo.ObjectsBean> {

    public MinePostAdapter(int layoutResId, List<MinePostInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MinePostInfo.ObjectsBean objectsBean) {
        // Loads the avatar asynchronously; if the load fails, the nopic image is shown.
        Picasso.with(mContext)
                .load(objectsBean.userAvatarURL)
                .error(R.mipmap.nopic)
                .into((ImageView) baseViewHolder.getView(R.id.hotPost_user_image));
        baseViewHolder.setText(R.id.hotPost_user_name, objectsBean.userNickname);
        baseViewHolder.setText(R.id.hotPost_time, longToDate(objectsBean.articleUpdateTime));
        baseViewHolder.setText(R.id.hotPost_title, objectsBean.articleTitle);
        baseViewHolder.setText(R.id.hotPost_Content, objectsBean.articleContent);
        baseViewHolder.setText(R.id.hotePost_comment, objectsBean.articleCommentCount+"");
        baseViewHolder.setText(R.id.hotePost_love, objectsBean.articleGoodCnt+"");

    }
    /**
     * Formats epoch milliseconds as a two-digit month and day in the default time zone, so the
     * year and the time of day are dropped.
     */
    public static String longToDate(long lo){
        Date date = new Date(lo);
        SimpleDateFormat sd = new SimpleDateFormat("MM-dd");
        return sd.format(date);
    }
}
