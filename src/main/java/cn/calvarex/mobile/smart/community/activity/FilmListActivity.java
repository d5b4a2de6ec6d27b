/*
 * Shows a two-level catalog of film folders as two tab rows above a paged three-column grid of
 * films. On create, a catalog query with no parent fills the first tab row. Choosing a first-row
 * tab (or folder 0 on the first load) queries its child folders into the second row. Choosing a
 * second-row tab stores its code in tab2code and loads page 1 of its contents, 18 per page.
 * Pull-down refresh reloads page 1, and pull-up load raises pageIndex and appends the next page to
 * mContentList. The grid adapter is built on first use, and again after an empty folder, and
 * refreshed otherwise, and tapping an item opens
 * FilmActivity with that item and the current tab2code.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.FilmListAdapter;
import cn.calvarex.mobile.smart.community.model.FilmListClassifyInfo;
import cn.calvarex.mobile.smart.community.model.FilmListInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FilmListActivity extends BaseActivity {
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
    @BindView(R.id.film_list_tab1)
    TabLayout filmListTab1;
    @BindView(R.id.film_list_tab2)
    TabLayout filmListTab2;
    @BindView(R.id.rl_view)
    RecyclerView rlView;
    @BindView(R.id.x_refresh)
    XRefreshView xRefresh;


    /**
     * Makes only the first initTab1 call load the second row for folder 0; after that, second-row
     * loads come only from selecting a first-row tab.
     */
    private boolean isFirst = true;
    private FilmListAdapter filmListAdapter;

    /**
     * Folders from the latest loadTab2Data response, replaced wholesale each time; tabs are added
     * in list order, so a tab's position is its index here.
     */
    private List<FilmListClassifyInfo.DataBean.BodyBean.FoldersBean.FolderBean> folderBeanListTab2;
    /**
     * 1-based page number sent to relativeContentQuery; every fresh load resets it to 1 and each
     * load-more adds one when its page arrives.
     */
    private int pageIndex = 1;
    /**
     * Raised by each fresh content load; responses started under an older value are ignored.
     */
    private int requestCount;
    /**
     * Code of the selected second-row folder; while it is empty, both content loaders send
     * nothing.
     */
    private String tab2code;
    /**
     * Items from every page loaded so far for the current folder; it is created lazily and cleared
     * when page 1 arrives.
     */
    private List<FilmListInfo.DataBean.BodyBean.ContentsBean.ContentBean> mContentList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filmlist);
        ButterKnife.bind(this);
        // The title view must be bound before this step, so ButterKnife.bind has to run first.
        InitTitle();
        loadTab1Data();
        initRefulsh();
    }

    /**
     * Pull-down sends 12345 and pull-up sends 12346 to refreshandloadMore. The matching stop call
     * runs right after the request is enqueued, not when its response arrives.
     */
    private void initRefulsh() {
        xRefresh.setPullLoadEnable(true);//允许上拉加载
        xRefresh.setSilenceLoadMore(true);
        xRefresh.setPinnedTime(1000);
        xRefresh.setMoveForHorizontal(true);
        xRefresh.setAutoLoadMore(true);//允许自动加载
        //设置下拉头
        xRefresh.setCustomHeaderView(new SmileyHeaderView(this));
        xRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                refreshandloadMore(12345);
                xRefresh.stopRefresh(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                refreshandloadMore(12346);
                xRefresh.stopLoadMore(true);
            }
        });
        //设置滑至底部多少个才加载
        xRefresh.setPreLoadCount(5);
    }

    /**
     * A null parent asks for the top-level folders, and only the first page of up to 50 is
     * requested.
     */
    private void loadTab1Data() {
        DialogShow.showRoundProcessDialog(this);
        String parentId = null;//选择电视影院的父类，这里把它置空
        int index = 1;//表示第几页
        int count = 50;//表示每页多少条
        HttpUtils.getInstance().catlogQuery(parentId, index, count).enqueue(new Callback<FilmListClassifyInfo>() {
            @Override
            public void onResponse(Call<FilmListClassifyInfo> call, Response<FilmListClassifyInfo> response) {
                super.onResponse(call, response);
                // Continues only when the inherited issuccess flag is set and the body code is 1;
                // otherwise the first tab row stays empty.
                if (issuccess) {
                    FilmListClassifyInfo filmListInfo = response.body();
                    if (response.body().code == 1) {
                        List<FilmListClassifyInfo.DataBean.BodyBean.FoldersBean.FolderBean> folder = filmListInfo.data.body.folders.folder;
                        initTab1(folder);
                    }
                }
            }
        });
    }

    /**
     * Tabs are added in folder order, so the listener can use tab.getPosition() to index folder
     * directly.
     */
    private void initTab1(final List<FilmListClassifyInfo.DataBean.BodyBean.FoldersBean.FolderBean> folder) {
        filmListTab1.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (FilmListClassifyInfo.DataBean.BodyBean.FoldersBean.FolderBean forderbean : folder) {
            filmListTab1.addTab(filmListTab1.newTab().setText(forderbean.name));
        }
        filmListTab1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String code = folder.get(tab.getPosition()).code;
                // The second-row listener is detached before the tabs change. Otherwise adding the
                // new first tab in initTab2, which selects it, would fire a load for a stale
                // position, and the listener would be registered twice.
                filmListTab2.removeAllTabs();
                if (folderBeanListTab2 != null) {
                    folderBeanListTab2.clear();
                }
                filmListTab2.removeOnTabSelectedListener(onTabSelectedListener);
                loadTab2Data(code);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is attached after the tabs are added, so selecting the first tab does not
        // call it; folder 0 therefore has to be loaded here by hand.
        if (isFirst) {
            isFirst = false;
            if (!folder.isEmpty()) {
                loadTab2Data(folder.get(0).code);
            }
        }
    }

    /**
     * Same catalog query as the first row, but with the chosen folder's code as parent; a
     * successful response replaces folderBeanListTab2 and rebuilds the second row.
     */
    private void loadTab2Data(String code) {
        DialogShow.showRoundProcessDialog(this);
        String parentId = code;
        int index = 1;
        int count = 50;
        HttpUtils.getInstance().catlogQuery(parentId, index, count)
                .enqueue(new Callback<FilmListClassifyInfo>() {
                    @Override
                    public void onResponse(Call<FilmListClassifyInfo> call, Response<FilmListClassifyInfo> response) {
                        super.onResponse(call, response);
                        if (issuccess) {
                            if (response.body().code == 1) {
                                folderBeanListTab2 = response.body().data.body.folders.folder;
                                initTab2();
                            }
                        }
                    }
                });
    }

    /**
     * Four or fewer folders share the width in fixed mode; for example, 3 folders are fixed and 6
     * scroll. The listener is attached after the tabs are added, so the automatic first selection
     * does not load. Folder 0 is then loaded directly when the list is not empty.
     */
    private void initTab2() {
        //滚动或则固定
        if (folderBeanListTab2.size() <= 4) {
            filmListTab2.setTabMode(TabLayout.MODE_FIXED);
        } else {
            filmListTab2.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        for (FilmListClassifyInfo.DataBean.BodyBean.FoldersBean.FolderBean forderbean : folderBeanListTab2) {
            filmListTab2.addTab(filmListTab2.newTab().setText(forderbean.name));
        }
        filmListTab2.addOnTabSelectedListener(onTabSelectedListener);
        if (!folderBeanListTab2.isEmpty()) {
            tab2code = folderBeanListTab2.get(0).code;
            LoadFilmListData();
        }
    }

    /**
     * Kept in a field so that initTab1 can remove this same instance before each second-row
     * rebuild.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            tab2code = folderBeanListTab2.get(tab.getPosition()).code;
            LoadFilmListData();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * 下拉刷新和上提加载更多
     */
    public void refreshandloadMore(int typeRefresh) {
        switch (typeRefresh) {
            case 12345:    //下拉刷新
                pageIndex = 1;
                LoadFilmListData();
                break;
            case 12346: //上提加载更多
                LoadMoreFilmListData();
                break;
        }
    }


    /**
     * Unlike LoadFilmListData, this keeps pageIndex, so initView appends the page. An empty page
     * shows a toast and leaves the grid as it was.
     */
    private void LoadMoreFilmListData() {
        if (!TextUtils.isEmpty(tab2code)) {
            final int requestId = requestCount;
            DialogShow.showRoundProcessDialog(this);
            HttpUtils.getInstance().relativeContentQuery(tab2code, null, null, null,
                    null, null, 0, pageIndex + 1, 18)
                    .enqueue(new Callback<FilmListInfo>() {
                        @Override
                        public void onResponse(Call<FilmListInfo> call, Response<FilmListInfo> response) {
                            super.onResponse(call, response);
                            if (issuccess && requestId == requestCount) {
                                FilmListInfo.DataBean.BodyBean.ContentsBean contents = response.body().data.body.contents;
                                // Each level is checked for null, because a page past the end may
                                // come back without contents.
                                if (contents != null && contents.content != null && contents.content.size() != 0) {
                                    pageIndex++;
                                    initView(contents.content);
                                } else {
                                    ToastUtils.showToast(FilmListActivity.this, "没有等多了");
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Used by tab selection and pull-down refresh. Resetting pageIndex to 1 makes initView clear
     * mContentList, so the new page replaces the old items.
     */
    private void LoadFilmListData() {
        if (!TextUtils.isEmpty(tab2code)) {
            pageIndex = 1;
            final int requestId = ++requestCount;
            DialogShow.showRoundProcessDialog(this);
            HttpUtils.getInstance().relativeContentQuery(tab2code, null, null, null,
                    null, null, 0, pageIndex, 18)
                    .enqueue(new Callback<FilmListInfo>() {
                        @Override
                        public void onResponse(Call<FilmListInfo> call, Response<FilmListInfo> response) {
                            super.onResponse(call, response);
                            if (issuccess && requestId == requestCount) {
                                List<FilmListInfo.DataBean.BodyBean.ContentsBean.ContentBean> content = response.body().data.body.contents == null ? null : response.body().data.body.contents.content;
                                if (FilmListActivity.this != null) {
                                    if (content != null && content.size() != 0) {
                                        initView(content);
                                    } else {
                                        // No items for this folder, so an empty placeholder is
                                        // shown instead of the grid.
                                        showEnptyView();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    //无数据时显示空视图
    private void showEnptyView() {
        // Turns off pull-up loading and installs an adapter with no data that shows the empty
        // layout. filmListAdapter is then cleared, so a later initView builds a new adapter with
        // the click handler.
        xRefresh.setPullLoadEnable(false);
        filmListAdapter = new FilmListAdapter(null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rlView.setLayoutManager(gridLayoutManager);
        // rlView is passed only for layout parameters and the view is not attached; the adapter
        // displays it.
        View view = LayoutInflater.from(MobSDK.getContext()).inflate(R.layout.empty_view, rlView, false);
        rlView.setAdapter(filmListAdapter);
        filmListAdapter.setEmptyView(view);
        filmListAdapter = null;
    }

    /**
     * For example, page 1 with 18 items gives 18 in the list. Page 2 with 18 more gives 36 and
     * scrolls to 36 - 18 - 1 = 17, the last item of the earlier page.
     */
    private void initView(List<FilmListInfo.DataBean.BodyBean.ContentsBean.ContentBean> content) {
        if (mContentList == null) {
            mContentList = new ArrayList<>();
        }
        if (pageIndex == 1) {
            mContentList.clear();
            xRefresh.setPullLoadEnable(true);
        }
        mContentList.addAll(content);
        // The first call builds a 3-column vertical grid and attaches the click handler. The
        // handler reads the adapter's current data by position, so it stays right after later
        // setNewData calls.
        if (filmListAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rlView.setLayoutManager(gridLayoutManager);
            filmListAdapter = new FilmListAdapter(mContentList);
            rlView.setAdapter(filmListAdapter);
            filmListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    FilmListInfo.DataBean.BodyBean.ContentsBean.ContentBean contentBean = filmListAdapter.getData().get(i);

                    Intent intent = new Intent(FilmListActivity.this, FilmActivity.class);
                    intent.putExtra("contentBean", contentBean);
                    intent.putExtra("folderCode", tab2code);
                    startActivity(intent);

                }
            });
        } else {
            // The same mContentList instance is passed again after being changed in place, so
            // notifyDataSetChanged redraws the whole grid.
            filmListAdapter.setNewData(mContentList);
            filmListAdapter.notifyDataSetChanged();
        }
        // Only load-more pages scroll; a page-1 load keeps the position RecyclerView already had.
        if (pageIndex != 1) {
            rlView.scrollToPosition(mContentList.size() - content.size() - 1);
        }
    }

    /**
     * ButterKnife binds this handler to in_back, and it closes the screen.
     */
    @OnClick({R.id.in_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
        }
    }

    /**
     * Shows the center title with fixed text; the other header views are left as the layout sets
     * them.
     */
    private void InitTitle() {
        inCenterTitle.setVisibility(View.VISIBLE);
        inCenterTitle.setText("电视影院");
    }
}
