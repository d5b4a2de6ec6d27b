/*
 * Fills a forum post row for each collected article: the base adapter inflates the layout given to
 * the constructor and calls convert once per item, which loads the avatar and sets the name, a
 * short date, the title, the body and the counts, using longToDate for the time.
 */
package cn.calvarex.mobile.smart.community.adapter.forumadapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.CollectionListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MineCollectionAdapter extends BaseQuickAdapter<CollectionListInfo.ObjectsBean> {

    public MineCollectionAdapter(int layoutResId, List<CollectionListInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CollectionListInfo.ObjectsBean objectsBean) {
        // Loads the avatar asynchronously; a failed load shows the nopic image instead.
        Picasso.with(mContext)
                .load(objectsBean.userAvatarURL)
                .error(R.mipmap.nopic)
                .into((ImageView) baseViewHolder.getView(R.id.hotPost_user_image));
        baseViewHolder.setText(R.id.hotPost_user_name, objectsBean.userName);
        baseViewHolder.setText(R.id.hotPost_time, longToDate(objectsBean.articleUpdateTime));
        baseViewHolder.setText(R.id.hotPost_title, objectsBean.articleTitle);
        baseViewHolder.setText(R.id.hotPost_Content, objectsBean.articleContent);
        baseViewHolder.setText(R.id.hotePost_comment, objectsBean.articleCommentCount+"");
        baseViewHolder.setText(R.id.hotePost_love, objectsBean.articleGoodCnt+"");
    }
    /**
     * Reads lo as epoch milliseconds and formats it in the default time zone as a two-digit month,
     * a hyphen and a two-digit day, dropping the year and the time of day.
     */
    public static String longToDate(long lo){
        Date date = new Date(lo);
        SimpleDateFormat sd = new SimpleDateFormat("MM-dd");
        return sd.format(date);
    }
}
