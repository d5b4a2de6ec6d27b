/*
 * Fills one review row: avatar, time, nickname, star rating, text, like state and count, and an
 * image grid. Each field is written on both sides of every condition, so a recycled row never
 * keeps values from the item it showed before.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.UserComment;
import cn.calvarex.mobile.smart.community.utils.CircleTransform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

//评论
public class CommentAdapter extends BaseQuickAdapter<UserComment.Comment> {
    public CommentAdapter(int layoutResId, List<UserComment.Comment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserComment.Comment item) {

        // No load is started for a null or empty URL; the avatar is cleared instead.
        ImageView headView = helper.getView(R.id.comment_image);
        if (item.getHeadUrl() != null && !item.getHeadUrl().isEmpty()) {
            Picasso.with(mContext)
                    .load(item.getHeadUrl())
                    .error(R.mipmap.ic_error)
                    .fit()
                    .transform(new CircleTransform())
                    .into(headView);
        } else {
            // Cancelling first keeps a load that is still running for the row's previous item from
            // filling the avatar after it has been cleared.
            Picasso.with(mContext).cancelRequest(headView);
            headView.setImageDrawable(null);
        }
        helper.setText(R.id.comment_time, item.getDtComment());
        helper.setText(R.id.comment_name, item.getNickname());
        helper.setRating(R.id.comment_rating, item.getfStar());
        helper.setText(R.id.comment_tcontent, item.getTContent());

        // Only 0 means not liked; any other value shows the filled heart.
        if (item.getBVote() == 0) {
            helper.setBackgroundRes(R.id.comment_love_img, R.mipmap.unlove);
        } else {
            helper.setBackgroundRes(R.id.comment_love_img, R.mipmap.love);
        }

        // A zero count shows the like label instead of a number, while 12 likes show "12".
        if (item.getNLikeCount() == 0) {
            helper.setText(R.id.comment_love_text, "赞");
        } else {
            helper.setText(R.id.comment_love_text, item.getNLikeCount() + "");
        }

        // The image grid adapter is set when there is a URL array; otherwise the grid is cleared.
        if (item.getUrlArray() != null) {
            helper.setAdapter(R.id.comment_gridview, new DynamicSateGridViewAdapter(mContext, item.getUrlArray()));
        } else {
            helper.setAdapter(R.id.comment_gridview, null);
        }

        // Taps on the like area go to the library's item-child click listener, so the vote is
        // handled by the host and not by this adapter.
        helper.setOnClickListener(R.id.comment_love_ll, new OnItemChildClickListener());
    }
}
