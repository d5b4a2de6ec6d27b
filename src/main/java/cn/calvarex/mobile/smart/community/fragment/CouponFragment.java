/*
 * Shows one card type's coupons for the host activity's area as a paged list, loading page one
 * lazily once the view exists and the fragment is visible. setCardType must be called before any
 * load, and the host must be a CouponActivity because its mNAreaId goes into every request.
 * initData restarts at page one and bumps a generation counter. loadMore fetches the next page and
 * ignores replies from an older generation, so a refresh during a load does not mix pages.
 * initView replaces the list for page one and appends for later pages.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.calvarex.mobile.smart.community.activity.CouponActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.CouponAdapter;
import cn.calvarex.mobile.smart.community.model.CardGroupInfo;
import cn.calvarex.mobile.smart.community.model.CardTypeInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CouponFragment extends Fragment {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.x_refresh)
    XRefreshView xRefresh;
    /**
     * Page being shown or requested; loadMore advances it first and takes it back by one on
     * failure, an unsuccessful reply or nRes other than 1.
     */
    private int mPage = 1;
    private int mRows = 5;
    /**
     * Incremented by every initData; loadMore captures it so a reply begun before a refresh is
     * dropped.
     */
    private int mLoadGeneration;
    private Unbinder unbinder;
    private LinearLayoutManager linearLayoutManager;
    private CouponAdapter couponAdapter;
    private ArrayList<CardGroupInfo.ObjectsBean> mDatas;
    /**
     * Its nId is sent with every request, so setCardType must run before the first load.
     */
    private CardTypeInfo.ObjectBean cardType;
    private CouponActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * isInit is true from view inflation until onDestroyView; isLoad records that lazyLoad has
     * run.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Lets isCanLoadData tell apart calls from setUserVisibleHint that arrive before the view
        // is bound.
        isInit = true;//初始化完成
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and setUserVisibleHint both end here, so page one is requested again each time
        // the fragment resumes or becomes visible with a view.
        isCanLoadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (CouponActivity) getActivity();
        initRefulsh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    private void isCanLoadData() {
        if (!isInit) {//view还没有初始化完成，不处理
            return;
        }
        if (!getUserVisibleHint()) {//不可见
            if (isLoad) {
            }
        } else {
            lazyLoad();//真正的初始化操作
            isLoad = true;
        }
    }

    //加载数据的方法
    private void lazyLoad() {
        initData();
    }

    private void initData() {
        mPage = 1;
        mLoadGeneration++;
        Call<CardGroupInfo> cardInfocall = HttpUtils.getInstance().getCardInfo(mPage, mRows, cardType.nId, activity.mNAreaId);
        cardInfocall.enqueue(new Callback<CardGroupInfo>() {
            @Override
            public void onResponse(Call<CardGroupInfo> call, Response<CardGroupInfo> response) {
                super.onResponse(call, response);
                // issuccess is inherited from Callback; nothing is shown when it is false.
                if (issuccess) {
                    CardGroupInfo cardGroupInfo = response.body();
                    // A null or empty object list shows the empty view instead.
                    if (cardGroupInfo.getObjects() != null && cardGroupInfo.getObjects().size() != 0) {
                        initView(cardGroupInfo);
                    } else {
                        showEnptyView();
                    }
                }
            }
        });
    }

    private void showEnptyView() {
        //请求网络没有返回结果
        if (rvCoupon == null) {
            return;
        }
        // Load-more is turned off so an empty list does not request further pages.
        xRefresh.setPullLoadEnable(false);
        // An adapter with no data plus setEmptyView makes the list show the inflated empty layout.
        couponAdapter = new CouponAdapter(null);
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, rvCoupon, false);
        rvCoupon.setAdapter(couponAdapter);
        couponAdapter.setEmptyView(view);
    }

    private void initView(CardGroupInfo cardGroupInfo) {
        if (rvCoupon == null) {
            return;
        }
        // Turns load-more back on in case showEnptyView turned it off.
        xRefresh.setPullLoadEnable(true);
        List<CardGroupInfo.ObjectsBean> objects = cardGroupInfo.getObjects();
        // Page 1 clears the accumulated list; later pages append. A new adapter over the whole
        // list is set for page 1; later pages update the existing adapter.
        if (mPage == 1) {
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            mDatas.clear();
        }
        mDatas.addAll(objects);
        if (mPage == 1) {
            rvCoupon.setLayoutManager(new LinearLayoutManager(activity));
            couponAdapter = new CouponAdapter(mDatas);
            rvCoupon.setAdapter(couponAdapter);
        } else {
            couponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-down reloads page one and load-more asks for the next page; stopRefresh and
     * stopLoadMore run right after the request is queued, so header and footer close before the
     * reply.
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
     * 12345 restarts at page one via initData; 12346 advances mPage (e.g. 2 to 3) then calls
     * loadMore; other codes are ignored.
     */
    public void refreshandloadMore(int typeRefresh) {
        switch (typeRefresh) {
            case 12345:
                initData();
                break;
            case 12346:
                mPage++;
                loadMore();
                break;
        }
    }

    private void loadMore() {
        final int generation = mLoadGeneration;
        Call<CardGroupInfo> cardInfocall = HttpUtils.getInstance().getCardInfo(mPage, mRows, cardType.nId, activity.mNAreaId);
        cardInfocall.enqueue(new Callback<CardGroupInfo>() {
            @Override
            public void onFailure(Call<CardGroupInfo> call, Throwable t) {
                super.onFailure(call, t);
                // The page is only rolled back if no refresh started meanwhile, since initData has
                // already reset mPage to 1.
                if (generation == mLoadGeneration) {
                    mPage = mPage - 1;
                }
            }

            @Override
            public void onResponse(Call<CardGroupInfo> call, Response<CardGroupInfo> response) {
                super.onResponse(call, response);
                if (generation != mLoadGeneration) {
                    return;
                }
                if (!issuccess) {
                    mPage = mPage - 1;
                } else {
                    CardGroupInfo cardGroupInfo = response.body();
                    // nRes other than 1 means no more pages: a toast, and the page goes back (e.g.
                    // 3 to 2) so the next load-more asks for 3 again.
                    if (cardGroupInfo.getnRes() == 1) {
                        initView(cardGroupInfo);
                    } else {
                        ToastUtils.showToast(getContext(), "没有更多了");
                        mPage = mPage - 1;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Reset so a recreated view loads again only after onCreateView.
        isInit = false;
        isLoad = false;
    }

    /**
     * Must be called before the fragment loads.
     */
    public void setCardType(CardTypeInfo.ObjectBean cardType) {
        this.cardType = cardType;
    }
}
