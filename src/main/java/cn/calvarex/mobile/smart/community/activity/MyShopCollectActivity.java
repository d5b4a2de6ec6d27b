/*
 * Lists the shops the user has marked as favourites. onCreate sets the title and then starts an
 * asynchronous getFavorite request. Only when the response arrives are the layout manager,
 * adapter, optional empty view and item-click handler set up, in that order. Tapping a row opens
 * FoodDetailActivity with that shop's data and a flag marking that it was opened from the
 * collection list.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.ShopCollectAdapter;
import cn.calvarex.mobile.smart.community.model.StoreModule;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Desc : 美食-店铺收藏
 */

public class MyShopCollectActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.myShopCollectRV)
    RecyclerView myShopCollectRV;
    /**
     * Null until the first response arrives; the click handler is attached only after it is
     * created.
     */
    private ShopCollectAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_collect);
        ButterKnife.bind(this);
        InitTitle();
        getCollectShopList();
    }

    @OnClick(R.id.in_back)
    public void OnClick(View view) {
        finish();
    }

    private void InitTitle() {
        inCenterTitle.setText("我收藏的店铺");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    /*获取收藏店铺列表*/
    private void getCollectShopList() {
        HttpUtils.getInstance().getFavorite().enqueue(new Callback<StoreModule>() {
            @Override
            public void onResponse(Call<StoreModule> call, Response<StoreModule> response) {
                // The base Callback's handling runs first, before the list is built.
                super.onResponse(call, response);
                if (response.body() == null) {
                    return;
                }
                myShopCollectRV.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                // The adapter is rebuilt from the response's object list each time a response
                // arrives.
                mAdapter = new ShopCollectAdapter(R.layout.item_food_store, response.body().getObjects());
                myShopCollectRV.setAdapter(mAdapter);
                // With zero favourites, an empty placeholder is inflated against the list's parent
                // without being attached, and the adapter shows it instead of rows.
                if (mAdapter.getData().isEmpty()) {
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) myShopCollectRV.getParent(), false);
                    mAdapter.setEmptyView(emptyView);
                }
                // Must run after mAdapter is assigned above, since the listener is set on it.
                RecyclerViewOnItemClick();
            }
        });
    }

    /*店铺跳转*/
    private void RecyclerViewOnItemClick() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                /*传递该店铺数据*/
                Intent intent = new Intent(MyShopCollectActivity.this, FoodDetailActivity.class);
                // The row's item is passed as a Serializable extra, so the item type must
                // implement Serializable or this cast fails.
                intent.putExtra("storeinfo", (Serializable) mAdapter.getData().get(position));
                intent.putExtra("shopCollect", true);
                startActivity(intent);
            }
        });
    }
}
