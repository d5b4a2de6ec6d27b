/*
 * Binds the hot or new post list and colours each row by whether its post is marked in a
 * preference file. The constructor picks the file once. Each bind looks up the post's oId in that
 * file, then fills in the avatar, nickname, update date, title, content and counts. Avatar taps go
 * to the adapter's child-click handling, so the owning screen can react to the row.
 */
package cn.calvarex.mobile.smart.community.adapter.forumadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.HotPostInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HotPostRvAdapter extends BaseQuickAdapter<HotPostInfo.HotPost> {

    /**
     * The preference file chosen at construction, looked up on every bind with a post oId as the
     * key.
     */
    private SharedPreferences mPreferencesUtil;

    public HotPostRvAdapter(int layoutResId, List<HotPostInfo.HotPost> data, Context mContext, int SP) {
        super(layoutResId, data);
        // 0 selects the HotPostoId file and any other value selects NewPostoId, so the two lists
        // keep separate marks.
        if (SP == 0){
            mPreferencesUtil = mContext.getSharedPreferences("HotPostoId", Context.MODE_PRIVATE);
        }else {
            mPreferencesUtil = mContext.getSharedPreferences("NewPostoId", Context.MODE_PRIVATE);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HotPostInfo.HotPost hotPost) {

        String mTest = hotPost.oId;
        // The lookup returns null when the key is absent; the post's own id serves as the key.
        String mOId = mPreferencesUtil.getString(hotPost.oId, null);

        // A post counts as marked only when the stored value equals its own oId: key "a1" holding
        // "a1" is marked, while an absent key is not. oId must be non-null here.
        if (mTest.equals(mOId)){
            // Both branches set the title and content colours, so a recycled row never keeps the
            // previous post's colours.
            baseViewHolder.setTextColor(R.id.hotPost_title, mContext.getResources().getColor(R.color.click_hot_post_title));
            baseViewHolder.setTextColor(R.id.hotPost_Content,mContext.getResources().getColor(R.color.click_hot_post_content));
        }else {
            baseViewHolder.setTextColor(R.id.hotPost_Content,mContext.getResources().getColor(R.color.hot_post_content));
            baseViewHolder.setTextColor(R.id.hotPost_title, mContext.getResources().getColor(R.color.hot_post_title));
        }

        // An empty avatar URL skips loading; the recycled row's pending load is cancelled and its image cleared.
        if (!hotPost.userAvatarURL.isEmpty()) {
            // userAvatarURL must be non-null, since isEmpty() is called on it; a failed download
            // shows nopic.
            Picasso.with(mContext).load(hotPost.userAvatarURL)
                    .error(R.mipmap.nopic)
                    .into(((ImageView) baseViewHolder.getView(R.id.hotPost_user_image)));
        } else {
            Picasso.with(mContext).cancelRequest((ImageView) baseViewHolder.getView(R.id.hotPost_user_image));
            ((ImageView) baseViewHolder.getView(R.id.hotPost_user_image)).setImageDrawable(null);
        }

        baseViewHolder.setText(R.id.hotPost_user_name, hotPost.userNickname);
        baseViewHolder.setText(R.id.hotPost_time, longToDate(hotPost.articleUpdateTime));
        baseViewHolder.setText(R.id.hotPost_title, hotPost.articleTitle);
        baseViewHolder.setText(R.id.hotPost_Content, hotPost.articleContent);
        baseViewHolder.setText(R.id.hotePost_comment, hotPost.articleCommentCount + "");
        baseViewHolder.setText(R.id.hotePost_love, hotPost.articleGoodCnt + "");

        baseViewHolder.setOnClickListener(R.id.hotPost_user_image, new OnItemChildClickListener());

    }

    /**
     * Month-day of the epoch time in the device's time zone, for example 0 gives 01-01 under UTC.
     */
    public static String longToDate(long lo) {
        Date date = new Date(lo);
        SimpleDateFormat sd = new SimpleDateFormat("MM-dd");
        return sd.format(date);
    }
}
