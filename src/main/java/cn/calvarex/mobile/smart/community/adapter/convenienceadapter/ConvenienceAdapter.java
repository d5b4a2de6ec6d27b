/*
 * Binds a sectioned list in which each MySection is either a header or a content row. The base
 * section adapter chooses which convert method runs for each position and inflates one of the two
 * layouts given to the constructor. Header rows get a class title and a background image. Content
 * rows unwrap the Video held in the section and show its module name and icon.
 */
package cn.calvarex.mobile.smart.community.adapter.convenienceadapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MySection;
import cn.calvarex.mobile.smart.community.model.Video;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ConvenienceAdapter extends BaseSectionQuickAdapter<MySection> {

    public ConvenienceAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, final MySection item) {
        baseViewHolder.setText(R.id.rc_item_conversation_head_title, item.getVcClass());
        // fit() scales the picture to the view's measured size, so the load waits until the view
        // has been laid out.
        Picasso.with(mContext).load(item.getVcImgUrl())
                .fit()
                .into((ImageView) baseViewHolder.getView(R.id.rc_item_conversation_head_bg));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MySection item) {
        final Video mVideo = item.t;
        baseViewHolder.setText(R.id.rc_item_conversation_content_title, mVideo.getVcModule());

        // The ic_wait placeholder shows while the icon downloads, which also covers the image left
        // over from a recycled row.
        Picasso.with(mContext).load(mVideo.getVcIconUrl())
                .placeholder(R.mipmap.ic_wait)
                .fit()
                .into(((ImageView) baseViewHolder.getView(R.id.rc_item_conversation_content_img)));
    }
}
