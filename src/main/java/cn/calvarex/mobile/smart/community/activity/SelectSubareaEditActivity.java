/*
 * Loads the sub-areas of the current area from the server and returns the tapped one to the
 * caller. onCreate binds the views, shows the top-left control, configures the pull-to-refresh
 * container and then calls initData. initData shows a progress dialog and requests the sub-areas
 * for App.mNareaId, and each successful reply rebuilds the list through initView. Pulling down
 * repeats the same request. A tap on a row sends that bean back under the "subAreadata" extra on
 * the launching intent, with result -1.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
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
import cn.calvarex.mobile.smart.community.model.MoreNewsSubAreaInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SelectSubareaEditActivity extends BaseActivity {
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
    @BindView(R.id.x_refreshview)
    XRefreshView xRefresh;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    private SelectSubAreaAdapter selectSubAreaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subarea_edit);
        ButterKnife.bind(this);
        initTitle();
        initRefulsh();
        initData();
    }

    private void initData() {
        DialogShow.showRoundProcessDialog(SelectSubareaEditActivity.this);
        // The area id comes from the static App.mNareaId, which SelectPlaceActivity sets when an
        // area is chosen. The second argument is an empty string.
        HttpUtils.getInstance()
                .getSubArea(App.mNareaId, "")
                .enqueue(new Callback<MoreNewsSubAreaInfo>() {
                    @Override
                    public void onResponse(Call<MoreNewsSubAreaInfo> call, Response<MoreNewsSubAreaInfo> response) {
                        // The dialog closes first, before any success check, so it goes away
                        // whether or not the reply is usable.
                        DialogShow.closeDialog();
                        // The superclass handler runs before issuccess is read, and the list is
                        // built only when issuccess is true.
                        super.onResponse(call, response);
                        if (issuccess) {
                            List<MoreNewsSubAreaInfo.ObjectsBean> objectsBeen = response.body().getObjects();
                            initView(objectsBeen);
                        }
                    }
                });
    }

    /**
     * Runs on every successful reply, so each refresh replaces the adapter and its click listener
     * rather than updating the old list.
     */
    private void initView(List<MoreNewsSubAreaInfo.ObjectsBean> objectsBeen) {
        selectSubAreaAdapter = new SelectSubAreaAdapter(objectsBeen);
        rvView.setLayoutManager(new LinearLayoutManager(SelectSubareaEditActivity.this));
        rvView.setAdapter(selectSubAreaAdapter);
        selectSubAreaAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                MoreNewsSubAreaInfo.ObjectsBean objectsBean = selectSubAreaAdapter.getData().get(i);
                // Reuses the intent that started this screen, so the caller's own extras come back
                // alongside "subAreadata".
                Intent intent = getIntent();
                intent.putExtra("subAreadata", (Serializable) objectsBean);
                // -1 equals Activity.RESULT_OK.
                setResult(-1,intent);
                finish();
            }
        });
    }

    private void initRefulsh() {
        // Only pull-down refresh is active. Load-more is disabled, and the onLoadMore handler
        // below only closes the footer.
        xRefresh.setPullLoadEnable(false);
        xRefresh.setPullRefreshEnable(true);
        xRefresh.setSilenceLoadMore(true);
        xRefresh.setPinnedTime(1000);
        xRefresh.setMoveForHorizontal(true);
        xRefresh.setAutoLoadMore(true);
        xRefresh.setCustomHeaderView(new SmileyHeaderView(this));
        xRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // stopRefresh is called right after the request is enqueued, so the header closes
                // without waiting for the reply. The list changes later, when the reply arrives.
                initData();
                xRefresh.stopRefresh(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                xRefresh.stopLoadMore(true);
            }
        });
        xRefresh.setPreLoadCount(5);
    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
    }

    /**
     * The switch has a single case, so a click from any view id other than topbar_left does
     * nothing.
     */
    @OnClick(R.id.topbar_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
        }
    }


    /**
     * Writes each ObjectsBean's vcSubArea into item_menu1_right, the same row layout that
     * SelectSubAreaActivity uses.
     */
    class SelectSubAreaAdapter extends BaseQuickAdapter<MoreNewsSubAreaInfo.ObjectsBean> {
        public SelectSubAreaAdapter(List<MoreNewsSubAreaInfo.ObjectsBean> data) {
            super(R.layout.item_menu1_right, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MoreNewsSubAreaInfo.ObjectsBean listBean) {
            baseViewHolder.setText(R.id.menu1_right_text, listBean.vcSubArea);
        }
    }
}
