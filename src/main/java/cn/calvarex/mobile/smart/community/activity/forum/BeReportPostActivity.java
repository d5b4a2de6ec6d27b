/*
 * Shows a paged list of reported posts for one circle, lets the user view, ignore or delete each
 * one, and tells the caller whether the list changed. onCreate binds the views, reads circleId
 * from the launching Intent and loads page 1. Pull-down and pull-up both go through InitRushType,
 * which sets page and calls RushDate, and RushDate's reply goes to InitRecycleViewDate, which
 * either rebuilds the adapter or appends to it. A child click on an item opens a bottom popup
 * whose ignore and delete actions send their own requests and then reload page 1. Every request
 * reads the area id from stored preferences through getAreaId.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.forumadapter.BeReportPostAdapter;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.BeReportPostModel;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 被举报的文章
 */
public class BeReportPostActivity extends BaseActivity {

    @BindView(R.id.be_report_rv)
    RecyclerView beReportRv;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.be_report_xv)
    XRefreshView beReportXv;
    /**
     * The launching Intent is kept and reused as the result Intent, so the isRush extra goes back
     * along with the original extras.
     */
    private Intent mIntent;
    /**
     * Read from the "circleId" extra and sent with every list, ignore and delete request.
     */
    private String circleId;
    /**
     * page is 1-based: a refresh resets it to 1 and each load-more raises it by one, and row is
     * the page size sent with it.
     */
    private int page = 1;
    private int row = 10;
    private PopupWindow popBottom;
    /**
     * areaInfo and AreaId are refreshed on every getAreaId call; AreaId keeps its last value, 0
     * before any success, when nothing is stored.
     */
    private AreaInfo.ObjectsBean areaInfo;
    private BeReportPostAdapter mAdapter;
    private int AreaId;
    //在当前界面是否有刷新操作
    private boolean isRush = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bereport);
        // ButterKnife.bind must come after setContentView, because the bound fields are looked up
        // in the inflated layout.
        ButterKnife.bind(this);
        // InitDate sends the first page request itself, so the first load does not depend on the
        // refresh listener attached afterward.
        InitDate();
        initRefulsh();
    }

    private void initRefulsh() {
        // 设置是否可以下拉刷新
        beReportXv.setPullRefreshEnable(true);
        // 设置是否可以上拉加载
        beReportXv.setPullLoadEnable(true);
        // 设置上拉加载是否静默,设置为true的如果没有更多数据，则不显示"已全部加载"
        beReportXv.setSilenceLoadMore(true);
        // 设置刷新完成以后，headerview固定的时间
        beReportXv.setPinnedTime(1000);
        // 支持左右拉
        beReportXv.setMoveForHorizontal(true);
        //自动加载更多,到底部自动加载更多,默认false需要手动(手指上拉)触发
        beReportXv.setAutoLoadMore(true);
        //自定义刷新头部
        beReportXv.setCustomHeaderView(new SmileyHeaderView(getApplicationContext()));
        // Both gestures go through InitRushType, so they share the progress dialog and page
        // arithmetic with the first load and with the reloads after ignore or delete.
        beReportXv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                InitRushType(12345);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                InitRushType(12346);
            }
        });
    }

    @OnClick({R.id.in_left_img, R.id.in_back})
    public void OnClick(View view) {
        // Only in_back is handled; it returns isRush under result code 1 and closes the screen,
        // the same as the back key in onKeyDown.
        switch (view.getId()) {
            case R.id.in_back:
                mIntent.putExtra("isRush",isRush);
                setResult(1,mIntent);
                finish();
                break;
        }
    }

    private void InitDate() {
        inLeftText.setText("全部帖子");
        inCenterTitle.setText("被举报的文章");
        mIntent = getIntent();
        circleId = mIntent.getStringExtra("circleId");
        InitRushType(12345);
    }

    // 12345: 下拉刷新, 12346: 上拉加载
    private void InitRushType(int mType) {
        // The dialog opened here is closed in both RushDate callbacks, so each request must end in
        // one of them.
        DialogShow.showRoundProcessDialog(this);
        switch (mType) {
            case 12345:
                page = 1;
                RushDate(mType);
                break;

            case 12346:
                // Example: after the first load page is 1, and two load-mores then request page 2
                // and page 3, each with row 10; a refresh in between sets it back to 1.
                page = page + 1;
                RushDate(mType);
                break;
        }
    }

    private void RushDate(final int mType) {
        // getAreaId is evaluated when each request is built, so a change to the stored area
        // between pages changes the area that is sent.
        Call<BeReportPostModel> call = HttpUtils.getInstance().BeReportPost(page, row, getAreaId(), circleId);
        call.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<BeReportPostModel>() {
            @Override
            public void onResponse(Call<BeReportPostModel> call, Response<BeReportPostModel> response) {
                super.onResponse(call, response);
                // mType is carried into the callback so the reply knows whether to replace the
                // list or append to it.
                if (response.body() != null) {
                    InitRecycleViewDate(response.body().objects,mType);
                } else if (mType == 12346) {
                    page = page - 1;
                }
                DialogShow.closeDialog();
                // Both stop calls run whichever gesture started the request, so the refresh view
                // leaves its loading state in every case.
                beReportXv.stopRefresh();
                beReportXv.stopLoadMore();
            }

            @Override
            public void onFailure(Call<BeReportPostModel> call, Throwable t) {
                super.onFailure(call, t);
                if (mType == 12346) {
                    page = page - 1;
                }
                DialogShow.closeDialog();
                beReportXv.stopRefresh();
                beReportXv.stopLoadMore();
            }
        });
    }

    private void InitRecycleViewDate(final List<BeReportPostModel.ObjectsBean> mBeReportList,int mType) {

        switch (mType){
            case 12345:
                // Refresh mode builds a new adapter over the reply's list, which drops any pages
                // appended before.
                beReportRv.setLayoutManager(new LinearLayoutManager(this));
                if (mAdapter == null) {
                    beReportRv.addItemDecoration(new ListViewDecoration());
                }
                mAdapter = new BeReportPostAdapter(R.layout.item_be_report_post, mBeReportList);
                beReportRv.setAdapter(mAdapter);
                RvOnItemClick(mBeReportList);
                break;

            case 12346:
                // An empty page leaves the adapter and its listeners unchanged.
                if(mBeReportList.size() != 0){
                    mAdapter.addData(mBeReportList);
                    // Listeners are rebound with the adapter's full data, so a click position
                    // indexes the combined list and not just the latest page.
                    RvOnItemClick(mAdapter.getData());
                }
                break;
        }
    }

    /**
     * The click handlers capture the list passed in, so they must be rebound whenever the
     * adapter's data is replaced or extended. The child click opens the action popup, and the row
     * click opens mWebActivity for that article.
     */
    private void RvOnItemClick(final List<BeReportPostModel.ObjectsBean> mBeReportList){
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes mBeReportList, which is why RvOnItemClick is given the
                // adapter's data after an append.
                PopWindow(view, mBeReportList.get(position).vcArticleId);
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String URL = "http://www.community-host.example/Community/app_bbs_circle/getArticleForId.do?articleId=" + mBeReportList.get(position).vcArticleId;
                // The web screen gets the article id twice, inside the link and as its own
                // "articleId" extra, together with dataType 0.
                Intent WebIntent = new Intent(BeReportPostActivity.this,mWebActivity.class);
                WebIntent.putExtra("vcTitle","帖子");
                WebIntent.putExtra("vcJumpLink",URL);
                WebIntent.putExtra("leftText","被举报的文章");
                WebIntent.putExtra("articleId",mBeReportList.get(position).vcArticleId);
                WebIntent.putExtra("dataType",0);
                startActivity(WebIntent);
            }
        });
    }

    private void PopWindow(View v, final String vcArticleId) {
        // Inflated with a null parent, so the popup's size comes only from the WRAP_CONTENT values
        // given below.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow_bereport_post, null);
        TextView mDdetail = view.findViewById(R.id.be_report_pop_detail);
        TextView mIgnore = view.findViewById(R.id.be_report_ignore);
        TextView mDelete = view.findViewById(R.id.be_report_pop_delete);
        TextView mBack = view.findViewById(R.id.be_report_pop_back);

        popBottom = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with outside-touchable and focusable, lets a touch
        // outside the popup or the back key dismiss it.
        popBottom.setBackgroundDrawable(new BitmapDrawable());
        popBottom.setOutsideTouchable(true);
        popBottom.setFocusable(true);
        // Dims the activity window to half opacity while the popup is shown; the dismiss listener
        // sets it back to 1.
        setBackgroundAlpha(0.5f);
        popBottom.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popBottom.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown at the bottom of the window, 10 pixels from the bottom edge; v only supplies the
        // window to attach to.
        popBottom.showAtLocation(v, Gravity.BOTTOM, 0, 10);

        popBottom.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        //跳转到文章详细
        mDdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing runs the dismiss listener, which restores the window alpha before the
                // detail screen opens.
                popBottom.dismiss();
                Intent mReportPostInfo = new Intent(BeReportPostActivity.this,ReportPostInfoActivity.class);
                mReportPostInfo.putExtra("vcArticleId",vcArticleId);
                startActivity(mReportPostInfo);
            }
        });

        //忽略该文章
        mIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBottom.dismiss();
                setBackgroundAlpha(1f);
                // Ignoring reloads page 1 whatever the server answers, and it does not change
                // isRush.
                CancleReportPost(vcArticleId);
            }
        });

        //删除文章
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBottom.dismiss();
                setBackgroundAlpha(1f);
                DeleteReportPost(vcArticleId);
            }
        });

        //返回返回
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBottom.dismiss();
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 窗口透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of the popup: 1f is fully opaque and
        // 0.5f is half.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 删除被戳发布的贴子
     */
    private void DeleteReportPost(String vcArticleId){
        DialogShow.showRoundProcessDialog(this);
        // The article id comes from the popup opened for that row, and the area and circle come
        // from this screen.
        Call<ServerResponse> mCall = HttpUtils.getInstance().DeleteReportPost(getAreaId(),circleId, vcArticleId);
        mCall.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // The server's message is shown on success and on rejection alike; only nRes 1
                // counts as success.
                ToastUtils.showToast(BeReportPostActivity.this,response.body().getVcRes());
                DialogShow.closeDialog();
                if(response.body().getnRes() == 1){
                    // Setting isRush to true makes both back paths report that the list changed.
                    isRush = true;
                    InitRushType(12345);
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                super.onFailure(call, t);
                DialogShow.closeDialog();
                // A failed delete leaves isRush as an earlier delete on this screen set it.
            }
        });
    }

    /**
     * 忽略举报的帖子
     * @param vcArticleId
     */
    private void  CancleReportPost(String vcArticleId){
        DialogShow.showRoundProcessDialog(this);
        Call<ServerResponse> mCall = HttpUtils.getInstance().CancleReport(getAreaId(),circleId,vcArticleId);
        mCall.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                ToastUtils.showToast(BeReportPostActivity.this,response.body().getVcRes());
                DialogShow.closeDialog();
                InitRushType(12345);
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                super.onFailure(call, t);
                DialogShow.closeDialog();
            }
        });
    }

    public  String getAreaId(){
        // The area is read from preferencesUtil on each call, so an area chosen elsewhere takes
        // effect at once.
        areaInfo = (AreaInfo.ObjectsBean) preferencesUtil.getObject("areaInfo",AreaInfo.ObjectsBean.class);
        if(null == areaInfo){
            // With no stored area the toast is shown but the method still returns: AreaId keeps
            // its last value, "0" if no area was ever read, and the request goes out with it.
            ToastUtils.showToast(this,"请先回到首页选择区域");
        }else{
            AreaId = areaInfo.getNId();
        }

        return String.valueOf(AreaId);
    }

    /**监听
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Gives the same result as the in_back click: code 1, with the isRush extra on the
                // launching Intent.
                mIntent.putExtra("isRush",isRush);
                setResult(1,mIntent);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
