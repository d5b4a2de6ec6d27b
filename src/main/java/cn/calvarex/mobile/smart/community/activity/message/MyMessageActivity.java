/*
 * Lists the user's notifications page by page in a pull-to-refresh list and opens a detail page
 * for a tapped item. onCreate binds the views; InitTitle reads nSubAreaId and starts the first
 * load; then the refresh view and the list layout are configured, and a MainMessageEvent
 * "close_no_read" is posted on EventBus. RushType is the single entry for loading: a pull-down
 * resets page to 1, a load-more increments it, and both call InitMyMessage to request row items
 * for that page. InitRecyclerView then builds a new adapter for page 1 or appends to the existing
 * one, and rebinds the item click listener to the whole list.
 */
package cn.calvarex.mobile.smart.community.activity.message;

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

import cn.calvarex.mobile.smart.community.activity.MyMessageWebActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.MyMessageAdapter;
import cn.calvarex.mobile.smart.community.model.GetMyMessageInfo;
import cn.calvarex.mobile.smart.community.model.eventbusbean.MainMessageEvent;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyMessageActivity extends BaseActivity {

    // 下拉刷新
    private static final int RUSH_PULL_DOWN = 12345;
    // 上拉加载更多
    private static final int RUSH_PULL_UP = 12346;

    //返回键
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    //标题
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    /**
     * List of notifications; its layout manager and divider are set in InitRVManage.
     */
    @BindView(R.id.my_message_rv)
    RecyclerView myMessageRv;

    private Intent mIntent;
    /**
     * 1-based page number sent to the server; a pull-down resets it to 1 and a load-more raises it
     * before the request.
     */
    private int page = 1;
    /**
     * Page size, fixed at 10 items per request.
     */
    private int row = 10;
    /**
     * Read from the intent in InitTitle, -1 when the extra is absent, and passed unchanged with
     * every request.
     */
    private int nSubAreaId;
    /**
     * Created on each page-1 load; later pages append to it, so a load-more relies on a page-1
     * load having built it.
     */
    private MyMessageAdapter mAdapter;
    @BindView(R.id.my_message_xv)
    XRefreshView myMessageXv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);

        ButterKnife.bind(this);

        InitTitle();
        initRefulsh();
        InitRVManage();

        // Posted on every creation, after the first request has already been queued.
        EventBus.getDefault().post(new MainMessageEvent("close_no_read"));
    }

    @OnClick(R.id.in_back)
    public void OnClick(View view) {
        finish();
    }

    private void InitTitle() {
        inCenterTitle.setText("我的通知");
        inCenterTitle.setVisibility(View.VISIBLE);

        mIntent = getIntent();

        nSubAreaId = mIntent.getIntExtra("nSubAreaId", -1);

        // Only the first load passes true, so only it shows the round progress dialog.
        RushType(RUSH_PULL_DOWN, true);
    }

    private void InitRVManage() {
        myMessageRv.setLayoutManager(new LinearLayoutManager(this));
        myMessageRv.addItemDecoration(new ListViewDecoration());
    }

    /**
     * Refresh gestures call this with isDialog false, so no dialog covers the refresh header or
     * footer.
     */
    private void RushType(int Type, boolean isDialog) {
        if (isDialog) {
            DialogShow.showRoundProcessDialog(MyMessageActivity.this);
        }
        switch (Type) {
            case RUSH_PULL_DOWN:
                page = 1;
                InitMyMessage();
                break;
            case RUSH_PULL_UP:
                // After the first load page is 1, so the first load-more sends page 2 and the next
                // sends page 3; a failed request takes page back, so its page is asked for again.
                page++;
                InitMyMessage();
                break;
        }
    }

    private void InitMyMessage() {
        // With the defaults, a first load-more sends GetMyMessage(2, 10, -1).
        Call<GetMyMessageInfo> mCall = HttpUtils.getInstance().GetMyMessage(page, row, nSubAreaId);
        final int requestPage = page;
        mCall.enqueue(new Callback<GetMyMessageInfo>() {
            @Override
            public void onResponse(Call<GetMyMessageInfo> call, Response<GetMyMessageInfo> response) {
                super.onResponse(call, response);

                if (requestPage != page) {
                    return;
                }
                if (response.body() == null) {
                    DialogShow.closeDialog();
                    undoPage();
                    return;
                }

                // The objects list is handed on as-is; the dialog and refresh indicators are
                // stopped inside InitRecyclerView.
                final List<GetMyMessageInfo.ObjectsBean> mMessage = response.body().objects;
                InitRecyclerView(mMessage);
            }

            @Override
            public void onFailure(Call<GetMyMessageInfo> call, Throwable t) {
                super.onFailure(call, t);
                if (requestPage == page) {
                    undoPage();
                }
            }
        });
    }

    /** A failed page is asked for again by the next load-more; the indicators stop either way. */
    private void undoPage() {
        if (page > 1) {
            page--;
        }
        myMessageXv.stopLoadMore();
        myMessageXv.stopRefresh();
    }

    private void InitRecyclerView(final List<GetMyMessageInfo.ObjectsBean> mMessage) {
        // On page 1 a new adapter replaces the previous one, so a pull-down discards all earlier
        // pages.
        if (page == 1) {
            mAdapter = new MyMessageAdapter(R.layout.item_my_message, mMessage);
            myMessageRv.setAdapter(mAdapter);
            InitRecyclerViewItemOnClick(mMessage);
            myMessageXv.stopRefresh();
            DialogShow.closeDialog();
        } else {
            // addData appends the new page, and getData then returns the combined list. For
            // example, after two pages of 10, tapping position 14 reads the 15th item.
            mAdapter.addData(mMessage);
            InitRecyclerViewItemOnClick(mAdapter.getData());
            myMessageXv.stopLoadMore();
            DialogShow.closeDialog();
        }


        // The empty view is set only when the combined data is empty, as when the first page
        // returns no items.
        if (mAdapter.getData().isEmpty()) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view,
                    (ViewGroup) myMessageRv.getParent(), false);
            mAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * The listener keeps the list it is given; it is replaced after every load so that positions
     * match the adapter's current data.
     */
    private void InitRecyclerViewItemOnClick(final List<GetMyMessageInfo.ObjectsBean> mMessage) {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent mIntent = new Intent(MyMessageActivity.this, MyMessageWebActivity.class);
                mIntent.putExtra("title", "通知详情");
                // The tapped item's nId is passed as "nid", together with a fixed title.
                mIntent.putExtra("nid", mMessage.get(i).nId);
                startActivity(mIntent);
            }
        });
    }

    private void initRefulsh() {
        // Pull-load, silent load-more and auto load-more are on, so reaching the end of the list
        // calls onLoadMore without a visible footer gesture.
        myMessageXv.setPullLoadEnable(true);                // 滚动到底部|上是否加载更多
        myMessageXv.setSilenceLoadMore(true);         // 设置静默加载
        myMessageXv.setPinnedTime(1000);                     // 设置header保持显示的时间
        myMessageXv.setMoveForHorizontal(true);             // 设置是否可以水平移动
        myMessageXv.setAutoLoadMore(true);
        myMessageXv.setCustomHeaderView(new SmileyHeaderView(this));            // 可定制自己的header
        myMessageXv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Both callbacks go through RushType without a dialog, which keeps page handling
                // in one place.
                RushType(RUSH_PULL_DOWN, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                RushType(RUSH_PULL_UP, false);
            }
        });
        myMessageXv.setPreLoadCount(5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
