/*
 * Binds one single-image news item from the home feed into a row. ButterKnife fills the views in
 * the constructor. showView loads the first image URL with Glide, using centre crop, a placeholder
 * and a cross-fade, then sets the title, the reading and comment counts and the formatted time.
 * Tapping the row opens NewsWebActivity with the item's link, a fixed title and the first icon
 * URL.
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
 * 新闻一图viewHolder
 */

public class HomeNewsOnePicViewHolder extends RecyclerView.ViewHolder {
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

    public HomeNewsOnePicViewHolder(View itemView) {
        super(itemView);
        // Must run before showView, because showView writes to the bound fields.
        ButterKnife.bind(this, itemView);
    }

    public void showView(final Context context, final NewsInfo.ObjectsBean.AreaNewsBean newsBean) {
        // Reads vcIconUrl.get(0) at once, so the item must have at least one URL or this throws.
        // While loading, the placeholder shows and is then cross-faded to the image.
        Glide.with(context)
                .load(newsBean.vcIconUrl.get(0))
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_wait))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(mainItemImage);
        mainItemTitle.setText(newsBean.vcTitle);
        // A reading count of 0 hides the reading container. Otherwise mainItemRead shows, for
        // example, "3阅读  ".
        if (newsBean.nReading == 0) {
            mainItemOneLookLl.setVisibility(View.GONE);
        } else {
            mainItemRead.setText(newsBean.nReading + "阅读  ");
            mainItemOneLookLl.setVisibility(View.VISIBLE);
        }
        // The comment count works the same way, using the one-picture love container.
        if (newsBean.nComment == 0) {
            mainItemOneLoveLl.setVisibility(View.GONE);
        } else {
            mainItemComment.setText(newsBean.nComment + "评论  ");
            mainItemOneLoveLl.setVisibility(View.VISIBLE);
        }
        mainItemTime.setText(TimeUtils.getTimeFormatText(newsBean.dtReg));
        llHomeNews.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent webIntent = new Intent(context, NewsWebActivity.class);
                webIntent.putExtra("vcJumpLink", newsBean.vcJumpLink);
                webIntent.putExtra("vcTitle", "社区新闻");
                // Uses the first icon URL, or an empty string when the list is empty.
                if (newsBean.vcIconUrl.isEmpty()) {
                    webIntent.putExtra("vcIconUrl", "");
                } else {
                    webIntent.putExtra("vcIconUrl", newsBean.vcIconUrl.get(0));
                }
                // Starts the activity from the context passed to showView.
                context.startActivity(webIntent);
            }
        });


    }


}
