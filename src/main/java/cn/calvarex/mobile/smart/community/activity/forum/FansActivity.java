/*
 * Shows the users who follow a given user and opens a detail screen for any one of them. onCreate
 * binds the views, then InitTitle sets both titles, reads userId from the launching Intent and
 * requests the list through getLoveMeList. The reply is passed to InitRecycleView, which builds
 * the adapter and its click handler. The list is loaded once per creation, with no refresh or
 * paging.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.forumadapter.FansAdapter;
import cn.calvarex.mobile.smart.community.model.getLoveMeListInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FansActivity extends BaseActivity {
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.fans_rv)
    RecyclerView fansRv;

    private Intent mIntent;
    /**
     * Read from the "userId" extra; it is the only parameter of the list request.
     */
    private String userId;
    private FansAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);
        InitTitle();
    }

    /**
     * Closes the screen without setting any result.
     */
    @OnClick(R.id.in_back)
    public void OnClick(View view) {
        finish();
    }

    private void InitTitle() {
        inLeftText.setText("圈友详情");
        inCenterTitle.setText("圈友详情");
        inCenterTitle.setVisibility(View.VISIBLE);
        mIntent = getIntent();
        userId = mIntent.getStringExtra("userId");
        // The request starts only after userId has been read, because userId is its parameter.
        getLoveMeList();
    }

    /**
     * 获取粉丝列表
     */
    private void getLoveMeList(){
        Call<getLoveMeListInfo> mCall = HttpUtils.getInstance().getLoveMeList(userId);
        mCall.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<getLoveMeListInfo>() {
            @Override
            public void onResponse(Call<getLoveMeListInfo> call, Response<getLoveMeListInfo> response) {
                super.onResponse(call, response);
                // The reply's objects go straight to InitRecycleView, so the list stays empty
                // until this reply arrives.
                if (response.body() == null) {
                    return;
                }
                InitRecycleView(response.body().objects);
            }
        });
    }

    /**
     * 绑定ReclcyView
     * @param mList
     */
    private void InitRecycleView(final List<getLoveMeListInfo.ObjectsBean> mList){
        fansRv.setLayoutManager(new LinearLayoutManager(this));
        fansRv.addItemDecoration(new ListViewDecoration());
        // mList is both the adapter's data and the list the click handler reads, so a click
        // position matches the row shown.
        mAdapter = new FansAdapter(R.layout.item_fans,mList);
        fansRv.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(FansActivity.this,FriendshipDetailsActivity.class);
                // The detail screen gets the follower's oId under "userId", along with the avatar
                // URL, the nickname and the left title text.
                mIntent.putExtra("userId",mList.get(position).oId);
                mIntent.putExtra("userAvatarURL",mList.get(position).userAvatarURL);
                mIntent.putExtra("userNickname", mList.get(position).userNickname);
                mIntent.putExtra("leftTitle", "圈友详情");
                startActivity(mIntent);
            }
        });
    }
}
