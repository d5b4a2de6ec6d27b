/*
 * Shows a two-level catalogue of film folders as two rows of tabs above a three-column grid of
 * film entries. A catalogue query with no code fills the first row. Picking a first-row tab
 * queries that folder's children into the second row. Picking a second-row tab stores its code in
 * tab2code and loads page one of its contents, 18 entries per page. Pull-down refresh reloads page
 * one, and pull-up loading appends the next page to mContentList, which the adapter shows. Network
 * callbacks run after their request returns, so each one checks that a bound view is non-null
 * before it updates views.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.calvarex.mobile.smart.community.activity.FilmActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.FilmListAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.FilmListClassifyInfo;
import cn.calvarex.mobile.smart.community.model.FilmListInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FilmListFragment extends BaseFragment {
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
    Unbinder unbinder;
    private FilmListAdapter filmListAdapter;
    /**
     * Code of the selected second-level folder, used by both content queries. When it is null or
     * empty neither query is sent. The item click passes it on as folderCode.
     */
    private String tab2code;
    /**
     * Every film entry shown so far, across loaded pages. Loading the first page clears it, and
     * later pages append to it.
     */
    private List<FilmListInfo.DataBean.BodyBean.ContentsBean.ContentBean> mContentList;
    private View mView;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_filmlist, null);
        // Binds the annotated view fields to the inflated layout. The Unbinder is released in
        // onDestroyView, after which those fields are null.
        unbinder = ButterKnife.bind(this, mView);
        initImmersionBar(statusBarHeight);
        InitTitle();
        // The first-row query only starts here. The tabs are filled when its response arrives, so
        // the refresh setup below runs before any tab exists.
        loadTab1Data();
        initRefulsh();
        return mView;
    }

    @BindView(R.id.x_refresh)
    XRefreshView xRefresh;
    @BindView(R.id.status_bar_height)
    View statusBarHeight;

    /**
     * Sets up the pull-to-refresh container with a custom header. Pull-down is routed to
     * refreshandloadMore(12345) and pull-up to refreshandloadMore(12346).
     */
    private void initRefulsh() {
        xRefresh.setPullLoadEnable(true);
        xRefresh.setSilenceLoadMore(true);
        xRefresh.setPinnedTime(1000);
        xRefresh.setMoveForHorizontal(true);
        xRefresh.setAutoLoadMore(true);
        xRefresh.setCustomHeaderView(new SmileyHeaderView(getActivity()));
        xRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                refreshandloadMore(12345);
                // The request above is only enqueued, so the header closes at once rather than
                // when the response arrives.
                xRefresh.stopRefresh(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                refreshandloadMore(12346);
                xRefresh.stopLoadMore(true);
            }
        });

        xRefresh.setPreLoadCount(5);
    }

    /**
     * Lets the automatic load of the first folder's children run only the first time initTab1
     * builds the first row.
     */
    private boolean isFirst = true;

    private void loadTab1Data() {
        DialogShow.showRoundProcessDialog(getActivity());
        // A null code with page 1 and size 50 asks for the top-level folders.
        Call<FilmListClassifyInfo> catlogcall = HttpUtils.getInstance().catlogQuery(null, 1, 50);
        catlogcall.enqueue(new Callback<FilmListClassifyInfo>() {
            @Override
            public void onResponse(Call<FilmListClassifyInfo> call, Response<FilmListClassifyInfo> response) {
                super.onResponse(call, response);
                // filmListTab1 is null once the view has been unbound, so a response arriving
                // after onDestroyView is dropped.
                if (issuccess && filmListTab1 != null) {
                    FilmListClassifyInfo filmListInfo = response.body();
                    if (response.body().code == 1) {
                        //首先要获取第一级分类
                        List<FilmListClassifyInfo.DataBean.BodyBean.FoldersBean.FolderBean> folder = filmListInfo.data.body.folders.folder;
                        initTab1(folder);
                    }
                }
            }
        });
    }

    /**
     * Adds one first-row tab per folder, in list order, so a tab's position indexes the same
     * folder in the captured list.
     */
    private void initTab1(final List<FilmListClassifyInfo.DataBean.BodyBean.FoldersBean.FolderBean> folder) {
        filmListTab1.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (FilmListClassifyInfo.DataBean.BodyBean.FoldersBean.FolderBean forderbean : folder) {
            filmListTab1.addTab(filmListTab1.newTab().setText(forderbean.name));
        }
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first added tab does not reach it. That first load is made explicitly below.
        filmListTab1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String code = folder.get(tab.getPosition()).code;
                filmListTab2.removeAllTabs();
                if (folderBeanListTab2 != null) folderBeanListTab2.clear();
                // initTab2 attaches this shared listener again each time. Detaching it here keeps
                // it from being registered twice, which would load every selection twice. It also
                // stays detached while the new tabs are added.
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
        if (isFirst) {
            isFirst=false;
            // An empty folder list has no first folder to load.
            if (!folder.isEmpty()) loadTab2Data(folder.get(0).code);
        }
    }
    /**
     * Child folders of the selected first-row folder. A second-row tab's position indexes this
     * list.
     */
    private List<FilmListClassifyInfo.DataBean.BodyBean.FoldersBean.FolderBean> folderBeanListTab2;
    private void loadTab2Data(String code) {
        DialogShow.showRoundProcessDialog(getActivity());
        // Same catalogue query as the first row, but with the chosen folder's code, so it returns
        // that folder's child folders.
        Call<FilmListClassifyInfo> catlogcall = HttpUtils.getInstance().catlogQuery(code, 1, 50);
        catlogcall.enqueue(new Callback<FilmListClassifyInfo>() {
            @Override
            public void onResponse(Call<FilmListClassifyInfo> call, Response<FilmListClassifyInfo> response) {
               super.onResponse(call,response);
                // The flag is read only after super.onResponse has run. filmListTab2 is null once
                // the view is unbound.
                if (issuccess && filmListTab2 != null && response.body().code == 1) {
                    folderBeanListTab2 = response.body().data.body.folders.folder;
                    initTab2();
                }
            }
        });
    }

    private void initTab2() {
        // Up to four child folders share the row width, and more make the row scroll. For example,
        // 3 folders give fixed tabs and 6 give scrolling ones.
        if (folderBeanListTab2.size() <= 4) {
            filmListTab2.setTabMode(TabLayout.MODE_FIXED);
        } else {
            filmListTab2.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        for (FilmListClassifyInfo.DataBean.BodyBean.FoldersBean.FolderBean forderbean : folderBeanListTab2) {
            filmListTab2.addTab(filmListTab2.newTab().setText(forderbean.name));
        }

        // Attached only after the tabs exist, so adding them does not start a content load. The
        // first folder is loaded explicitly below.
        filmListTab2.addOnTabSelectedListener(onTabSelectedListener);
        // A folder without children clears the selection and shows the empty view.
        if (folderBeanListTab2.isEmpty()) {
            tab2code = null;
            showEnptyView();
            return;
        }
        tab2code = folderBeanListTab2.get(0).code;
        LoadFilmListData();
    }

    /**
     * Shared second-row listener, detached and re-attached around each rebuild. It turns the
     * selected position into tab2code and reloads the first page.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab.getPosition();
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
     * 12345 reloads the first page and 12346 asks for the next one; any other value does nothing.
     */
    @Override
    public void refreshandloadMore(int typeRefresh) {
        switch (typeRefresh) {
            case 12345:
                pageIndex = 1;
                LoadFilmListData();
                break;
            case 12346:
                // The page is advanced before the request. It is rolled back if the request
                // fails, but not if it returns nothing.
                pageIndex++;
                LoadMoreFilmListData();
                break;
        }
    }

    /**
     * One-based number of the last requested content page. LoadFilmListData resets it to 1, and
     * initView uses it to choose between replacing and appending.
     */
    private int pageIndex = 1;

    /**
     * Requests page pageIndex of the selected folder with the same 18-per-page size as the first
     * load. A non-empty result is appended, and an empty one only shows a toast.
     */
    private void LoadMoreFilmListData() {
        if (!TextUtils.isEmpty(tab2code)) {
            DialogShow.showRoundProcessDialog(getActivity());
            Call<FilmListInfo> loadmoreCall = HttpUtils.getInstance().relativeContentQuery(tab2code, null, null, null, null, null, 0, pageIndex, 18);
            loadmoreCall.enqueue(new Callback<FilmListInfo>() {
                @Override
                public void onResponse(Call<FilmListInfo> call, Response<FilmListInfo> response) {
                    super.onResponse(call, response);
                    if (!issuccess) {
                        pageIndex--;
                    } else if (rlView != null) {
                        FilmListInfo.DataBean.BodyBean.ContentsBean contents = response.body().data.body.contents;
                        if (contents == null || contents.content == null || contents.content.size() == 0) {
                            ToastUtils.showToast(getActivity(), "没有等多了");
                        } else {
                            initView(contents.content);
                        }
                    }
                }

                @Override
                public void onFailure(Call<FilmListInfo> call, Throwable t) {
                    super.onFailure(call, t);
                    pageIndex--;
                }
            });
        }

    }

    /**
     * Loads page one of the selected folder and replaces the grid contents. If nothing comes back,
     * it switches to the empty view instead.
     */
    private void LoadFilmListData() {
        if (!TextUtils.isEmpty(tab2code)) {
            pageIndex = 1;
            DialogShow.showRoundProcessDialog(getActivity());
            Call<FilmListInfo> contentCall = HttpUtils.getInstance().relativeContentQuery(tab2code, null, null, null, null, null, 0, pageIndex, 18);
            contentCall.enqueue(new Callback<FilmListInfo>() {
                @Override
                public void onResponse(Call<FilmListInfo> call, Response<FilmListInfo> response) {
                    super.onResponse(call, response);
                    if (issuccess && rlView != null) {
                        // Like load-more, a missing contents block counts as an empty result.
                        FilmListInfo.DataBean.BodyBean.ContentsBean contents = response.body().data.body.contents;
                        List<FilmListInfo.DataBean.BodyBean.ContentsBean.ContentBean> content = contents == null ? null : contents.content;
                        if (content == null || content.size() == 0) {
                            showEnptyView();
                        } else {
                            // The empty view switches load-more off, so a folder that has content
                            // turns it back on.
                            xRefresh.setPullLoadEnable(true);
                            initView(content);
                        }
                    }
                }
            });
        }
    }

    private void showEnptyView() {
        // Load-more is switched off on the empty state and switched back on when a fresh load
        // returns content.
        xRefresh.setPullLoadEnable(false);
        // The adapter is replaced with an empty one, and the field is then cleared so a later
        // initView builds a new adapter with item clicks wired.
        filmListAdapter = new FilmListAdapter(null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlView.setLayoutManager(gridLayoutManager);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, rlView, false);
        rlView.setAdapter(filmListAdapter);
        filmListAdapter.setEmptyView(view);
        filmListAdapter = null;
    }

    /**
     * Merges a page into mContentList and shows it. The first time it builds the grid and adapter;
     * after that it only swaps the data.
     */
    private void initView(List<FilmListInfo.DataBean.BodyBean.ContentsBean.ContentBean> content) {
        if (mContentList == null) {
            mContentList = new ArrayList<>();
        }
        if (pageIndex == 1) {
            mContentList.clear();
        }

        mContentList.addAll(content);
        // The adapter is null either on the first load or after the empty view cleared it. In both
        // cases a new layout manager and a fresh adapter with the click handler are installed.
        if (filmListAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rlView.setLayoutManager(gridLayoutManager);
            filmListAdapter = new FilmListAdapter(mContentList);
            rlView.setAdapter(filmListAdapter);
            filmListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // The entry is read from the adapter's data at click time and sent, with the
                    // current tab2code, to the detail screen.
                    FilmListInfo.DataBean.BodyBean.ContentsBean.ContentBean contentBean = filmListAdapter.getData().get(i);
                    Intent intent = new Intent(getActivity(), FilmActivity.class);
                    intent.putExtra("contentBean", contentBean);
                    intent.putExtra("folderCode", tab2code);
                    startActivity(intent);
                }
            });
        } else {
            filmListAdapter.setNewData(mContentList);
            filmListAdapter.notifyDataSetChanged();
        }

        if (pageIndex != 1) {
            // Scrolls to the last entry of the earlier pages. With 36 entries after adding 18,
            // that is position 36 - 18 - 1 = 17.
            rlView.scrollToPosition(mContentList.size() - content.size() - 1);
        }
    }

    /**
     * Shows the centre title with a fixed text and hides the back area.
     */
    private void InitTitle() {
        inCenterTitle.setVisibility(View.VISIBLE);
        inCenterTitle.setText("电视影院");
        inBack.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, and the pending network callbacks check for
        // exactly that.
        unbinder.unbind();
    }

}
