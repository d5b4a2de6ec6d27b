/*
 * Shows a paged list of guide types and opens a detail screen for the tapped one. onCreate binds
 * views, sets the title, configures the refresh container and layout manager, then loads page 1
 * behind a progress dialog. LoadDate sets the shared page counter and ConvenienceNews requests
 * that page. The response's objects go to InitRecycler, which builds a new adapter for page 1 or
 * appends later pages, then closes the dialog and ends both refresh states. Pull-down and
 * load-more from the refresh view re-enter LoadDate without a dialog.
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

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.convenienceadapter.WorkProcessAdapter;
import cn.calvarex.mobile.smart.community.model.GetGuideTypeInfo;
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
 * 功    能：办事流程 列表
 */

public class WorkProcessActivity extends BaseActivity {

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
    @BindView(R.id.work_process_rv)
    RecyclerView workProcessRv;
    @BindView(R.id.work_process_xv)
    XRefreshView workProcessXv;




    /**
     * 1-based page of the latest request. LoadDate sets or advances it before each request, and
     * InitRecycler reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Rebuilt on every page-1 response; appending relies on a page-1 response having built it
     * first.
     */
    private WorkProcessAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_process);
        // Must run before the init calls below, since they use the bound views.
        butterknife.ButterKnife.bind(this);

        InitTitle();
        initRefulsh();
        InitRvManagement();
        // Only this first load shows the dialog; loads started from the refresh view pass false.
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
        inCenterTitle.setText("办事流程");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    private void InitRvManagement(){
        workProcessRv.setLayoutManager(new LinearLayoutManager(this));
    }


    // 12345: refresh from the first page, 12346: load the next page
    private void LoadDate(int Type,boolean isDialog){
        if (isDialog){
            DialogShow.showRoundProcessDialog(this);
        }
        // Example: after pages 1 and 2 have loaded, a load-more moves page to 3 and requests it,
        // while a pull-down resets page to 1.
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
        Call<GetGuideTypeInfo> mCall = HttpUtils.getInstance().getGuideTypeInfo(page);
        final int requestPage = page;
        mCall.enqueue(new Callback<GetGuideTypeInfo>() {
            @Override
            public void onResponse(Call<GetGuideTypeInfo> call, Response<GetGuideTypeInfo> response) {
                super.onResponse(call, response);
                if (requestPage != page) {
                    return;
                }
                // issuccess belongs to the Callback superclass and is read after its onResponse
                // has run. Only then is the body's objects list handed to InitRecycler.
                if (issuccess){
                    InitRecycler(response.body().objects);

                } else {
                    undoPage();
                }
            }

            @Override
            public void onFailure(Call<GetGuideTypeInfo> call, Throwable t) {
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
        workProcessXv.stopLoadMore();
        workProcessXv.stopRefresh();
    }

    private void InitRecycler(final List<GetGuideTypeInfo.ObjectsBean> mList){

        // Page 1 replaces the whole adapter, so a pull-down drops all earlier pages. An empty
        // later page appends nothing, but the dialog and loading indicators below are still
        // stopped.
        if (page == 1) {
            mAdapter = new WorkProcessAdapter(R.layout.item_work_process,mList);
            workProcessRv.setAdapter(mAdapter);
            // The click listener looks items up by position in the list it is given. Here that is
            // the page-1 list the adapter was built from.
            RecycleViewOnClick(mList);
        } else {
            if (!mList.isEmpty()) {
                mAdapter.addData(mList);
                // After appending, the listener is set again with the adapter's full data so
                // positions past the first page still resolve.
                RecycleViewOnClick(mAdapter.getData());
            }
        }
        // Calling both stop methods covers whichever gesture started the load.
        DialogShow.closeDialog();

        workProcessXv.stopLoadMore();
        workProcessXv.stopRefresh();
    }

    private void RecycleViewOnClick(final List<GetGuideTypeInfo.ObjectsBean> mList){
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(WorkProcessActivity.this,WorkProcessDetailActivity.class);
                // The tapped item's nId goes under the key "nId", which WorkProcessDetailActivity
                // reads back as an int for its requests.
                mIntent.putExtra("nId",mList.get(position).nId);
                startActivity(mIntent);
            }
        });
    }
    private void initRefulsh() {
        workProcessXv.setPullLoadEnable(true);
        workProcessXv.setSilenceLoadMore(true);
        workProcessXv.setPinnedTime(1000);// 置顶的时间,即headview的刷新完成后不立即收缩的折叠时间
        workProcessXv.setMoveForHorizontal(true); // 设置内嵌的列表支持左右拉动
        workProcessXv.setAutoLoadMore(true);
        /* 主动添加头尾view,要保证在设置PullRefreshEnable(true),PullLoadEnable(true)之后 */
        workProcessXv.setCustomHeaderView(new SmileyHeaderView(this));

        // Both gestures go through LoadDate with no dialog, since the refresh view shows its own
        // progress.
        workProcessXv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                LoadDate(12345,false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                LoadDate(12346,false);

            }
        });
        // Together with auto load-more above, this lets the next page be requested before the user
        // reaches the last row.
        workProcessXv.setPreLoadCount(5);
    }
}
