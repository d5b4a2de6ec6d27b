/*
 * Binds one text-only news item from the home feed into a row. ButterKnife fills the row's views
 * in the constructor. showView writes the title, the reading and comment counts, and a formatted
 * time, then sets a click on the row container that opens NewsWebActivity with the item's link.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.NewsWebActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.NewsInfo;
import cn.calvarex.mobile.smart.community.utils.TimeUtils;

/**
 * 新闻无图viewHolder
 */

public class HomeNewsNoPicViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.main_item_title)
    TextView mainItemTitle;
    @BindView(R.id.main_item_time)
    TextView mainItemTime;
    @BindView(R.id.main_item_read)
    TextView mainItemRead;
    @BindView(R.id.ll_home_news)
    LinearLayout llHomeNews;
    @BindView(R.id.main_item_comment)
    TextView mainItemComment;
    @BindView(R.id.main_item_no_love_ll)
    LinearLayout mainItemNoLoveLl;
    @BindView(R.id.main_item_no_look_ll)
    LinearLayout mainItemNoLookLl;

    public HomeNewsNoPicViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView, and they must be set before showView runs.
        ButterKnife.bind(this, itemView);
    }

    public void showView(final Context context, final NewsInfo.ObjectsBean.AreaNewsBean newsBean) {

        mainItemTitle.setText(newsBean.vcTitle);
        // A reading count of 0 hides its container. Otherwise it shows, for example, "12阅读  ".
        if (newsBean.nReading == 0) {
            mainItemNoLookLl.setVisibility(View.GONE);
        } else {
            mainItemRead.setText(newsBean.nReading + "阅读  ");
            mainItemNoLookLl.setVisibility(View.VISIBLE);
        }
        if (newsBean.nComment == 0) {
            mainItemNoLoveLl.setVisibility(View.GONE);
        } else {
            mainItemComment.setText(newsBean.nComment + "评论  ");
            mainItemNoLoveLl.setVisibility(View.VISIBLE);
        }
        // dtReg is turned into display text by TimeUtils rather than shown raw.
        mainItemTime.setText(TimeUtils.getTimeFormatText(newsBean.dtReg));
        llHomeNews.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent webIntent = new Intent(context, NewsWebActivity.class);
                // The extras passed are the link, a fixed title and the first icon URL.
                webIntent.putExtra("vcJumpLink", newsBean.vcJumpLink);
                webIntent.putExtra("vcTitle", "社区新闻");
                // For an item with no icons, an empty string is put in instead of reading index 0
                // of an empty list, which would throw.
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
