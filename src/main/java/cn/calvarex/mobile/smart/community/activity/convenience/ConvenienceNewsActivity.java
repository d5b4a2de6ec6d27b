/*
 * Shows a paged list of convenience articles for one column, filtered by a sub-area picked from a
 * row of tags. onCreate reads the column id and title from the launching intent, then requests the
 * sub-area list. When that list arrives, the tags are built, the first tag is preselected and page
 * 1 is loaded for it. Tag taps and pull-down refresh, and reaching the list end loads the next
 * page; all of these go through LoadDate, which sets the shared page counter before
 * ConvenienceNews queries with moduleId, page and nSubAreaId. InitRecycler then replaces or
 * appends the adapter data and stops the dialog and refresh indicators.
 */
package cn.calvarex.mobile.smart.community.activity.convenience;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.NewsWebActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.convenienceadapter.ConvenienceNewsAdapter;
import cn.calvarex.mobile.smart.community.model.GetConArticleInfo;
import cn.calvarex.mobile.smart.community.model.MoreNewsSubAreaInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;
import cn.calvarex.mobile.smart.community.view.flowlayout.FlowLayout;
import cn.calvarex.mobile.smart.community.view.flowlayout.TagAdapter;
import cn.calvarex.mobile.smart.community.view.flowlayout.TagFlowLayout;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ConvenienceNewsActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.convenience_news_rv)
    RecyclerView convenienceNewsRv;
    @BindView(R.id.convenience_news_xv)
    XRefreshView convenienceNewsXv;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;

    private Intent mIntent;//Intent
    private String moduleId;//栏目ID
    /**
     * Counts from 1. A refresh resets it to 1 and load-more increments it before the request is
     * sent, and InitRecycler reads it afterwards to choose between replacing and appending.
     */
    private int page = 1;//页面
    /**
     * Stays 0 until the sub-area list arrives. It is then set to the first sub-area's id and
     * changed again on each tag click.
     */
    private int nSubAreaId = 0;//子区域ID
    private ConvenienceNewsAdapter mAdapter;//资讯适配器
    /**
     * Kept so a tag's click position can be mapped back to its sub-area id; its indexes line up
     * with mTagText.
     */
    private List<MoreNewsSubAreaInfo.ObjectsBean> mSubAreaInfo;//子区域列表
    private String[] mTagText;//子区域标签

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convenience_news);
        ButterKnife.bind(this);//注册
        // Must run before any article request, because it sets moduleId, which ConvenienceNews
        // sends.
        InitTitle();//初始化标题栏
        // This call is asynchronous. The first article load starts only from its callback, once
        // nSubAreaId is known, so onCreate itself fetches no articles.
        getSubArea();//获取子区域
        initRefulsh();//开始刷新设置
        InitRvManagement();//初始化资讯RV
    }

    @OnClick({R.id.in_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
        }
    }

    /**
     * 初始化标题栏
     */
    private void InitTitle() {
        mIntent = getIntent();
        // getStringExtra returns null when the intent has no "nid" extra, and moduleId is then
        // sent as null.
        moduleId = mIntent.getStringExtra("nid");
        inCenterTitle.setText(mIntent.getStringExtra("title"));
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 获取子区域
     */
    private void getSubArea() {
        Call<MoreNewsSubAreaInfo> mCall = HttpUtils.getInstance().getSubArea
                (
                        VillageInfo.getAreaId(getApplicationContext()),
                        "all"
                );

        mCall.enqueue(new Callback<MoreNewsSubAreaInfo>() {
            @Override
            public void onResponse(Call<MoreNewsSubAreaInfo> call, Response<MoreNewsSubAreaInfo> response) {
                super.onResponse(call, response);
                if (!issuccess) {
                    return;
                }

                // Fills mSubAreaInfo and mTagText in the same order, so tag i corresponds to
                // mSubAreaInfo.get(i).
                mSubAreaInfo = response.body().getObjects();
                mTagText = new String[response.body().getObjects().size()];
                for (int i = 0; i < response.body().getObjects().size(); i++) {
                    mTagText[i] = response.body().getObjects().get(i).vcSubArea;
                }

                TagAdapter<String> mTagAdapter = new TagAdapter<String>(mTagText) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(getApplicationContext())
                                .inflate(R.layout.flow_view_tv, tagFlowLayout, false);
                        tv.setText(o);
                        return tv;
                    }
                };
                // Marks the first tag as selected, which matches the nSubAreaId assigned just
                // below.
                mTagAdapter.setSelectedList(0);
                tagFlowLayout.setAdapter(mTagAdapter);

                // The listener is attached only after mSubAreaInfo is set, because a click reads
                // from it.
                InitSubAreaClick();
                if (mSubAreaInfo.isEmpty()) {
                    return;
                }
                nSubAreaId = mSubAreaInfo.get(0).nSubAreaId;
                // Starts the first load for the first sub-area, with the dialog shown. For
                // example, sub-areas [A, B] load page 1 of A.
                LoadDate(12345, true);
            }
        });
    }

    /**
     * 获取子区域的点击
     */
    private void InitSubAreaClick() {
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Switching sub-area always restarts at page 1, so the list is replaced rather
                // than mixed across sub-areas.
                nSubAreaId = mSubAreaInfo.get(position).nSubAreaId;
                LoadDate(12345, true);
                return true;
            }
        });
    }


    /**
     * RV管理
     */
    private void InitRvManagement() {
        convenienceNewsRv.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 加载数据（刷新）
     *
     * @param Type 类型
     */
    private void LoadDate(int Type, boolean isDialog) {
        // Tag-triggered loads show the modal dialog, while the refresh view's listeners pass
        // false.
        if (isDialog) {
            DialogShow.showRoundProcessDialog(this);//开始加载loadding
        }
        // 12345 resets page to 1 and 12346 advances it before the request. For example, after one
        // refresh and two load-mores, page is 3 when ConvenienceNews runs.
        switch (Type) {
            case 12345://刷新
                page = 1;
                ConvenienceNews();//利民资讯
                break;
            case 12346://加载更多
                page++;
                ConvenienceNews();//利民资讯
                break;
        }
    }

    /**
     * 利民资讯
     */
    private void ConvenienceNews() {
        // Reads moduleId, page and nSubAreaId at call time, so LoadDate must update page first.
        Call<GetConArticleInfo> mCall = HttpUtils.getInstance().getConArticle
                (
                        moduleId,
                        page,
                        nSubAreaId
                );
        //异步请求
        mCall.enqueue(new Callback<GetConArticleInfo>() {
            @Override
            public void onResponse(Call<GetConArticleInfo> call, Response<GetConArticleInfo> response) {
                super.onResponse(call, response);//基类判断是否为成功
                // issuccess is set by the base Callback's onResponse, so this check must stay
                // after the super call.
                if (issuccess) {//额外的判断
                    InitRecycler(response.body().objects);//初始化RV
                } else {
                    if (page > 1) {
                        page--;
                    }
                    DialogShow.closeDialog();
                    convenienceNewsXv.stopLoadMore();
                    convenienceNewsXv.stopRefresh();
                }
            }

            @Override
            public void onFailure(Call<GetConArticleInfo> call, Throwable t) {
                super.onFailure(call, t);
                if (page > 1) {
                    page--;
                }
                convenienceNewsXv.stopLoadMore();
                convenienceNewsXv.stopRefresh();
            }
        });
    }

    /**
     * 初始化RV
     *
     * @param mList
     */
    private void InitRecycler(List<GetConArticleInfo.ObjectsBean> mList) {
        // Page 1 builds a new adapter and listener over the fresh list. Later pages append to the
        // existing adapter, and an empty later page leaves the adapter unchanged.
        if (page == 1) {
            mAdapter = new ConvenienceNewsAdapter(R.layout.item_convenicence_news, mList);
            convenienceNewsRv.setAdapter(mAdapter);//适配器内容
            RecycleViewOnClick(mList);
        } else if (!mList.isEmpty()) {
            mAdapter.addData(mList);
            // Rebinds the listener to the adapter's full data, so a tapped position indexes the
            // combined list rather than only the last page.
            RecycleViewOnClick(mAdapter.getData());
        }

        // Runs for every successful response, ending the dialog and both refresh-view animations
        // whether or not any items were added.
        DialogShow.closeDialog();
        convenienceNewsXv.stopLoadMore();
        convenienceNewsXv.stopRefresh();
    }

    /**
     * RV点击监听
     *
     * @param mList
     */
    private void RecycleViewOnClick(final List<GetConArticleInfo.ObjectsBean> mList) {
        //进入详情界面
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //web界面
                Intent mIntent = new Intent(ConvenienceNewsActivity.this, NewsWebActivity.class);
                // Opens the web detail screen with a fixed title and the tapped item's jump link.
                // mList must be the list the adapter currently shows, or positions point at the
                // wrong item.
                mIntent.putExtra("vcTitle", "详情");
                mIntent.putExtra("vcJumpLink", mList.get(position).vcJumpLink);
                startActivity(mIntent);
            }
        });
    }


    /**
     * 刷新
     */
    private void initRefulsh() {
        // Pull-up loading and automatic load-more are enabled, so reaching the end of the list
        // triggers onLoadMore below.
        convenienceNewsXv.setPullLoadEnable(true);//上拉加载
        convenienceNewsXv.setSilenceLoadMore(true);//不进行回弹加载
        convenienceNewsXv.setPinnedTime(1000);//刷新时间
        convenienceNewsXv.setMoveForHorizontal(true);
        convenienceNewsXv.setAutoLoadMore(true);//自动加载
        convenienceNewsXv.setCustomHeaderView(new SmileyHeaderView(this));

        convenienceNewsXv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down refresh reloads page 1 of the current sub-area without the modal
                // dialog.
                LoadDate(12345, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more requests the next page, which InitRecycler appends.
                LoadDate(12346, false);
            }
        });
        convenienceNewsXv.setPreLoadCount(5);//预加载条数
    }


}
