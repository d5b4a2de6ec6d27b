/*
 * Shows the paged entries for one guide type and opens a tapped entry's link in NewsWebActivity.
 * The type's id arrives as the "nId" intent extra. InitTitle reads that id before any request;
 * LoadDate then sets the shared page counter, and ConvenienceNews asks for that id and page.
 * InitRecycler receives each successful response. It replaces the adapter for page 1 or appends
 * later pages, then closes the dialog and ends both refresh states. Pull-down and load-more
 * re-enter LoadDate without a dialog.
 */
package cn.calvarex.mobile.smart.community.activity.convenience;

import android.content.Intent;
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

import cn.calvarex.mobile.smart.community.activity.NewsWebActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.convenienceadapter.WorkProcessDetailAdapter;
import cn.calvarex.mobile.smart.community.model.GetGuideDetailInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功    能：办事流程 详情
 */

public class WorkProcessDetailActivity extends BaseActivity {

    @BindView(R.id.in_left_img)
    ImageButton inLeftImg;
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.work_process_detail_rv)
    RecyclerView workProcessDetailRv;
    @BindView(R.id.work_process_detail_xv)
    XRefreshView workProcessDetailXv;



    /**
     * 1-based page of the latest request. It is set or advanced in LoadDate and read in
     * InitRecycler to choose between replacing and appending.
     */
    private int page = 1;
    private WorkProcessDetailAdapter mAdapter;
    /**
     * Guide type id from the launching intent. It is 0 when the extra is absent, and that value is
     * still sent with every request.
     */
    private int nGuideId;
    private Intent mIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_process_detail);
        butterknife.ButterKnife.bind(this);

        // Must run before LoadDate, because it fills nGuideId, which ConvenienceNews sends.
        InitTitle();

        initRefulsh();
        InitRvManagement();
        LoadDate(12345,true);

    }

    @OnClick({
            R.id.in_back
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void InitTitle(){
        mIntent = getIntent();
        // The key must match the "nId" extra put by WorkProcessActivity.
        nGuideId = mIntent.getIntExtra("nId",0);
        inLeftText.setText("办事流程");
        // The center title is a fixed string; only the guide id comes from the intent.
        inCenterTitle.setText("户政业务");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    private void InitRvManagement(){
        workProcessDetailRv.setLayoutManager(new LinearLayoutManager(this));
    }


    // 12345: refresh from the first page, 12346: load the next page
    private void LoadDate(int Type,boolean isDialog){
        if (isDialog){
            DialogShow.showRoundProcessDialog(this);
        }
        // Example: after pages 1 and 2, a load-more moves page to 3 and asks for that page of
        // nGuideId. A pull-down resets page to 1, and that response replaces the adapter.
        switch (Type) {
            case 12345:
                page = 1;
                ConvenienceNews();
                break;
            case 12346:
                page++;
                ConvenienceNews();
                break;
        }
    }

    private void ConvenienceNews() {
        // Every request carries the same guide id, so the type codes only change the page, never
        // which guide is listed.
        Call<GetGuideDetailInfo> mCall = HttpUtils.getInstance().getGuideTypeDetail(nGuideId,page);
        final int requestPage = page;
        mCall.enqueue(new Callback<GetGuideDetailInfo>() {
            @Override
            public void onResponse(Call<GetGuideDetailInfo> call, Response<GetGuideDetailInfo> response) {
                super.onResponse(call, response);
                if (requestPage != page) {
                    return;
                }
                // Only a call the Callback superclass marks as successful reaches the list; other
                // responses leave it unchanged.
                if (issuccess){
                    InitRecycler(response.body().objects);

                } else {
                    undoPage();
                }
            }

            @Override
            public void onFailure(Call<GetGuideDetailInfo> call, Throwable t) {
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
        workProcessDetailXv.stopLoadMore();
        workProcessDetailXv.stopRefresh();
    }

    private void InitRecycler(final List<GetGuideDetailInfo.ObjectsBean> mList){

        // Page 1 builds a new adapter and discards earlier rows. A later empty page appends
        // nothing but still ends the loading state below.
        if (page == 1) {
            mAdapter = new WorkProcessDetailAdapter(R.layout.item_work_process_detail,mList);
            workProcessDetailRv.setAdapter(mAdapter);
            RecycleViewOnClick(mList);
        } else {
            if (!mList.isEmpty()) {
                mAdapter.addData(mList);
                // The listener is set again with the adapter's full data so taps on appended rows
                // index inside its list.
                RecycleViewOnClick(mAdapter.getData());
            }
        }
        DialogShow.closeDialog();

        workProcessDetailXv.stopLoadMore();
        workProcessDetailXv.stopRefresh();
    }

    private void RecycleViewOnClick(final List<GetGuideDetailInfo.ObjectsBean> mList){
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(WorkProcessDetailActivity.this,NewsWebActivity.class);
                // NewsWebActivity receives the entry's title and its vcUrl under the key
                // "vcJumpLink", with sharing turned off.
                mIntent.putExtra("vcTitle",mList.get(position).vcTitle);
                mIntent.putExtra("vcJumpLink",mList.get(position).vcUrl);
                mIntent.putExtra("isShared",false);
                startActivity(mIntent);
            }
        });
    }
    private void initRefulsh() {
        workProcessDetailXv.setPullLoadEnable(true);
        workProcessDetailXv.setSilenceLoadMore(true);
        workProcessDetailXv.setPinnedTime(1000);// 置顶的时间,即headview的刷新完成后不立即收缩的折叠时间
        workProcessDetailXv.setMoveForHorizontal(true); // 设置内嵌的列表支持左右拉动
        workProcessDetailXv.setAutoLoadMore(true);
        /* 主动添加头尾view,要保证在设置PullRefreshEnable(true),PullLoadEnable(true)之后 */
        workProcessDetailXv.setCustomHeaderView(new SmileyHeaderView(this));

        // Gesture-driven loads skip the dialog because the refresh view shows its own progress.
        workProcessDetailXv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                LoadDate(12345,false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                LoadDate(12346,false);

            }
        });
        // With auto load-more enabled above, the next page can be requested before the last row is
        // reached.
        workProcessDetailXv.setPreLoadCount(5);
    }
}
