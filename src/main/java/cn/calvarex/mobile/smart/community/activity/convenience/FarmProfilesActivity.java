/*
 * Shows a four-column grid of place introductions for the current area and opens a web page for
 * the tapped item. onCreate sets a fixed title and requests the list by area id. The callback
 * builds the layout manager and adapter from the response, adds an empty view when the list is
 * empty, and binds the item click listener to that same list. There is no paging or refresh, so
 * the list loads once per activity creation.
 */
package cn.calvarex.mobile.smart.community.activity.convenience;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.convenienceadapter.FarmProfilesAdapter;
import cn.calvarex.mobile.smart.community.model.GetIntroListInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.view.FullyGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FarmProfilesActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.farm_profiles_rv)
    RecyclerView farmProfilesRv;

    /**
     * Created only in the network callback, so it is null until the response arrives.
     */
    private FarmProfilesAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_profiles);
        ButterKnife.bind(this);//注册
        InitTitle();//初始化标题
        getIntroList();
    }

    @OnClick({R.id.in_back})
    public void OnClick() {
        finish();
    }

    private void InitTitle() {
        inCenterTitle.setText("农场简介");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 获取简介列表
     */
    private void getIntroList() {
        Call<GetIntroListInfo> mCall = HttpUtils.getInstance().getIntroList
                (
                        VillageInfo.getAreaId(getApplicationContext())
                );
        mCall.enqueue(new Callback<GetIntroListInfo>() {
            @Override
            public void onResponse(Call<GetIntroListInfo> call, Response<GetIntroListInfo> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    return;
                }
                // The layout manager and adapter are both set here, so the grid has neither until
                // the response arrives.
                FullyGridLayoutManager gm = new FullyGridLayoutManager(getApplicationContext(), 4);
                farmProfilesRv.setLayoutManager(gm);
                mAdapter = new FarmProfilesAdapter(R.layout.item_profiles_activity, response.body().objects);
                farmProfilesRv.setAdapter(mAdapter);

                // An empty result shows the empty_view layout instead of a blank grid.
                if (mAdapter.getData().isEmpty()) {
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) farmProfilesRv.getParent(), false);
                    mAdapter.setEmptyView(emptyView);
                }

                // Passes the same list the adapter was built from, so a click position indexes the
                // right item.
                RecyclerViewOnClick(response.body().objects);
            }
        });
    }

    private void RecyclerViewOnClick(final List<GetIntroListInfo.ObjectsBean> mList) {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail address is a fixed page path plus the tapped item's nId, handed to
                // ConvenienceWebActivity with the item's vcPlace as its title.
                Intent mIntent = new Intent(FarmProfilesActivity.this, ConvenienceWebActivity.class);
                mIntent.putExtra("title", mList.get(position).vcPlace);
                mIntent.putExtra("VcJumpLink",
                        "http://www.community.example/SinoCommunity/app_placeIntro/toIntroHtml.do?nId=" + mList.get(position).nId
                );
                startActivity(mIntent);
            }
        });
    }
}
