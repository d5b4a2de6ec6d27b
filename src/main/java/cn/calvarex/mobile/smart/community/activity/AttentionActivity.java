/*
 * Shows the list of followed users and opens a user's detail screen when a row is tapped. onCreate
 * binds the views, sets the title, then asks the server for the follow list asynchronously. The
 * list reaches the screen only when the response arrives, where InitRecycleView builds the adapter
 * around it. The same list is later indexed by the tap listener, so both rely on the adapter
 * keeping the list it was given.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.activity.forum.FriendshipDetailsActivity;
import cn.calvarex.mobile.smart.community.adapter.AttentionAdapter;
import cn.calvarex.mobile.smart.community.model.getFollowListInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AttentionActivity extends BaseActivity {

    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.attention_rv)
    RecyclerView attentionRv;

    private AttentionAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        InitTitle();
        InitAttentionList();
    }

    @OnClick(R.id.in_back)
    public void OnClick(View view) {
        finish();
    }

    private void InitTitle() {
        inCenterTitle.setText("关注列表");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    private void InitAttentionList(){
        Call<getFollowListInfo> mCall= HttpUtils.getInstance().getFollowList();
        mCall.enqueue(new Callback<getFollowListInfo>(){
            @Override
            public void onResponse(Call<getFollowListInfo> call, Response<getFollowListInfo> response) {
                super.onResponse(call, response);
                // The rows come from the objects field of the response body; nothing is shown
                // until this callback runs.
                if (response.body() == null) return;
                InitRecycleView(response.body().objects);
            }
        });
    }

    private void InitRecycleView(final List<getFollowListInfo.ObjectsBean> mList){
        // The layout manager, decoration and adapter are set up once per successful response, not
        // in onCreate.
        attentionRv.setLayoutManager(new LinearLayoutManager(AttentionActivity.this));
        attentionRv.addItemDecoration(new ListViewDecoration());
        mAdapter = new AttentionAdapter(R.layout.item_attention,mList);
        attentionRv.setAdapter(mAdapter);

        // An empty list gets an empty_view layout; it is inflated with the RecyclerView's parent
        // for layout parameters but not attached to it.
        if(mAdapter.getData().isEmpty()){
            View headView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) attentionRv.getParent(), false);
            mAdapter.setEmptyView(headView);
        }

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent mIntent = new Intent(AttentionActivity.this, FriendshipDetailsActivity.class);
                // Position i indexes mList, the same list the adapter shows; the numeric UserId is
                // sent as a string.
                mIntent.putExtra("userId",String.valueOf(mList.get(i).UserId));
                mIntent.putExtra("userAvatarURL",mList.get(i).headUrl);
                mIntent.putExtra("userNickname",mList.get(i).nickname);
                // The title of this screen is passed along under leftTitle together with the
                // user's id, avatar URL and nickname.
                mIntent.putExtra("leftTitle","关注列表");
                startActivity(mIntent);
            }
        });
    }
}
