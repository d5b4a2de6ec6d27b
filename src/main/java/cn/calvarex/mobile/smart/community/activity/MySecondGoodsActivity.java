/*
 * Lists the user's own second-hand goods (getMyGoods, page by page) in a swipe-menu list. Pulling
 * down reloads page 1, scrolling to the end loads the next page, a row opens the goods' detail and
 * its "删除" menu deletes the goods (delGoods). The top-right "发布" opens PublishActivity with the
 * market's categories and sub-areas; the list is reloaded whenever the screen comes back.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.SecondHandAdapter;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.ForsaleGoods;
import cn.calvarex.mobile.smart.community.model.MoudleClassifyInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MySecondGoodsActivity extends BaseActivity {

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
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.x_refresh)
    XRefreshView xRefresh;

    /**
     * Page most recently asked for, counted from 1. A refresh sets it to 1, a load-more raises it
     * before the request, and an empty reply lowers it again. With pages 1 and 2 shown it is 2;
     * load-more makes it 3; an empty reply puts it back to 2, so the next load-more asks for 3
     * again.
     */
    private int mNPage = 1;
    /**
     * Page size sent with every getMyGoods request.
     */
    private final int mNsize = 10;
    /**
     * Read by GoodsAdapter for its count and passed to SecondHandAdapter's constructor for binding
     * rows; it is final and changed only in place by clear, addAll and remove.
     */
    private final List<ForsaleGoods.Goods> goodsList = new ArrayList<>();
    private GoodsAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_second_goods);
        // Binding has to follow setContentView, because the bound views are used right below.
        ButterKnife.bind(this);
        showTopbarLeft(null);
        showTopbarTitle("二手商品");
        showTopbarRight("发布");

        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeMenuRecyclerView.addItemDecoration(new ListViewDecoration());
        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mAdapter = new GoodsAdapter();
        swipeMenuRecyclerView.setAdapter(mAdapter);
        // No data is requested here: onResume follows onCreate and makes the first load.
        initRefulsh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is reloaded on every return to the screen, so goods published or deleted
        // elsewhere show up; any further pages loaded before are dropped.
        loadData(true);
    }

    @OnClick({R.id.topbar_left, R.id.topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
            case R.id.topbar_right:
                openPublish();
                break;
        }
    }

    /**
     * PublishActivity's category and sub-area pickers read their lists from App; they are handed
     * over from the market's classification, as TableActivity does for its publish button.
     */
    private void openPublish() {
        // The id of the area stored in preferences selects which market classification the server
        // returns.
        AreaInfo.ObjectsBean areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        HttpUtils.getInstance().moduleClassify(areaInfo.getNId()).enqueue(new Callback<MoudleClassifyInfo>() {
            @Override
            public void onResponse(Call<MoudleClassifyInfo> call, Response<MoudleClassifyInfo> response) {
                super.onResponse(call, response);
                if (issuccess) {
                    for (MoudleClassifyInfo.ObjectBean.ClassifyBean classifyBean : response.body().object.classify) {
                        // Only a classification with nModuleId 2 feeds the category list. If
                        // several match, the last one wins; if none does, App keeps the list it
                        // held before.
                        if (classifyBean.nModuleId == 2) {
                            App.getInstance().setClassifyDetailList(classifyBean.classifyDetailList);
                        }
                    }
                    App.getInstance().setSubAreas(response.body().object.subAreas);
                    // Opened only inside a successful reply, after both App values are set; a
                    // failed request opens nothing.
                    startActivity(new Intent(MySecondGoodsActivity.this, PublishActivity.class));
                }
            }
        });
    }

    private void initRefulsh() {
        xRefresh.setPullLoadEnable(true);
        xRefresh.setSilenceLoadMore(true);
        xRefresh.setPinnedTime(1000);
        xRefresh.setMoveForHorizontal(true);
        xRefresh.setAutoLoadMore(true);
        xRefresh.setCustomHeaderView(new SmileyHeaderView(this));
        // Each listener method only enqueues a request, so the header or footer is stopped at once
        // instead of when the reply arrives; the progress dialog opened by loadData is what shows
        // while the request runs.
        xRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadData(true);
                xRefresh.stopRefresh(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadData(false);
                xRefresh.stopLoadMore(true);
            }
        });
        xRefresh.setPreLoadCount(5);
    }

    /**
     * refresh loads page 1 in place of the list; otherwise the next page is appended.
     */
    private void loadData(final boolean refresh) {
        mNPage = refresh ? 1 : mNPage + 1;
        DialogShow.showRoundProcessDialog(this);
        HttpUtils.getInstance().getMyGoods(mNPage, mNsize).enqueue(new Callback<ForsaleGoods>() {
            @Override
            public void onResponse(Call<ForsaleGoods> call, Response<ForsaleGoods> response) {
                super.onResponse(call, response);
                if (issuccess) {
                    List<ForsaleGoods.Goods> goods = response.body().getObjects();
                    // The list is cleared only after a successful reply, so a refresh that fails
                    // leaves the old rows on screen, while a successful refresh with no goods
                    // leaves the list empty.
                    if (refresh) {
                        goodsList.clear();
                    }
                    // On a refresh the decrement below takes mNPage to 0, so the next load-more
                    // asks for page 1.
                    if (goods == null || goods.isEmpty()) {
                        // The page asked for holds nothing, so the next load asks for it again.
                        mNPage--;
                        ToastUtils.showToast(getApplicationContext(), "未查询到信息");
                    } else {
                        goodsList.addAll(goods);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * position is the adapter position of the swiped row when its menu was tapped; the same index
     * reads the id now and removes the row after the reply.
     */
    private void delGoods(final int position) {
        DialogShow.showRoundProcessDialog(this);
        HttpUtils.getInstance().delGoods(goodsList.get(position).nId).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (issuccess) {
                    // The row is removed only when nRes is 1, while the server's vcRes message is
                    // shown in both cases.
                    if (response.body().getnRes() == 1) {
                        goodsList.remove(position);
                        // notifyItemRemoved updates just this row instead of rebinding the whole
                        // list.
                        mAdapter.notifyItemRemoved(position);
                    }
                    ToastUtils.showToast(getApplicationContext(), response.body().getVcRes());
                }
            }
        });
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // A single red delete item, as wide as the item_weight dimension and as tall as the
            // row.
            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext())
                    .setBackgroundDrawable(R.drawable.myapplyshop_selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(getResources().getDimensionPixelSize(R.dimen.item_weight))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // The left menu gets no item, so only a right-menu item can be tapped, and the click
            // listener checks just the direction.
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu is closed first so the row is not left open while the delete request runs.
            closeable.smoothCloseMenu();
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                delGoods(adapterPosition);
            }
        }
    };

    /**
     * Rows look like the second-hand market's (SecondHandAdapter binds them), wrapped with the
     * list's swipe menu; a tap opens the goods' detail.
     */
    private class GoodsAdapter extends SwipeMenuAdapter<BaseViewHolder> {

        /**
         * Used only for its create and bind methods and not attached to any RecyclerView here; it
         * reads the goodsList handed to its constructor by index.
         */
        private final SecondHandAdapter rowAdapter = new SecondHandAdapter(goodsList);

        @Override
        public int getItemCount() {
            return goodsList.size();
        }

        @Override
        public View onCreateContentView(ViewGroup parent, int viewType) {
            // The row layout comes from SecondHandAdapter's view holder, of which only the
            // itemView is kept; SwipeMenuAdapter wraps it with the menu and passes the wrapper on
            // to onCompatCreateViewHolder.
            View content = rowAdapter.onCreateViewHolder(parent, viewType).itemView;
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at click time from the item view that contains v,
                    // because this listener is attached once per created view and recycled rows
                    // later show other goods.
                    int position = swipeMenuRecyclerView.getChildAdapterPosition(swipeMenuRecyclerView.findContainingItemView(v));
                    Intent intent = new Intent(MySecondGoodsActivity.this, SecondHandGoodsActivity.class);
                    intent.putExtra("nGoodsId", goodsList.get(position).nId);
                    startActivity(intent);
                }
            });
            return content;
        }

        @Override
        public BaseViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
            return new BaseViewHolder(realContentView);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Binding is left to SecondHandAdapter; position indexes goodsList in both adapters.
            rowAdapter.onBindViewHolder(holder, position);
        }
    }
}
