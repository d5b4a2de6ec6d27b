/*
 * Shows life entries in sections. A header row shows its section's class name, and an item row
 * shows the module title and icon of the LifeVideo that the section wraps. The two row layouts are
 * passed in by the caller.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.LifeSection;
import cn.calvarex.mobile.smart.community.model.LifeVideo;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LifeAdapter extends BaseSectionQuickAdapter<LifeSection> {
    public LifeAdapter(int layoutResId, int sectionHeadResId, List<LifeSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, LifeSection lifeSection) {
        baseViewHolder.setText(R.id.rc_item_life_head_title, lifeSection.getVcClass());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LifeSection lifeSection) {
        // The section field t holds this item row's LifeVideo payload.
        final LifeVideo mVideo = lifeSection.t;
        baseViewHolder.setText(R.id.rc_item_conversation_content_title, mVideo.getVcModule());
        // The image loads only when the URL is not empty; otherwise the placeholder is shown.
        // A null URL would throw here.
        if (!mVideo.getVcIconUrl().isEmpty()) {
            Picasso.with(mContext)
                    .load(mVideo.getVcIconUrl())
                    .placeholder(R.mipmap.ic_wait)
                    .into((ImageView) baseViewHolder.getView(R.id.rc_item_conversation_content_img));
        } else {
            ImageView mImg = baseViewHolder.getView(R.id.rc_item_conversation_content_img);
            // Cancelling any pending load for this recycled view stops an image requested for its
            // previous item from replacing the placeholder later.
            Picasso.with(mContext).cancelRequest(mImg);
            mImg.setImageResource(R.mipmap.ic_wait);
        }
    }


}
