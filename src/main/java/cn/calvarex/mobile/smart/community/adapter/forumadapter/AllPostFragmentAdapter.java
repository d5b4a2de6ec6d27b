/*
 * Binds the post-management list. Each row shows the author's avatar, name, last update date,
 * title, content, comment count and like count. It also shows a delete icon whose visibility
 * depends on the role passed in. Taps on that icon go through the adapter's child-click handling,
 * so the owning screen can act on the row.
 */
package cn.calvarex.mobile.smart.community.adapter.forumadapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.meCircleListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//帖子管理适配器
public class AllPostFragmentAdapter extends BaseQuickAdapter<meCircleListInfo.ObjectsBean> {

    /**
     * The current role, fixed at construction and read on every bind; it must not be null, because
     * equals is called on it.
     */
    private String role;
    public AllPostFragmentAdapter(int layoutResId, List<meCircleListInfo.ObjectsBean> data,String role) {
        super(layoutResId, data);
        this.role = role;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, meCircleListInfo.ObjectsBean objectsBean) {
        // A missing avatar URL shows the default picture instead of a recycled row's image.
        ImageView avatarView = (ImageView) baseViewHolder.getView(R.id.hotPost_user_image);
        if (objectsBean.userAvatarURL != null && !objectsBean.userAvatarURL.isEmpty()) {
            Picasso.with(mContext).load(objectsBean.userAvatarURL)
                    .error(R.mipmap.nopic)
                    .into(avatarView);
        } else {
            Picasso.with(mContext).cancelRequest(avatarView);
            avatarView.setImageResource(R.mipmap.nopic);
        }

        baseViewHolder.setText(R.id.hotPost_user_name,objectsBean.userName);
        baseViewHolder.setText(R.id.hotPost_time, longToDate(objectsBean.articleUpdateTime));
        baseViewHolder.setText(R.id.hotPost_title,objectsBean.articleTitle);
        baseViewHolder.setText(R.id.hotPost_Content,objectsBean.articleContent);
        // Counts are joined with an empty string so that setText receives text rather than a
        // number.
        baseViewHolder.setText(R.id.hotePost_comment, objectsBean.articleCommentCount+"");
        baseViewHolder.setText(R.id.hotePost_love, objectsBean.articleGoodCnt+"");

        //角色，超级管理员，管理员可以删帖，普通用户没有删帖
        if (role.equals("user")) {
            // Only the exact string "user" hides the icon; any other role, including a different
            // letter case, shows it.
            baseViewHolder.setVisible(R.id.all_post_manage_img, false);
        }else {
            baseViewHolder.setVisible(R.id.all_post_manage_img, true);
        }
        //删帖处理点击事件
        baseViewHolder.setOnClickListener(R.id.all_post_manage_img, new OnItemChildClickListener());
    }

    /**
     * Formats epoch milliseconds as month-day in the device's time zone, dropping the year and
     * time; for example, 0 gives 01-01 when the zone is UTC. A new formatter is made on every
     * call, so no formatter is shared between threads.
     */
    public static String longToDate(long lo) {
        Date date = new Date(lo);
        SimpleDateFormat sd = new SimpleDateFormat("MM-dd");
        return sd.format(date);
    }
}
