/*
 * Lists groups the same way MessageGroupAdapter does, and makes each row join its group when
 * tapped. joinDiscuss shows a progress dialog and sends the group's id and name through HttpUtils.
 * When the base Callback reports issuccess, the server's message is shown. When the reply's nRes
 * is 1, the group is also removed from the list with a removal animation.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.view.View;

import cn.calvarex.mobile.smart.community.model.MessageGroupInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Groups the user has not joined, shown like MessageGroupAdapter; tapping a group joins it, and a
 * joined group leaves the list.
 */
public class UnJoinMessageGroupAdapter extends MessageGroupAdapter {

    public UnJoinMessageGroupAdapter(List<MessageGroupInfo.ObjectsBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageGroupInfo.ObjectsBean item) {
        // The parent fills the row first. Setting the click listener here replaces any click
        // listener already on itemView.
        super.convert(helper, item);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is the object bound to this row, so the request targets that group even if
                // rows shift later.
                joinDiscuss(item);
            }
        });
    }

    private void joinDiscuss(final MessageGroupInfo.ObjectsBean item) {
        DialogShow.showRoundProcessDialog(mContext);
        HttpUtils.getInstance().joinDiscuss(item.vcId, item.vcDiscussName).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // The base handling runs before issuccess is read.
                super.onResponse(call, response);
                if (issuccess) {
                    if (response.body().getnRes() == 1) {
                        // The row is found by object rather than by the bound position, since
                        // other rows may have been removed while the request was out.
                        int position = getData().indexOf(item);
                        getData().remove(position);
                        notifyItemRemoved(position);
                    }
                    // The server's text is shown whenever issuccess holds, whether or not the join
                    // was accepted.
                    ToastUtils.showToast(mContext, response.body().getVcRes());
                }
            }
        });
    }
}
