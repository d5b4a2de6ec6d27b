/*
 * Binds discussion group entries into item_messagegroup rows through BaseQuickAdapter, which calls
 * convert once for each visible row with its item.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MessageGroupInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageGroupAdapter extends BaseQuickAdapter<MessageGroupInfo.ObjectsBean> {

    public MessageGroupAdapter(List<MessageGroupInfo.ObjectsBean> data) {
        super(R.layout.item_messagegroup, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageGroupInfo.ObjectsBean item) {
        // Centre-crops the group icon into the image view and shows ic_wait while Glide loads it;
        // the title and intro texts are set right after.
        RequestOptions options=new RequestOptions().centerCrop().placeholder(R.mipmap.ic_wait);
        Glide.with(mContext).load(item.vcUrl).apply(options).into((ImageView) helper.getView(R.id.iv_groupicon));
        helper.setText(R.id.tv_text_title, item.vcDiscussName);
        helper.setText(R.id.tv_text, item.vcIntro);
    }
}
