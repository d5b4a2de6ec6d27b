/*
 * Lists the message groups the user has not joined in the current area. onCreate binds views and
 * sets up the top bar, then requests the list by App.mNareaId. When the response arrives, the
 * RecyclerView gets a vertical LinearLayoutManager and an UnJoinMessageGroupAdapter built from the
 * returned objects. The top-bar left area closes the screen.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.UnJoinMessageGroupAdapter;
import cn.calvarex.mobile.smart.community.model.MessageGroupInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 添加未加入的消息列表
 *
 *
 */
public class AddMessageGroupActivity extends BaseActivity {

    @BindView(R.id.topbar_left_img)
    ImageButton topbarLeftImg;
    @BindView(R.id.topbar_left_text)
    TextView topbarLeftText;
    @BindView(R.id.topbar_left)
    RelativeLayout topbarLeft;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_img)
    ImageButton topbarRightImg;
    @BindView(R.id.topbar_right_text)
    TextView topbarRightText;
    @BindView(R.id.topbar_right)
    RelativeLayout topbarRight;
    @BindView(R.id.rv_view)
    RecyclerView rvView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_messagegroup);
        ButterKnife.bind(this);
        initTitle();
        loadData();
    }

    private void loadData() {
        // The area id becomes a string by concatenation with an empty string. The call is
        // asynchronous, so the list view has no adapter until a response arrives.
        HttpUtils.getInstance().getUnJoinDiscussList(App.mNareaId + "").enqueue(new Callback<MessageGroupInfo>() {
            @Override
            public void onResponse(Call<MessageGroupInfo> call, Response<MessageGroupInfo> response) {
                super.onResponse(call, response);
                // issuccess comes from the Callback base and is read after its onResponse has run.
                // When it is false, nothing is shown and no error is displayed here.
                if (issuccess) {
                    List<MessageGroupInfo.ObjectsBean> messageGroupInfos = response.body().getObjects();
                    initView(messageGroupInfos);
                }

            }
        });
    }

    private void initView(List<MessageGroupInfo.ObjectsBean> messageGroupInfos) {
        // A new adapter and layout manager are created on each call, so calling this again
        // replaces the list rather than appending to it.
        UnJoinMessageGroupAdapter unJoinAdapter = new UnJoinMessageGroupAdapter(messageGroupInfos);
        rvView.setLayoutManager(new LinearLayoutManager(this));
        rvView.setAdapter(unJoinAdapter);
    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("未加入群组");
    }

    @OnClick(R.id.topbar_left)
    public void onClick() {
        finish();
    }
}
