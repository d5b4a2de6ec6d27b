/*
 * Fills one news row that shows three pictures: showView loads the first three icon URLs into the
 * left, center and right images, sets the title, the read and comment counters and the relative
 * time, and wires the row click. Clicking opens NewsWebActivity with the item's link and its first
 * icon. The @BindView fields are filled by ButterKnife.bind in the constructor, so showView can
 * only run after construction has bound them.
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
import cn.calvarex.mobile.smart.community.model.NewsInfo;
import cn.calvarex.mobile.smart.community.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Describe:三图ViewHolder
 */

public class HomeNewsThreeicViewHolder extends RecyclerView.ViewHolder {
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

    public HomeNewsThreeicViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Expects vcIconUrl to hold at least three URLs, because entries 0, 1 and 2 are read directly.
     * Each image is center-cropped, shows ic_wait until it loads and appears without a fade.
     */
    public void showView(final Context context, final NewsInfo.ObjectsBean.AreaNewsBean newsBean) {
        Glide.with(context)
                .load(newsBean.vcIconUrl.get(0))
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_wait))
                .transition(new DrawableTransitionOptions().dontTransition())
                .into(ivLeft);
        Glide.with(context)
                .load(newsBean.vcIconUrl.get(1))
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_wait))
                .transition(new DrawableTransitionOptions().dontTransition())
                .into(ivCenter);
        Glide.with(context)
                .load(newsBean.vcIconUrl.get(2))
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_wait))
                .transition(new DrawableTransitionOptions().dontTransition())
                .into(ivRight);


        mainItemTitle.setText(newsBean.vcTitle);
        // Both branches set visibility because a recycled holder may still show the previous
        // item's state. A count of 0 hides the whole block, while 12 shows "12阅读  ".
        if (newsBean.nReading == 0) {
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
        // Setting the listener on each bind replaces the one from the row's previous item, so a
        // click uses this newsBean.
        llHomeNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsWebActivity.class);
                intent.putExtra("vcJumpLink", newsBean.vcJumpLink);
                intent.putExtra("vcTitle", "社区新闻");
                if (newsBean.vcIconUrl.isEmpty()) {
                    intent.putExtra("vcIconUrl", "");
                } else {
                    intent.putExtra("vcIconUrl", newsBean.vcIconUrl.get(0));
                }
                context.startActivity(intent);
            }
        });

    }
}
