/*
 * Shows a paged, pull-to-refresh list of stores, filtered by the area, module, type, order and
 * sub-area values held in fields, and fetched through HttpUtils.queryAreaModuleStores.
 * onActivityCreated copies the area id from the hosting TableActivity, starts the first load and
 * then sets up XRefreshView. Pulling down resets the page to 1 and reloads; loading more
 * increments the page and appends rows. Both fetch paths pass a usable response to initView, where
 * BaseFragment replaces or extends the shared list before the FoodAdapter is built or refreshed.
 * Tapping a row opens FoodDetailActivity with that row as the "storeinfo" extra.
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

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.FoodDetailActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.TableActivity;
import cn.calvarex.mobile.smart.community.adapter.FoodAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.StoreModule;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TableFragment extends BaseFragment<StoreModule.ObjectsBean, StoreModule> {


    /**
     * rvTable and xrefreshView are assigned by TableFragment_ViewBinding when ButterKnife.bind
     * runs in onCreateView, so they cannot be private.
     */
    @BindView(R.id.rv_table)
    RecyclerView rvTable;//餐桌列表
    /**
     * Created together with the adapter in initView's setup branch; initView checks whether either
     * of the two is null to choose between building the list and only swapping its data.
     */
    private LinearLayoutManager linearLayoutManager;
    private FoodAdapter foodAdapter;//adapter初始化时要穿入list
    /**
     * Module id sent with every store query; it is set from outside through setmNModuleId, which
     * overrides the base class's empty setter.
     */
    public int mNModuleId;
    private TableActivity activity;
    @BindView(R.id.xrefresh_view)
    XRefreshView xrefreshView;

    @Override
    public void setmNModuleId(int mNModuleId) {
        this.mNModuleId = mNModuleId;
    }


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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a TableActivity, or this cast throws ClassCastException. The area id is
        // read only once here, so later changes reach this fragment only through setCondition.
        activity = (TableActivity) getActivity();
        this.mNAreaId = activity.mNAreaId;
        loadData();
        initRefulsh();
    }

    public void loadData() {
        DialogShow.showRoundProcessDialog(getActivity());
        // A longitude or latitude of exactly 0.0 is sent as an empty string; any other value is
        // sent as the double's text, for example 116.4 becomes "116.4". mNPage and mNsize select
        // the page, which holds 5 rows by default.
        Call<StoreModule> storeModuleCall = HttpUtils.getInstance().queryAreaModuleStores(mNPage, mNsize, mNAreaId, mNModuleId, mNTypeId, mOrderby, mNSubAreaId, App.mMyLongitude == 0.0 ? "" : App.mMyLongitude + "", App.mMyLatitude == 0.0 ? "" : App.mMyLatitude + "");
        storeModuleCall.enqueue(new Callback<StoreModule>() {
            @Override
            public void onResponse(Call<StoreModule> call, Response<StoreModule> response) {
                StoreModule storeModule = response.body();

                // The dialog is closed before branching, so it is dismissed on both the data path
                // and the empty path.
                DialogShow.closeDialog();
                // A null body, a null object list and an empty list all lead to the empty view.
                // Only a list with at least one store reaches initView, which on page 1 replaces
                // the rows already shown.
                if (storeModule != null && storeModule.getObjects() != null && storeModule.getObjects().size() != 0) {
                    initView(storeModule);
                } else {
                    //显示空布局
                    showEnptyView();
                }
            }

            @Override
            public void onFailure(Call<StoreModule> call, Throwable t) {

                DialogShow.closeDialog();
                // On failure the rows already shown stay in place and the page number is
                // unchanged.
                ToastUtils.showToast(getContext(), "网络异常");
            }
        });
    }

    /**
     * Turns off load-more, because there is nothing to page through. On first use it builds an
     * adapter with no data; otherwise it clears the existing adapter's rows. The first branch
     * leaves linearLayoutManager null, so the next initView still runs its full setup.
     */
    private void showEnptyView() {
        xrefreshView.setPullLoadEnable(false);
        if (foodAdapter == null) {
            foodAdapter = new FoodAdapter(null);
            rvTable.setLayoutManager(new LinearLayoutManager(getContext()));
            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, rvTable, false);
            rvTable.setAdapter(foodAdapter);
            foodAdapter.setEmptyView(view);
        } else {
            foodAdapter.getData().clear();
            foodAdapter.notifyDataSetChanged();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, rvTable, false);
            foodAdapter.setEmptyView(view);
        }
    }

    /**
     * Re-enables load-more, lets the base class merge the response's objects into list, and then
     * shows list.
     */
    @Override
    public void initView(StoreModule storeModule) {
        xrefreshView.setPullLoadEnable(true);
        super.initView(storeModule);
        // Runs on the first data, and also after showEnptyView built an adapter without a layout
        // manager; in that case it replaces that adapter with one backed by list.
        if (foodAdapter == null || linearLayoutManager == null) {
            foodAdapter = new FoodAdapter(list);
            linearLayoutManager = new LinearLayoutManager(getContext());
            rvTable.setLayoutManager(linearLayoutManager);
            foodAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    Intent intent = new Intent(getContext(), FoodDetailActivity.class);
                    // The row object is cast to Serializable so it can be put in the Intent; a row
                    // type that is not Serializable would throw ClassCastException here.
                    intent.putExtra("storeinfo", (Serializable) foodAdapter.getData().get(position));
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
        } else {
            // On later loads the base class has already updated list in place, so the same list is
            // handed back to the adapter and redrawn.
            foodAdapter.setNewData(list);
            foodAdapter.notifyDataSetChanged();
        }
        // Scrolls to the last row only once more than one page is loaded. Example: with mNsize 5,
        // page 2 gives 10 rows, 10 > 5, so the list scrolls to position 9. Page 1 with 5 rows does
        // not scroll.
        if (list.size() > mNsize) {
            rvTable.scrollToPosition(list.size() - 1);
        }
    }

    /**
     * Sets up silent automatic load-more that starts when 5 items remain, a SmileyHeaderView
     * header, a 1000 ms pinned time and horizontal move handling.
     */
    private void initRefulsh() {
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setSilenceLoadMore(true); //设置静默加载模式
        xrefreshView.setPinnedTime(1000);
        xrefreshView.setMoveForHorizontal(true);
        xrefreshView.setAutoLoadMore(true);
        xrefreshView.setCustomHeaderView(new SmileyHeaderView(getActivity()));
        xrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // 12345 and 12346 are the codes refreshandloadMore switches on. stopRefresh and
                // stopLoadMore are called as soon as the request is queued, not when it completes.
                refreshandloadMore(12345);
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

    @Override
    public void refreshandloadMore(int typeRefresh) {
        // Any other code does nothing.
        switch (typeRefresh) {
            case 12345:
                mNPage = 1;
                loadData();
                break;
            case 12346:
                // The page is advanced before the request is sent. loadMore's failure paths step
                // it back, so the next attempt asks for the same page again.
                mNPage++;
                loadMore();
                break;
        }

    }

    /**
     * Same request as loadData, but success is judged by getnRes() == 1 instead of by list size.
     * Because mNPage is above 1 here, initView appends the new rows.
     */
    private void loadMore() {
        DialogShow.showRoundProcessDialog(getContext());
        Call<StoreModule> loadmoCall = HttpUtils.getInstance().queryAreaModuleStores(mNPage, mNsize, mNAreaId, mNModuleId, mNTypeId, mOrderby, mNSubAreaId, App.mMyLongitude == 0.0 ? "" : App.mMyLongitude + "", App.mMyLatitude == 0.0 ? "" : App.mMyLatitude + "");
        loadmoCall.enqueue(new Callback<StoreModule>() {
            @Override
            public void onResponse(Call<StoreModule> call, Response<StoreModule> response) {
                DialogShow.closeDialog();
                StoreModule storeModule = response.body();
                if (storeModule != null && storeModule.getnRes() == 1) {
                    initView(storeModule);
                } else {
                    ToastUtils.showToast(getContext(), "未查询到信息");
                    // Undoes the increment from refreshandloadMore, so the page counter keeps
                    // pointing at the last page loaded.
                    mNPage--;
                }
            }

            @Override
            public void onFailure(Call<StoreModule> call, Throwable t) {
                DialogShow.closeDialog();
                ToastUtils.showToast(getContext(), "网络异常");
                mNPage--;
                // Reports the failed load to the refresh view.
                xrefreshView.stopLoadMore(false);
            }
        });


    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }
}
