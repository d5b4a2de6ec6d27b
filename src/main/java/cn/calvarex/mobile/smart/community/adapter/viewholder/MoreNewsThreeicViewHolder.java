/*
 * Binds one news entry that has three pictures to a list row. The constructor attaches the views
 * through ButterKnife. showView loads three pictures side by side, sets the title, the read and
 * comment counters and the time, then installs a tap handler that opens NewsWebActivity. showView
 * relies on the fields bound in the constructor and runs again whenever RecyclerView reuses the
 * holder.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.NewsWebActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MoreNewsBean;
import cn.calvarex.mobile.smart.community.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class MoreNewsThreeicViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.main_item_title)
    TextView mainItemTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.main_item_time)
    TextView mainItemTime;
    @BindView(R.id.main_item_read)
    TextView mainItemRead;
    @BindView(R.id.main_item_comment)
    TextView mainItemComment;
    @BindView(R.id.ll_home_news)
    LinearLayout llHomeNews;
    @BindView(R.id.main_item_three_look_ll)
    LinearLayout mainItemThreeLookLl;
    @BindView(R.id.main_item_three_love_ll)
    LinearLayout mainItemThreeLoveLl;

    public MoreNewsThreeicViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Requires newsBean.vcIconUrl to hold at least three entries, since indexes 0, 1 and 2 are
     * read without a size check; a shorter list throws IndexOutOfBoundsException.
     */
    public void showView(final Context context,final MoreNewsBean.ObjectsBean newsBean) {

        // The left picture is loaded with Glide's default options. The centre and right ones are
        // center-cropped, show the ic_wait placeholder while loading, and fade in.
        Glide.with(context).load(newsBean.vcIconUrl.get(0)).into(ivLeft);
        Glide.with(context).load(newsBean.vcIconUrl.get(1)).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_wait)).transition(new DrawableTransitionOptions().crossFade()).into(ivCenter);
        Glide.with(context).load(newsBean.vcIconUrl.get(2)).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_wait)).transition(new DrawableTransitionOptions().crossFade()).into(ivRight);

        /**
         * vcIconUrl   图片
         */

        mainItemTitle.setText(newsBean.vcTitle);   //标题

        if (newsBean.nReading == 0) {
            // Zero reads or comments hide the matching counter row, and a count such as nComment 3
            // becomes "3评论  ". Rows are set VISIBLE again because a reused holder may keep GONE
            // from the previous entry.
            mainItemThreeLookLl.setVisibility(View.GONE);
        } else {
            mainItemRead.setText(newsBean.nReading + "阅读  ");
            mainItemThreeLookLl.setVisibility(View.VISIBLE);
        }

        if (newsBean.nComment == 0) {
            mainItemThreeLoveLl.setVisibility(View.GONE);
        } else {
            mainItemComment.setText(newsBean.nComment + "评论  ");
            mainItemThreeLoveLl.setVisibility(View.VISIBLE);
        }
        mainItemTime.setText(TimeUtils.getTimeFormatText(newsBean.dtReg));

        // setOnClickListener replaces the listener left by an earlier bind. The extras carry the
        // H5 link, a fixed page title, and the first picture URL, with an empty-string fallback
        // when the list is empty.
        llHomeNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent webIntent = new Intent(context, NewsWebActivity.class);
                webIntent.putExtra("vcJumpLink", newsBean.vcJumpLink);  //新闻详情H5地址
                webIntent.putExtra("vcTitle", "社区新闻");
                if (newsBean.vcIconUrl.isEmpty()) {
                    webIntent.putExtra("vcIconUrl", "");
                } else {
                    webIntent.putExtra("vcIconUrl", newsBean.vcIconUrl.get(0));
                }
                context.startActivity(webIntent);
            }
        });

    }
}
