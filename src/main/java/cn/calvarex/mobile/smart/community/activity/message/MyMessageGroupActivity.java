/*
 * Shows the user's discussion groups and opens a RongIM group conversation for a tapped entry.
 * onCreate sets up the top bar and a refresh view that allows only pull-down. The list is loaded
 * in onResume, so it reloads every time the screen comes to the foreground, and a pull-down loads
 * it again. loadData shows a progress dialog and requests the group list; when issuccess is set
 * and nRes is 1, initView closes the dialog and builds a fresh adapter and click listener.
 */
package cn.calvarex.mobile.smart.community.activity.message;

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

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.MessageGroupAdapter;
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

public class MyMessageGroupActivity extends BaseActivity {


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
  @BindView(R.id.xrefresh_view)
  XRefreshView xrefreshView;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_messagegroup);
    ButterKnife.bind(this);
    initTitle();
    initRefresh();
  }

  private void initRefresh() {
    // Load-more is off, and onLoadMore only stops the footer, so the list is always one full
    // response.
    xrefreshView.setPullLoadEnable(false);
    xrefreshView.setPullRefreshEnable(true);
    xrefreshView.setSilenceLoadMore(true);
    xrefreshView.setPinnedTime(1000);
    xrefreshView.setMoveForHorizontal(true);
    xrefreshView.setAutoLoadMore(false);
    xrefreshView.setCustomHeaderView(new SmileyHeaderView(this));
    xrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
      @Override public void onRefresh(boolean isPullDown) {
        loadData();
        // Called right after loadData queues the request, so the header hides without waiting for
        // the response.
        xrefreshView.stopRefresh(true);
      }

      @Override public void onLoadMore(boolean isSilence) {
        xrefreshView.stopLoadMore(true);
      }
    });
    xrefreshView.setPreLoadCount(5);
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs on every resume, including the first one right after onCreate.
    loadData();
  }

  private void loadData() {
    DialogShow.showRoundProcessDialog(this);
    HttpUtils.getInstance().getUserDiscussList().enqueue(new Callback<MessageGroupInfo>() {
      @Override public void onResponse(Call<MessageGroupInfo> call, Response<MessageGroupInfo> response) {
        super.onResponse(call, response);
        // Both the inherited issuccess flag and nRes equal to 1 are required; otherwise the list
        // keeps whatever it showed before.
        if (issuccess && response.body().getnRes() == 1) {
          List<MessageGroupInfo.ObjectsBean> messageGroups = response.body().getObjects();
          initView(messageGroups);
        }
      }
    });
  }

  private void initView(List<MessageGroupInfo.ObjectsBean> messageGroups) {
    // The dialog opened by loadData is closed here, on the success path.
    DialogShow.closeDialog();
    // A new adapter on every load replaces the previous list rather than merging with it.
    final MessageGroupAdapter messageGroupAdapter = new MessageGroupAdapter(messageGroups);
    rvView.setLayoutManager(new LinearLayoutManager(this));
    rvView.setAdapter(messageGroupAdapter);
    messageGroupAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
      @Override public void onItemClick(View view, int i) {
        // The entry is read from the adapter's own data by position; vcId becomes the group target
        // and vcDiscussName the conversation title.
        MessageGroupInfo.ObjectsBean dataBean  = messageGroupAdapter.getData().get(i);
        RongIM.getInstance().startConversation(MyMessageGroupActivity.this,
            Conversation.ConversationType.GROUP,dataBean.vcId, dataBean.vcDiscussName);
      }
    });
  }

  private void initTitle() {
    topbarLeft.setVisibility(View.VISIBLE);
    topbarTitle.setVisibility(View.VISIBLE);
    topbarTitle.setText("我的群组");
  }


  /**
   * Only topbar_left is bound to this handler, and it finishes the activity.
   */
  @OnClick({R.id.topbar_left})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.topbar_left:
        finish();
        break;
    }
  }
}
