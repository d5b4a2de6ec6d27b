/*
 * Binds the reported-post list. Each row shows a user's avatar and nickname, the post's creation
 * date and title, and the report type in the content slot. It also has a delete icon whose taps go
 * to the adapter's child-click handling.
 */
package cn.calvarex.mobile.smart.community.adapter.forumadapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.BeReportPostModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BeReportPostAdapter extends BaseQuickAdapter<BeReportPostModel.ObjectsBean>{
    public BeReportPostAdapter(int layoutResId, List<BeReportPostModel.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BeReportPostModel.ObjectsBean objectsBean) {
            // An empty avatar address shows the default picture instead of issuing a load.
            ImageView userImage = (ImageView) baseViewHolder.getView(R.id.be_report_user_image);
            // trim() makes whitespace-only values such as "  " count as empty; a null URL fails
            // the first test and goes to the load branch.
            if (objectsBean.userAvatarURL != null && objectsBean.userAvatarURL.trim().isEmpty()) {
                Picasso.with(mContext).cancelRequest(userImage);
                userImage.setImageResource(R.mipmap.nopic);
            } else {
            Picasso.with(mContext).load(objectsBean.userAvatarURL)
                    .error(R.mipmap.nopic)
                    .into(userImage);
            }

        baseViewHolder.setText(R.id.be_report_user_name,objectsBean.userNickname);
        // Uses the creation time, while the other post lists show the update time.
        baseViewHolder.setText(R.id.be_report_time, longToDate(objectsBean.articleCreateTime));
        baseViewHolder.setText(R.id.be_report_title,objectsBean.articleTitle);
        baseViewHolder.setText(R.id.be_report_Content,objectsBean.vcReportType);

        //删帖处理点击事件
        baseViewHolder.setOnClickListener(R.id.be_report_img, new OnItemChildClickListener());
    }

    /**
     * Epoch milliseconds to MM-dd in the device's time zone, for example 0 to 01-01 under UTC; the
     * year and time of day are dropped.
     */
    public static String longToDate(long lo) {
        Date date = new Date(lo);
        SimpleDateFormat sd = new SimpleDateFormat("MM-dd");
        return sd.format(date);
    }
}
