/*
 * Shows the user's group chats in a pull-to-refresh list and opens a RongIM group conversation
 * when an item is tapped. Data is fetched on every onResume, on a pull-down and through refresh();
 * each fetch shows a progress dialog, and an accepted response either builds the adapter on the
 * first load or replaces its data. The views are bound in onCreateView, and the refresh control is
 * set up in onActivityCreated, which comes after that.
 */
package cn.calvarex.mobile.smart.community.activity.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.MessageGroupAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.MessageGroupInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 群消息
 *
 */

public class MyMessageGroupFragment extends BaseFragment{

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.xrefresh_view)
    XRefreshView xrefreshView;
    private MessageGroupAdapter messageGroupAdapter;
    /**
     * Set in onCreateView and used in onDestroyView to clear rvView and xrefreshView.
     */
    Unbinder unbinder;
    private boolean isShow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messagegroup, null);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than before onCreateView because it needs xrefreshView, which is bound
        // only there.
        initRefulsh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, rvView and xrefreshView are null until the next onCreateView.
        unbinder.unbind();
        messageGroupAdapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the front, for example on returning from a
        // conversation, so the group list stays current.
        loadData();
    }

    private void loadData(){
        // The dialog is closed in onResponse before the result is checked.
        DialogShow.showRoundProcessDialog(getContext());
        HttpUtils.getInstance().getUserDiscussList().enqueue(new Callback<MessageGroupInfo>() {
            @Override
            public void onResponse(Call<MessageGroupInfo> call, Response<MessageGroupInfo> response) {
                super.onResponse(call, response);
                DialogShow.closeDialog();
                // Only a response marked successful with nRes equal to 1 updates the list;
                // otherwise the list shown stays as it was.
                if(rvView != null&&issuccess&&response.body().getnRes() == 1){
                    List<MessageGroupInfo.ObjectsBean> messageGroups =  response.body().getObjects();
                    initView(messageGroups);
                }
            }
        });
    }

    /**
     * 下拉刷新控件
     */
    private void initRefulsh() {
        // Load-more is enabled, but onLoadMore below only ends the gesture without fetching, so
        // the list has a single page.
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setSilenceLoadMore(true);
        xrefreshView.setPinnedTime(1000);
        xrefreshView.setMoveForHorizontal(true);
        xrefreshView.setAutoLoadMore(false);
        xrefreshView.setCustomHeaderView(new SmileyHeaderView(getActivity()));
        xrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                loadData();
                // The header is put away as soon as the request is queued, not when data arrives;
                // the progress dialog covers the wait instead.
                xrefreshView.stopRefresh(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                xrefreshView.stopLoadMore(true);
            }
        });
        xrefreshView.setPreLoadCount(5);
    }

    private void initView(List<MessageGroupInfo.ObjectsBean> messageGroups) {
        // The first accepted load creates the adapter, layout manager and item listener; later
        // loads only swap the data, so the listener is set just once.
        if(messageGroupAdapter == null){
            messageGroupAdapter = new MessageGroupAdapter(messageGroups);
            rvView.setLayoutManager(new LinearLayoutManager(getContext()));
            rvView.setAdapter(messageGroupAdapter);
            messageGroupAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // Reads from the adapter's current data rather than the list captured at
                    // creation, so taps stay correct after setNewData.
                    MessageGroupInfo.ObjectsBean objectsBean = messageGroupAdapter.getData().get(i);
                    // vcId is passed as the group target id and vcDiscussName as the conversation
                    // title.
                    RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.GROUP, objectsBean.vcId, objectsBean.vcDiscussName);
                }
            });
        }else{
            messageGroupAdapter.setNewData(messageGroups);
        }
    }

    /**
     * Lets code outside the fragment start the same reload that onResume and pull-down trigger.
     */
    public void refresh(){
        loadData();
    }
}
