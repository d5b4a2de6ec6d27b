/*
 * Lists second-hand goods for sale in a pull-to-refresh list, fetched page by page with area,
 * type, sub-area and ordering filters. onActivityCreated copies the area id from the hosting
 * TableActivity, starts the first load under a progress dialog and wires the refresh view.
 * loadData hands a non-empty reply to initView or shows an empty list. Pull-to-refresh resets
 * mNPage to 1 and reloads; load-more fetches the next page without a dialog. Tapping a row opens
 * the goods detail screen with that row's id.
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

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.SecondHandGoodsActivity;
import cn.calvarex.mobile.smart.community.activity.TableActivity;
import cn.calvarex.mobile.smart.community.adapter.SecondHandAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.ForsaleGoods;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * mNPage, mNsize, mNAreaId, mNTypeId, mNSubAreaId, mOrderby and list are inherited from
 * BaseFragment, typed here with the goods row and the reply class.
 */
public class SecondHandFragment extends BaseFragment<ForsaleGoods.Goods, ForsaleGoods> {

    @BindView(R.id.rv_table)
    RecyclerView rvTable;
    @BindView(R.id.xrefresh_view)
    XRefreshView xrefreshView;

    private SecondHandAdapter secondHandAdapter;
    private TableActivity activity;

    public int mNModuleId = 2;
    private boolean isEnpty;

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
        // The host must be TableActivity, or this cast throws ClassCastException.
        activity = (TableActivity) getActivity();
        // The area id is copied once, so a later change in the activity is not seen until this
        // runs again.
        mNAreaId = activity.mNAreaId;
        loadData();
        initRefulsh();
    }

    public void loadData() {
        // The progress dialog is closed at the start of onResponse, before the status code is
        // checked.
        DialogShow.showRoundProcessDialog(getContext());
        // The numeric filters are sent as strings by concatenating with "", so an area id of 7 is
        // sent as "7". This method does not reset mNPage, so it requests whatever page the counter
        // holds.
        final Call<ForsaleGoods> goodsCall = HttpUtils.getInstance().getForsaleGoods(
                mNPage,
                mNsize,
                mNAreaId + "",
                mNTypeId + "",
                mNSubAreaId + "",
                mOrderby
        );

        goodsCall.enqueue(new Callback<ForsaleGoods>() {
            @Override
            public void onResponse(Call<ForsaleGoods> call, Response<ForsaleGoods> response) {
                final ForsaleGoods forsaleGoods = response.body();
                DialogShow.closeDialog();
                // Only HTTP 200 counts as success; any other code shows a server error toast and
                // leaves the list as it was.
                if (response.code() == 200) {
                    // A null goods list and an empty one are both treated as no results.
                    if (forsaleGoods.getObjects() != null && forsaleGoods.getObjects().size() != 0) {
                        initView(response.body());
                    } else {
                        showEnptyView();
                    }
                } else {
                    ToastUtils.showToast(getContext(), "服务器异常");
                }
            }
        });
    }

    /**
     * Turns load-more off, then shows the empty layout. On first use it makes an adapter with no
     * data; later it empties the existing adapter so the shared tap listener stays attached.
     */
    private void showEnptyView() {
        xrefreshView.setPullLoadEnable(false);
        if (secondHandAdapter == null){
            secondHandAdapter = new SecondHandAdapter(null);
            rvTable.setLayoutManager(new LinearLayoutManager(getContext()));
            secondHandAdapter.setOnRecyclerViewItemClickListener(onRecyclerViewItemClickListener);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, rvTable, false);
            rvTable.setAdapter(secondHandAdapter);
            secondHandAdapter.setEmptyView(view);
        }else {
            // The adapter's own data list is cleared in place before the refresh, so no old rows
            // remain behind the empty view.
            secondHandAdapter.getData().clear();
            secondHandAdapter.notifyDataSetChanged();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, rvTable, false);
            secondHandAdapter.setEmptyView(view);
        }
    }


    @Override
    public void initView(ForsaleGoods data) {
        // Re-enables load-more, which showEnptyView turns off, before the base class takes in the
        // reply.
        xrefreshView.setPullLoadEnable(true);
        super.initView(data);
        if (secondHandAdapter == null) {
            secondHandAdapter = new SecondHandAdapter(list);
            rvTable.setLayoutManager(new LinearLayoutManager(getContext()));
            secondHandAdapter.setOnRecyclerViewItemClickListener(onRecyclerViewItemClickListener);
            rvTable.setAdapter(secondHandAdapter);
        } else {
            secondHandAdapter.setNewData(list);
            secondHandAdapter.notifyDataSetChanged();
        }
        // Once more than one page is held, it scrolls to the end of the list, for example to
        // position 19 with 20 rows and mNsize 10.
        if (list.size() > mNsize) {
            rvTable.scrollToPosition(list.size() - 1);
        }
    }

    /**
     * Shared by both adapter-creation paths. It reads nId from the adapter's row at the tapped
     * position and sends it as "nGoodsId".
     */
    private BaseQuickAdapter.OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(View view, int i) {
            int nId = secondHandAdapter.getData().get(i).nId;
            Intent intent = new Intent(getContext(), SecondHandGoodsActivity.class);
            intent.putExtra("nGoodsId", nId);
            startActivity(intent);
        }
    };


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
                // Both handlers queue an asynchronous request and then stop the header or footer
                // at once, without waiting for the reply.
                refreshandloadMore(12345);
                xrefreshView.stopRefresh(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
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
                // A refresh resets the page here because loadData itself does not.
                mNPage = 1;
                loadData();
                break;
            case 12346:
                // Raised before the request and lowered again on an empty reply or a failure, so a failed "no
                // more" attempt does not skip a page.
                mNPage++;
                loadMore();
                break;
        }
    }


    /**
     * Uses a plain retrofit2.Callback, so unlike loadData it shows no dialog and checks no status
     * code; a null body counts as no more data.
     */
    private void loadMore() {
        Call<ForsaleGoods> goodsCall = HttpUtils.getInstance().getForsaleGoods(
                mNPage,
                mNsize,
                mNAreaId + "",
                mNTypeId + "",
                mNSubAreaId + "",
                mOrderby
        );
        goodsCall.enqueue(new retrofit2.Callback<ForsaleGoods>() {
            @Override
            public void onResponse(Call<ForsaleGoods> call, Response<ForsaleGoods> response) {
                final ForsaleGoods forsaleGoods = response.body();
                //如果没有新的数据了
                if (forsaleGoods == null || forsaleGoods.getObjects() == null || forsaleGoods.getObjects().size() == 0) {
                    ToastUtils.showToast(getContext(), "未查询到信息");
                    // Undoes the increment from refreshandloadMore, so a load-more after page 2
                    // that finds nothing leaves mNPage at 2.
                    mNPage--;
                } else {
                    initView(forsaleGoods);
                }
            }

            @Override
            public void onFailure(Call<ForsaleGoods> call, Throwable t) {
                ToastUtils.showToast(getContext(), "网络异常");
                // On a failure the counter is lowered too, for example from 3 back to 2, and the
                // footer is told the load did not succeed.
                mNPage--;
                xrefreshView.stopLoadMore(false);
            }
        });
    }

}
