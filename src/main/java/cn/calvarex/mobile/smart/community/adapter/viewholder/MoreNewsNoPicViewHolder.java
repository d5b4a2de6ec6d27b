/*
 * Fills one text-only news row in the more-news list: the title, the read and comment counters,
 * the relative time, and a click that opens NewsWebActivity. It works like the three-picture row
 * but loads no images. Its @BindView fields are filled by ButterKnife.bind in the constructor.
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
import cn.calvarex.mobile.smart.community.model.MoreNewsBean;
import cn.calvarex.mobile.smart.community.utils.TimeUtils;

/**
 * Describe: 无图显示ViewHolder
 */

public class MoreNewsNoPicViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.main_item_title)
    TextView mainItemTitle;
    @BindView(R.id.main_item_time)
    TextView mainItemTime;
    @BindView(R.id.main_item_read)
    TextView mainItemRead;
    @BindView(R.id.ll_home_news)
    LinearLayout llHomeNews;
    @BindView(R.id.main_item_no_love_ll)
    LinearLayout mainItemNoLoveLl;
    @BindView(R.id.main_item_comment)
    TextView mainItemComment;
    @BindView(R.id.main_item_no_look_ll)
    LinearLayout mainItemNoLookLl;

    public MoreNewsNoPicViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void showView(final Context context, final MoreNewsBean.ObjectsBean newsBean) {
        mainItemTitle.setText(newsBean.vcTitle);

        // Visibility is set in both branches because the holder is recycled. A count of 0 hides
        // the block, while 7 reads shows "7阅读  ", and the comment block below follows the same
        // rule.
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

        mainItemTime.setText(TimeUtils.getTimeFormatText(newsBean.dtReg));
        // The listener is replaced on each bind, so the click uses this row's newsBean.
        llHomeNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page title extra is the fixed text 社区新闻, not the item's own title.
                Intent intent = new Intent(context, NewsWebActivity.class);
                intent.putExtra("vcJumpLink", newsBean.vcJumpLink);
                intent.putExtra("vcTitle", "社区新闻");
                // The first icon URL is passed along when there is one. An empty list sends an
                // empty string instead.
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
