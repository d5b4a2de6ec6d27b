/*
 * Fills one life notice row with its title, formatted registration date, read and comment counts,
 * and picture. The picture is loaded with Picasso using the context kept from the constructor.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.Notice;
import cn.calvarex.mobile.smart.community.utils.format.FormatUtils;

import com.squareup.picasso.Picasso;

public class LifeItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.life_item_title)
    TextView mTitle;
    @BindView(R.id.life_item_time)
    TextView mTime;
    @BindView(R.id.life_item_read)
    TextView mRead;
    @BindView(R.id.life_item_comment)
    TextView mComment;
    @BindView(R.id.life_item_image)
    ImageView mImageView;
    @BindView(R.id.life_item_content)
    TextView mContent;
    private Context context;

    public LifeItemViewHolder(View itemView, Context context) {
        super(itemView);
        this.context=context;
        ButterKnife.bind(this,itemView);
    }

    public void showView(Notice.ObjectsBean objectsBean) {
        mTitle.setText(objectsBean.vcTitle);
        mTime.setText(FormatUtils.formatDate(objectsBean.dtReg));
        // Counts are shown as bare numbers, so a zero still appears as "0" and the field is not
        // hidden.
        mRead.setText(String.valueOf(objectsBean.nReading));
        mComment.setText(String.valueOf(objectsBean.nComment));
        // If the picture fails to load, the launcher icon is shown in its place.
        Picasso.with(context).load(objectsBean.vcIconUrl).error(R.mipmap.ic_launcher).into(mImageView);
    }
}
