/*
 * Shows the members of a message group, each as a nickname and avatar row in
 * item_messagegroup_users, filled by BaseQuickAdapter's per-item convert callback.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MessageGroupUsers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MessageGroupUsersAdapter extends BaseQuickAdapter<MessageGroupUsers.ObjectsBean> {

    public MessageGroupUsersAdapter(List<MessageGroupUsers.ObjectsBean> data) {
        super(R.layout.item_messagegroup_users, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageGroupUsers.ObjectsBean objectsBean) {
        baseViewHolder.setText(R.id.tv_name, objectsBean.nickname);
        // An empty headUrl is turned into null, so Picasso starts no request for it and the face_q
        // placeholder stands in for the avatar.
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(objectsBean.headUrl) ? null : objectsBean.headUrl)
                .placeholder(R.mipmap.face_q)
                .into(((ImageView)baseViewHolder.getView(R.id.iv_icon)));
    }
}
