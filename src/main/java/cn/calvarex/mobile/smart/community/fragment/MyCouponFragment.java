/*
 * Lists the user's coupons of one type in a pull-to-refresh list, loaded page by page from the
 * server. setType must set the type before any load. onActivityCreated wires the refresh view, and
 * loading starts once the view exists and the fragment is visible, checked from both onResume and
 * setUserVisibleHint. loadData fetches page one and either hands the reply to initView or shows an
 * empty adapter. Pull-to-refresh reloads page one, while load-more raises mNPage, fetches that
 * page and lowers the counter again when nothing usable comes back.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.MyCouponActicity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.UseCouponActicity;
import cn.calvarex.mobile.smart.community.adapter.MycouponAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.MyCouponInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The list, mNPage and mNsize used below are inherited from BaseFragment, which is typed here with
 * the coupon row class and the reply class.
 */
public class MyCouponFragment extends BaseFragment<MyCouponInfo.ObjectsBean,MyCouponInfo> {

    @BindView(R.id.rl_mycoupon)
    RecyclerView rvMycoupon;
    @BindView(R.id.xrefresh_view)
    XRefreshView xrefreshView;
    @BindView(R.id.empty_view)
    LinearLayout enptyView;
    /**
     * Stays null until the first successful initView, and is reset to null by showEnptyView so the
     * next data builds a fresh adapter.
     */
    private MycouponAdapter mycouponAdapter;

    /**
     * Filled by a cast in onActivityCreated, so this fragment must be hosted by MyCouponActicity
     * or that cast throws ClassCastException.
     */
    private MyCouponActicity activity;

    /** 判断是否Fragment已经创建完成 */
    protected boolean isInit = false;
    /** 是否加载 */
    protected boolean isLoad = false;
    /**
     * Sent to the server as the coupon type and passed to the adapter; the value "unused" also
     * turns on item taps.
     */
    private String mVcType;//优惠券类型


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mycoupon, null);
        ButterKnife.bind(this,view);
        // Set only after the views are bound, so isCanLoadData never reaches the bound fields
        // while they are still null.
        isInit = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MyCouponActicity) getActivity();
        initRefulsh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setUserVisibleHint can arrive before onCreateView, while isInit is still false, so the
        // same check is repeated here once the view exists; every call that passes it reloads page
        // one.
        isCanLoadData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the same visibility and view-created check, so becoming visible after the view
        // exists triggers a load at once.
        isCanLoadData();
    }

    /**
     * Requires both a created view (isInit) and a visible fragment; when either is missing, no
     * request is made.
     */
    private void isCanLoadData() {
        //视图未创建不加载
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
            }
        }
    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
        loadData();
    }

    /**
     * Always starts again from page one, so a refresh discards the load-more position. When
     * issuccess is false, the list is left untouched.
     */
    private void loadData() {
        mNPage=1;
        Call<MyCouponInfo> unUsedpersonalCardInfo = HttpUtils.getInstance().getPersonalCardInfo(mNPage, mNsize, mVcType);
        unUsedpersonalCardInfo.enqueue(new Callback<MyCouponInfo>() {
            @Override
            public void onResponse(Call<MyCouponInfo> call, Response<MyCouponInfo> response) {
                super.onResponse(call,response);
                if (issuccess){
                    if (response.body().getnRes()==1){
                        MyCouponInfo myCouponInfo = response.body();
                        initView(myCouponInfo);
                    }else {
                        showEnptyView();
                    }

                }
            }
        });
    }

    /**
     * Returns early once the fragment is detached, because inflating the empty layout needs a
     * context.
     */
    private void showEnptyView() {
        if (getContext() == null) {
            return;
        }
        xrefreshView.setPullLoadEnable(false);
        MycouponAdapter emptyAdapter = new MycouponAdapter(null, mVcType);
        // Dropping the data adapter makes the next initView build and attach a new one instead of
        // updating the empty adapter now shown.
        mycouponAdapter = null;
        rvMycoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, rvMycoupon, false);
        rvMycoupon.setAdapter(emptyAdapter);
        emptyAdapter.setEmptyView(view);
    }
    private void hideEnptyView(){

    }

    @Override
    public void initView(MyCouponInfo data) {
        xrefreshView.setPullLoadEnable(true);
        super.initView(data);
        if (mycouponAdapter == null) {
            mycouponAdapter = new MycouponAdapter(list, mVcType);
            rvMycoupon.setLayoutManager(new LinearLayoutManager(activity));
            rvMycoupon.setAdapter(mycouponAdapter);
            // Only the "unused" type gets a tap handler; other coupon types open nothing.
            if (TextUtils.equals("unused", mVcType)) {
                mycouponAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        //打开优惠券使用页面
                        Intent intent = new Intent(activity, UseCouponActicity.class);
                        // The tapped row is passed as a Serializable extra under "myCardInfo"; the
                        // cast throws ClassCastException at tap time if the row class does not
                        // implement Serializable.
                        intent.putExtra("myCardInfo", (Serializable) mycouponAdapter.getData().get(i));
                        startActivity(intent);
                    }
                });
            }
        } else {
            mycouponAdapter.setNewData(list);
            mycouponAdapter.notifyDataSetChanged();
        }
        // Once more than one page is held, it scrolls to the end so the appended rows come into
        // view; for example with mNsize 10 and 20 rows it moves to position 19.
        if (list.size() > mNsize) {
            rvMycoupon.scrollToPosition(list.size() - 1);
        }
    }


    /**
     * Called from onActivityCreated, after the views are bound, and sets up the pull-down header,
     * automatic silent load-more and the listener that routes both gestures to refreshandloadMore.
     */
    private void initRefulsh() {
        xrefreshView.setPullLoadEnable(true);//设置是否可以上拉刷新
        // 隐藏静默加载时底部加载的View，此时设置setAutoLoadMore(false)才会有效果
        xrefreshView.setSilenceLoadMore(true);
        //设置刷新完成后头部停留时间
        xrefreshView.setPinnedTime(1000);
        xrefreshView.setMoveForHorizontal(true);
        xrefreshView.setAutoLoadMore(true);
        xrefreshView.setCustomHeaderView(new SmileyHeaderView(getActivity()));
        //刷新监听
        xrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The request is asynchronous, so stopRefresh closes the header right away, before
                // the reply arrives.
                refreshandloadMore(12345);
                xrefreshView.stopRefresh(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Like the refresh case, stopLoadMore runs as soon as the request is queued, not
                // when the next page has loaded.
                refreshandloadMore(12346);
                xrefreshView.stopLoadMore(true);
            }
        });
        //设置预加载数量
        xrefreshView.setPreLoadCount(5);
    }

    @Override
    public void refreshandloadMore(int typeRefresh) {
        switch (typeRefresh) {
            case 12345:
                loadData();
                break;
            case 12346:
                mNPage++;
                loadMore();
                break;
        }
    }

    /**
     * Fetches page mNPage with the current type. Every outcome except nRes 1 moves the counter
     * back, so it keeps naming the last page that loaded.
     */
    private void loadMore() {
        Call<MyCouponInfo> unUsedpersonalCardInfo = HttpUtils.getInstance().getPersonalCardInfo(mNPage, mNsize, mVcType);
        unUsedpersonalCardInfo.enqueue(new Callback<MyCouponInfo>() {
            @Override
            public void onResponse(Call<MyCouponInfo> call, Response<MyCouponInfo> response) {
                super.onResponse(call, response);
                if (issuccess){
                    MyCouponInfo myCouponInfo = response.body();
                    //有数据时追加，否则提示没有更多
                    if (myCouponInfo.getnRes()==1){
                        initView(myCouponInfo);
                    }else {
                        // For example, with page 2 loaded, load-more asks for page 3; a reply
                        // without data puts mNPage back to 2, so the next attempt asks for page 3
                        // again.
                        ToastUtils.showToast(getContext(),"没有更多了");
                        mNPage--;
                    }
                } else {
                    // An unsuccessful reply also undoes the increment made in refreshandloadMore.
                    mNPage--;
                }
            }

            @Override
            public void onFailure(Call<MyCouponInfo> call, Throwable t) {
                super.onFailure(call, t);
                // A network failure undoes the increment in the same way.
                mNPage--;
            }
        });
    }

    /**
     * Resetting both flags means a recreated view loads only after onCreateView sets isInit again
     * and the fragment is visible.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //Fragment销毁时，状态设置为初始状态
        this.isInit = false;
        isLoad = false;
    }

    /**
     * The type is read when each request is built and when each adapter is made, so it must be set
     * before the first load.
     */
    public void setType(String type) {
        mVcType = type;
    }
}
