/*
 * Shows the user's bound houses in a swipe-menu list, where swiping a row reveals a delete button
 * that unbinds that house. The list is fetched again in every onResume, and the returned beans
 * become the list held in mUserHouseInfo. The adapter is built on that same list object, so a
 * successful unbind removes the entry from it by index and then tells the adapter which row went.
 * A button opens the screen for binding a new house, and the refetch on return shows the new
 * entry.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.propertyadapter.MePropertyAdapter;
import cn.calvarex.mobile.smart.community.fragment.LifeFragment;
import cn.calvarex.mobile.smart.community.listener.OnItemClickListener;
import cn.calvarex.mobile.smart.community.model.GetUserHouse;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/*
我的物业
 */

public class MePropertyActivity extends BaseActivity {
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.me_property_rv)
    SwipeMenuRecyclerView mePropertyRv;
    @BindView(R.id.me_bind_property_btn)
    Button meBindPropertyBtn;
    /**
     * Shared by the adapter and unBindUser; indexes into it must match adapter positions, which
     * holds because it is changed only by removing an entry and notifying the adapter at the same
     * position.
     */
    private List<GetUserHouse.ObjectsBean> mUserHouseInfo;
    private MePropertyAdapter mePropertyAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_property);
        // Fields are bound right after the layout is inflated and before InitTitle uses
        // inCenterTitle and inRightTitle.
        ButterKnife.bind(this);
        InitTitle();
    }

    @OnClick({R.id.in_back, R.id.in_right_title, R.id.me_bind_property_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.in_right_title:
                // The edit title opens the right-side swipe menu of the row at position 0, showing
                // its delete button without a swipe gesture.
                mePropertyRv.smoothOpenRightMenu(0);
                break;
            case R.id.me_bind_property_btn:
                // No result is awaited here; the new binding shows up because onResume fetches the
                // house list again when this activity comes back to the front.
                startActivity(new Intent(this, AreasBindActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the list every time the screen becomes
        // visible again, including after returning from the binding screen.
        getUserHouse();
    }

    private void InitTitle() {
        inCenterTitle.setText("我的物业");
        inRightTitle.setText("编辑");
        inCenterTitle.setVisibility(View.VISIBLE);
        inRightTitle.setVisibility(View.VISIBLE);
    }

    private void getUserHouse() {
        // The progress dialog opened here is closed on every path: a response without a body, the
        // else branch for an empty result, or the end of InitRecycleView.
        DialogShow.showRoundProcessDialog(this);
        Call<GetUserHouse> mCall = HttpUtils.getInstance().getUserHouse();
        mCall.enqueue(new Callback<GetUserHouse>() {
            @Override
            public void onResponse(Call<GetUserHouse> call, Response<GetUserHouse> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    DialogShow.closeDialog();
                    return;
                }
                // For an empty result rows shown earlier are cleared and the dialog is closed; the
                // recycler view is not configured again and no adapter is set.
                if (response.body().objects.size() > 0) {
                    mUserHouseInfo = response.body().objects;
                    InitRecycleView();
                } else {
                    if (mUserHouseInfo != null) {
                        mUserHouseInfo.clear();
                        mePropertyAdapter.notifyDataSetChanged();
                    }
                    DialogShow.closeDialog();
                }
            }
        });
    }

    /**
     * Configures the list and attaches a new adapter over mUserHouseInfo, then closes the progress
     * dialog opened by getUserHouse.
     */
    private void InitRecycleView() {
        mePropertyRv.setLayoutManager(new LinearLayoutManager(this));
        if (mePropertyAdapter == null) {
            mePropertyRv.addItemDecoration(new ListViewDecoration());//添加分割线。
        }
        //侧滑选择
        // 设置监听器。
        mePropertyRv.setSwipeMenuCreator(swipeMenuCreator);
        mePropertyRv.setSwipeMenuItemClickListener(menuItemClickListener);
        // The adapter gets the list itself, which lets unBindUser remove from mUserHouseInfo and
        // notify the adapter without passing the list again.
        mePropertyAdapter = new MePropertyAdapter(mUserHouseInfo);
        mePropertyAdapter.setOnItemClickListener(onItemClickListener);
        mePropertyRv.setAdapter(mePropertyAdapter);
        DialogShow.closeDialog();
    }

    /**
     * Row taps are delivered here but have no effect.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

        }
    };

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The button width comes from a dimension resource, and MATCH_PARENT makes its height
            // equal to the row's height.
            int width = getResources().getDimensionPixelSize(R.dimen.item_weight);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem Item1 = new SwipeMenuItem(getApplicationContext())
                    .setBackgroundDrawable(R.drawable.myapplyshop_selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            // Only one item is added, and only to the right menu, so any menu click in
            // menuItemClickListener means delete.
            swipeRightMenu.addMenuItem(Item1); // 添加一个按钮到右侧菜单。
        }
    };
    /**
     * RecyclerView的Item的Menu点击监听器。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu is closed first so the row slides back before a successful unbind removes
            // it.
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // menuPosition and direction are ignored because the menu holds only the delete item.
            unBindUser(adapterPosition);
        }
    };

    private void unBindUser(final int position) {
        // The id is sent as a string; a house with nId 57 is sent as "57".
        Call<ServerResponse> mCall = HttpUtils.getInstance().UnbindUserHouse(mUserHouseInfo.get(position).nId + "");
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // Only a result code of 1 removes the row; for example, deleting position 2 of 4
                // rows leaves 3 rows and the adapter animates removal at index 2. Any other code
                // leaves the list unchanged.
                if (response.body().getnRes() == 1) {
                    // The flag is static, so any LifeFragment can read it after this activity has
                    // set it.
                    LifeFragment.isBind = true;
                    mUserHouseInfo.remove(position);
                    mePropertyAdapter.notifyItemRemoved(position);
                }
                // The server's message is shown whether or not the unbind succeeded.
                ToastUtils.showToast(getApplicationContext(), response.body().getVcRes());
            }
        });
    }
}
