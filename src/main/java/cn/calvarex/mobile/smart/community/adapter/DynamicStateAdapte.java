/*
 * Binds a community post row: author icon, name, time and text, the read, like and comment
 * counters, the like icon, and an image grid fed by a nested adapter. Taps on the like area and
 * the picture area are forwarded through the base adapter's child-click mechanism for the hosting
 * screen to act on.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.StoreDynamic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DynamicStateAdapte extends BaseQuickAdapter<StoreDynamic.DynamicBean> {

    public DynamicStateAdapte(int layoutResId, List<StoreDynamic.DynamicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StoreDynamic.DynamicBean item) {

        // vcIcon must not be null, since only emptiness is checked. With no icon, any pending
        // Picasso load for this reused view is cancelled and the image cleared, so a previous
        // row's picture cannot appear or arrive late.
        if (!item.vcIcon.isEmpty())
            Picasso.with(mContext).load(item.vcIcon + "").error(R.mipmap.ic_error).into((ImageView) baseViewHolder.getView(R.id.dynamicstate_image));
        else {
            ImageView iconView = (ImageView) baseViewHolder.getView(R.id.dynamicstate_image);
            Picasso.with(mContext).cancelRequest(iconView);
            iconView.setImageDrawable(null);
        }
        baseViewHolder.setText(R.id.dynamicstate_name, item.vcName);
        baseViewHolder.setText(R.id.dynamicstate_time, item.dtDynamic);
        baseViewHolder.setText(R.id.dynamicstate_content, item.tContent);
        // When the look count is 0, the read text shows 0.
        if (item.nLookCount != 0)
            baseViewHolder.setText(R.id.dynamicstate_read, item.nLookCount + "");
        else
            baseViewHolder.setText(R.id.dynamicstate_read, "0");
        // Zero likes shows the word "赞" instead of a number, and zero comments likewise shows "评".
        if (item.nLikeCount == 0)
            baseViewHolder.setText(R.id.dynamicstate_love, "赞");
        else
            baseViewHolder.setText(R.id.dynamicstate_love, item.nLikeCount + "");
        // A bVote of 0 selects the unlove icon; any other value counts as voted.
        if (item.bVote == 0)//是不是没有点赞
            baseViewHolder.setBackgroundRes(R.id.dynamicstate_love_img, R.mipmap.unlove);
        else
            baseViewHolder.setBackgroundRes(R.id.dynamicstate_love_img, R.mipmap.love);
        if (item.commentCount == 0)
            baseViewHolder.setText(R.id.dynamicstate_comments, "评");
        else
            baseViewHolder.setText(R.id.dynamicstate_comments, item.commentCount + "");
        // The image grid adapter is cleared when there are no URLs.
        if (item.urlArray != null)
            baseViewHolder.setAdapter(R.id.dynamicstate_gridview, new DynamicSateGridViewAdapter(mContext, item.urlArray));
        else
            baseViewHolder.setAdapter(R.id.dynamicstate_gridview, null);

        //点赞区域的子控件点击
        baseViewHolder.setOnClickListener(R.id.dynamicstate_love_ll, new OnItemChildClickListener());

        //图片区域的子控件点击
        baseViewHolder.setOnClickListener(R.id.dynamicstate_gridview_ll, new OnItemChildClickListener());
    }
}
