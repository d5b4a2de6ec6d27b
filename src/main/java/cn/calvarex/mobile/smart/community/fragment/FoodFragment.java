/*
 * Lists the stores of one area module in a vertical list whose items open a detail screen. The
 * area id is copied from the host activity once that activity exists. The first page is requested
 * before the pull-to-refresh container is set up. Paging values such as mNPage and mNsize, and the
 * shown list, are inherited. Refresh resets the page to 1, and load-more increments it, stepping
 * back when the next page cannot be loaded. Each successful response goes through initView, which
 * builds the adapter once and afterwards only swaps its data.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.FoodDetailActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.TableActivity;
import cn.calvarex.mobile.smart.community.adapter.FoodAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.StoreModule;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodFragment extends BaseFragment<StoreModule.ObjectsBean,StoreModule> {

    @BindView(R.id.rv_table)
    RecyclerView rvTable;

    private FoodAdapter foodAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Public, and read by every store query as the module id, so a change made before loadData
     * runs affects the first request.
     */
    public int mNModuleId=4;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @BindView(R.id.xrefresh_view)
    XRefreshView xrefreshView;

    private TableActivity activity;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be TableActivity; any other host throws ClassCastException
        // here.
        activity = (TableActivity) getActivity();
        // Copied once, so later changes to the activity's area id do not reach this fragment.
        mNAreaId=activity.mNAreaId;
        loadData();
        initRefulsh();
    }

    public void loadData() {
       Call<StoreModule> storeModuleCall = HttpUtils.getInstance().queryAreaModuleStores(mNPage, mNsize, mNAreaId, mNModuleId, mNTypeId, mOrderby, mNSubAreaId, "", "");
        storeModuleCall.enqueue(new Callback<StoreModule>() {
            @Override
            public void onResponse(Call<StoreModule> call, Response<StoreModule> response) {

                StoreModule storeModule = response.body();
                // A missing body, or an nRes other than 1, counts as no result.
                if(storeModule!=null && storeModule.getnRes()==1) {
                    initView(storeModule);
                }else {
                    ToastUtils.showToast(getContext(), "未查询到信息");
                    if (foodAdapter !=null){
                        // On an empty result the shown list is emptied in place through the
                        // adapter's data, so no stale stores remain on screen.
                        foodAdapter.getData().clear();
                        foodAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreModule> call, Throwable t) {

                // A network failure leaves whatever is already shown.
                ToastUtils.showToast(getContext(), "网络异常");
            }
        });
    }

    @Override
    public void initView(StoreModule storeModule) {
        // list is read below only after the parent's initView has handled the response.
        super.initView(storeModule);
        // The adapter, layout manager, click handler and scroll listener are installed once. Later
        // responses only hand list to the adapter again.
        if(foodAdapter==null) {
            foodAdapter = new FoodAdapter(list);
            linearLayoutManager = new LinearLayoutManager(getContext());

            rvTable.setLayoutManager(linearLayoutManager);
            foodAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    Intent intent = new Intent(getContext(), FoodDetailActivity.class);
                    // The clicked store is read from the adapter's data at click time and sent as
                    // a Serializable extra, so the cast fails unless the element implements
                    // Serializable.
                    intent.putExtra("storeinfo", (Serializable) foodAdapter.getData().get(i));
                    startActivity(intent);
                }
            });
            rvTable.setAdapter(foodAdapter);

            rvTable.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }else{
            foodAdapter.setNewData(list);
            foodAdapter.notifyDataSetChanged();
        }

        // A list longer than one page means a later page was added, so the view jumps to the last
        // entry. With mNsize 10 and 20 stores it scrolls to position 19.
        if(list.size()>mNsize) {
            rvTable.scrollToPosition(list.size()-1);
        }
    }





    private void initRefulsh() {
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setSilenceLoadMore(true);
        xrefreshView.setPinnedTime(1000);
        xrefreshView.setMoveForHorizontal(true);
        xrefreshView.setAutoLoadMore(true);
        xrefreshView.setCustomHeaderView(new SmileyHeaderView(getActivity()));
        xrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                refreshandloadMore(12345);
                // The request runs asynchronously, so the header closes at once rather than when
                // data arrives.
                xrefreshView.stopRefresh(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                refreshandloadMore(12346);
                xrefreshView.stopLoadMore(true);
            }
        });
        xrefreshView.setPreLoadCount(5);
    }


    /**
     * 12345 restarts at page 1, and 12346 advances the page before loadMore; other values do
     * nothing.
     */
    @Override
    public void refreshandloadMore(int typeRefresh) {
        switch (typeRefresh){
            case 12345:

                mNPage=1;
                loadData();
                break;
            case 12346:
                mNPage++;
                loadMore();
                break;

        }
    }
    private void loadMore() {
       Call<StoreModule> loadmoCall = HttpUtils.getInstance().queryAreaModuleStores(mNPage, mNsize, mNAreaId, mNModuleId, mNTypeId, mOrderby, mNSubAreaId, "", "");
        loadmoCall.enqueue(new Callback<StoreModule>() {
            @Override
            public void onResponse(Call<StoreModule> call, Response<StoreModule> response) {
                StoreModule storeModule=response.body();
                if(storeModule!=null && storeModule.getnRes()==1) {
                    initView(storeModule);
                }else {
                    ToastUtils.showToast(getContext(), "未查询到信息");
                   // A load-more with no result steps the page back, so the next attempt asks for
                   // the same page again.
                   mNPage--;
                }
            }

            @Override
            public void onFailure(Call<StoreModule> call, Throwable t) {

                ToastUtils.showToast(getContext(), "网络异常");
                mNPage--;
                // Also stops the load-more footer, in its failed state.
                xrefreshView.stopLoadMore(false);
            }
        });
    }

}
