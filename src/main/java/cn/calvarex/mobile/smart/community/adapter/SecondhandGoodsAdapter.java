/*
 * Fills each row of a second-hand goods comment list with the commenter's name, a formatted time,
 * the comment text and an avatar loaded by Picasso with the face_q placeholder.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.UsedReplyInfo;
import cn.calvarex.mobile.smart.community.utils.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SecondhandGoodsAdapter extends BaseQuickAdapter<UsedReplyInfo.UsedReply> {
    public SecondhandGoodsAdapter(List<UsedReplyInfo.UsedReply> data) {
        super(R.layout.item_used_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedReplyInfo.UsedReply item) {
        helper.setText(R.id.tv_name,item.nickname)
              .setText(R.id.tv_time,TimeUtils.getTimeFormatText(item.dtTime))
              .setText(R.id.tv_comment,item.vcContent);
        // headUrl goes to Picasso unchanged, with no empty-string check like the one
        // SecondHandAdapter makes.
        Picasso.with(mContext)
                .load(item.headUrl)
                .placeholder(R.mipmap.face_q)
                .into((ImageView) helper.getView(R.id.iv_head));
    }
}
