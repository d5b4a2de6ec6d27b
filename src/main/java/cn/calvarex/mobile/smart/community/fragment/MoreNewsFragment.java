/*
 * Shows one news category of the host MoreNewsActivity as a paged list with pull-down refresh and
 * pull-up loading. Page 1 loads lazily: onCreateView sets isInit, and the first of onResume or
 * setUserVisibleHint to find the page visible calls lazyLoad, while isLoad blocks repeats until
 * onDestroyView resets both flags. initData and loadMore both request the page in mPage for nclass
 * and the host's nSubAreaId, and both hand non-empty results to initView, which fills mDatas. An
 * empty first page swaps in an empty-view adapter, and a Message with what 100027 on the EventBus
 * reloads page 1.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.MoreNewsActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.EnptyViewAdapter;
import cn.calvarex.mobile.smart.community.adapter.MoreNewsAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.MoreNewsBean;
import cn.calvarex.mobile.smart.community.model.NewsInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MoreNewsFragment extends BaseFragment<NewsInfo.ObjectsBean.AreaNewsBean, NewsInfo> {

    @BindView(R.id.x_refresh)
    XRefreshView xRefresh;

    @BindView(R.id.rv_coupon)
    RecyclerView rvNews;

    /**
     * Current page, counted from 1; refresh resets it to 1, and loadMore raises it before its
     * request and lowers it again when nothing new comes back.
     */
    private int mPage = 1;
    private int mRows = 5;
    /**
     * The list shown by moreNewsAdapter; page 1 replaces its contents and later pages are
     * appended.
     */
    private ArrayList<MoreNewsBean.ObjectsBean> mDatas;
    private MoreNewsAdapter moreNewsAdapter;

    /**
     * Host activity, set in onActivityCreated; the cast makes this fragment usable only inside
     * MoreNewsActivity.
     */
    private MoreNewsActivity activity;

    /**
     * Category id sent with every request; it stays 0 unless setNclass is called before the first
     * load.
     */
    private int nclass;

    //标志位，标志已经初始化完成
    protected boolean isInit=false;
    /**
     * isInit is true between onCreateView and onDestroyView; isLoad records that page 1 was
     * already requested in the current view cycle.
     */
    protected boolean isLoad=false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, view);
        // Registered in onCreateView and unregistered in onDestroyView, so each view cycle on the
        // same instance registers again.
        EventBus.getDefault().register(this);
        isInit=true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both onResume and setUserVisibleHint check the load conditions; isLoad lets only the
        // first of them load in each view cycle.
        isCanLoadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MoreNewsActivity) getActivity();
        // The refresh listener is wired here, after onCreateView has bound xRefresh.
        initRefulsh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }


    /**
     * 满足几个必要条件的时候，加载数据
     */

    private void isCanLoadData() {
        //所以条件是view初始化完成并且对用户可见
        if (isInit) {
            // Loads only when the view exists, the fragment is the visible page, and nothing has
            // loaded yet in this view cycle; a hint that arrives before onCreateView is ignored,
            // and the later onResume does the load.
            if (getUserVisibleHint() && !isLoad) {
                lazyLoad();
                isLoad=true;
            }else {
                if (isLoad) {

                }
            }
        }
    }



    /**
     * 懒加载具体加载的方法
     */
    private void lazyLoad() {
        mPage = 1;
        initData();
    }


    private EnptyViewAdapter emptyAdapter;

    private void initData() {
        // Takes the area id from the saved areaInfo object into the inherited mNAreaId, and the
        // sub-area id from the host activity.
        AreaInfo.ObjectsBean areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        mNAreaId = areaInfo.getNId();
        int nSubAreaId = ((MoreNewsActivity) getActivity()).nSubAreaId;
        // The progress dialog closes as soon as any response arrives, before the success check.
        DialogShow.showRoundProcessDialog(getActivity());
        HttpUtils.getInstance().getAreaTypeNews(mNAreaId, nclass, mPage,nSubAreaId).enqueue(new Callback<MoreNewsBean>() {
            @Override
            public void onResponse(Call<MoreNewsBean> call, Response<MoreNewsBean> response) {
                super.onResponse(call, response);
                DialogShow.closeDialog();
                // issuccess is the inherited flag checked after super.onResponse runs; an empty or
                // null objects list clears any old items and replaces the list with the empty
                // view.
                if (issuccess) {
                    MoreNewsBean newsInfo = response.body();
                    if (newsInfo.getObjects() != null && newsInfo.getObjects().size() != 0) {
                        initView(newsInfo);
                    } else {
                        if (moreNewsAdapter != null) {
                            moreNewsAdapter.getData().clear();
                            moreNewsAdapter.notifyDataSetChanged();
                        }
                        showEnptyView();
                    }
                }
            }
        });
    }

    /**
     * Turns off pull-up loading since there is nothing to page, and creates the empty adapter and
     * its layout manager once, reusing them on later empty results.
     */
    private void showEnptyView() {
        xRefresh.setPullLoadEnable(false);

        if (emptyAdapter == null) {
            rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
            emptyAdapter = new EnptyViewAdapter(getContext(), rvNews);
            rvNews.setAdapter(emptyAdapter);
        } else {
            rvNews.setAdapter(emptyAdapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(Message msg) {
        // Message code 100027 runs the same page-1 reload as a pull-down.
        if (msg.what == 100027) {
            refreshandloadMore(12345);
        }

    }

    /**
     * Called for non-empty pages from both the first load and loadMore; it turns pull-up loading
     * back on and puts moreNewsAdapter back on the list if the empty adapter had replaced it.
     */
    public void initView(MoreNewsBean newsInfo) {
        xRefresh.setPullLoadEnable(true);
        List<MoreNewsBean.ObjectsBean> objects = newsInfo.getObjects();

        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        if (mPage == 1) {
            mDatas.clear();
        }
        mDatas.addAll(objects);
        if (moreNewsAdapter == null) {
            rvNews.setLayoutManager(new LinearLayoutManager(activity));
            moreNewsAdapter = new MoreNewsAdapter(mDatas, activity);
            rvNews.setAdapter(moreNewsAdapter);
        } else {
            moreNewsAdapter.setData(mDatas);
            if (rvNews.getAdapter() != moreNewsAdapter) {
                rvNews.setAdapter(moreNewsAdapter);
            }
            moreNewsAdapter.notifyDataSetChanged();
        }
        if (mPage != 1) {
            // After a later page, scrolls to the last item of the earlier pages: with 5 old and 5
            // new items the size is 10 and the position is 10 - 5 - 1 = 4.
            rvNews.scrollToPosition(mDatas.size() - objects.size() - 1);
        }
    }

    private void initRefulsh() {
        xRefresh.setPullLoadEnable(true);  //下拉刷新
        xRefresh.setSilenceLoadMore(true); //上拉加载更多
        xRefresh.setPinnedTime(1000);
        xRefresh.setMoveForHorizontal(true);
        xRefresh.setAutoLoadMore(true);
        SmileyHeaderView smileyHeaderView = new SmileyHeaderView(getActivity());
        xRefresh.setCustomHeaderView(smileyHeaderView);
        // Both handlers stop the refresh or load indicator right after queueing the request
        // instead of waiting for its response.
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
        xRefresh.setPreLoadCount(5);
    }

    @Override
    public void refreshandloadMore(int typeRefresh) {
        // 12345 comes from pull-down and the 100027 event and reloads page 1; 12346 comes from
        // pull-up and asks for the next page; any other code does nothing.
        switch (typeRefresh) {
            case 12345:
                // 刷新从第一页重新加载
                mPage = 1;
                initData();
                break;
            case 12346:
                mPage++;
                loadMore();
                break;

            default:
                break;
        }
    }

    /**
     * Runs without a progress dialog and selects news by App.mNareaId and the host's nSubAreaId.
     * An empty page, an unsuccessful response or a failure each undo the increment made in
     * refreshandloadMore, so if page 3 comes back empty, mPage returns to 2 and the next pull asks
     * for 3 again.
     */
    private void loadMore() {

        int nSubAreaId = ((MoreNewsActivity) getActivity()).nSubAreaId;

        HttpUtils.getInstance().getAreaTypeNews(App.mNareaId, nclass, mPage,nSubAreaId).enqueue(new Callback<MoreNewsBean>() {
            @Override
            public void onResponse(Call<MoreNewsBean> call, Response<MoreNewsBean> response) {
                super.onResponse(call, response);
                if (issuccess) {
                    MoreNewsBean newsInfo = response.body();
                    if (newsInfo.getObjects() != null && newsInfo.getObjects().size() != 0) {
                        initView(newsInfo);
                    } else {
                        ToastUtils.showToast(getContext(), "没有更多了");
                        mPage -= 1;
                    }
                } else {
                    mPage -= 1;
                }
            }

            @Override
            public void onFailure(Call<MoreNewsBean> call, Throwable t) {
                super.onFailure(call, t);
                mPage -= 1;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags lets a recreated view load page 1 again; the unregister matches the
        // register in onCreateView.
        isInit=false;
        isLoad=false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 传递类型
     *
     * @param nclass
     */
    public void setNclass(int nclass) {
        // Must be set before the first load, since each request reads nclass when it is built.
        this.nclass = nclass;

    }

}
