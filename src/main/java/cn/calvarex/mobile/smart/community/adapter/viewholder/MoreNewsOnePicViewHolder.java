/*
 * Binds one news entry that has a single picture to a list row. The constructor attaches the row's
 * views through ButterKnife. showView fills in the image, title, counters and time, then sets a
 * tap handler that opens NewsWebActivity. showView must run after construction because it writes
 * to the bound fields, and it runs again each time RecyclerView reuses the holder for another
 * entry.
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

public class MoreNewsOnePicViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.main_item_image)
    ImageView mainItemImage;
    @BindView(R.id.main_item_title)
    TextView mainItemTitle;
    @BindView(R.id.main_item_content)
    TextView mainItemContent;
    @BindView(R.id.main_item_time)
    TextView mainItemTime;
    @BindView(R.id.main_item_read)
    TextView mainItemRead;
    @BindView(R.id.ll_home_news)
    LinearLayout llHomeNews;
    @BindView(R.id.main_item_one_look_ll)
    LinearLayout mainItemOneLookLl;
    @BindView(R.id.main_item_comment)
    TextView mainItemComment;
    @BindView(R.id.main_item_one_love_ll)
    LinearLayout mainItemOneLoveLl;

    public MoreNewsOnePicViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Expects newsBean.vcIconUrl to hold at least one entry, because get(0) is called before any
     * size check and an empty list would throw IndexOutOfBoundsException.
     */
    public void showView(final Context context, final MoreNewsBean.ObjectsBean newsBean) {

        Glide.with(context).load(newsBean.vcIconUrl.get(0)).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_wait)).transition(new DrawableTransitionOptions().dontTransition()).into(mainItemImage);
        /**
         * vcIconUrl  图片目前只显示一张
         */

        mainItemTitle.setText(newsBean.vcTitle);
        /**
         * 标题
         */

        if (newsBean.nReading == 0) {
            // A read count of zero hides the whole counter row. Otherwise the count is joined with
            // the label, so nReading 12 gives "12阅读  ". VISIBLE is set again in the else branch
            // because a reused holder may still carry GONE from an earlier entry; the comment
            // counter below follows the same rule.
            mainItemOneLookLl.setVisibility(View.GONE);
        } else {
            mainItemRead.setText(newsBean.nReading + "阅读  ");
            mainItemOneLookLl.setVisibility(View.VISIBLE);
        }

        if (newsBean.nComment == 0) {
            mainItemOneLoveLl.setVisibility(View.GONE);
        } else {
            mainItemComment.setText(newsBean.nComment + "评论  ");
            mainItemOneLoveLl.setVisibility(View.VISIBLE);
        }

        mainItemTime.setText(TimeUtils.getTimeFormatText(newsBean.dtReg));

        // Each call replaces the row's previous listener, so a reused holder opens the entry bound
        // last. The handler captures context and newsBean and passes three extras: the H5 link, a
        // fixed page title, and the first picture URL, or an empty string when the list is empty.
        llHomeNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent webIntent = new Intent(context, NewsWebActivity.class);
                webIntent.putExtra("vcJumpLink", newsBean.vcJumpLink);   //新闻详情H5地址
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
