/*
 * Lists the user's shops in a swipe-menu RecyclerView and lets each row be edited, paused,
 * reopened or deleted through server calls. onCreate sets the title and calls
 * getMyShopInfo(RUSH_ALL), whose response fills mShopInfo; InitRecycleView then builds the list,
 * the swipe menus and the listeners once. Row actions read mShopInfo by adapter position, change
 * it only after the server answers with nRes 1, and notify the adapter for that row. Editing goes
 * through ChangeApplyShop, which records rush_item. When ApplyShop returns result code 1999, the
 * whole list is fetched again but only that one row is replaced.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.MyApplyShopAdapter;
import cn.calvarex.mobile.smart.community.listener.OnItemClickListener;
import cn.calvarex.mobile.smart.community.model.MyShopInfo;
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

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyApplyShopActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.my_apply_shop)
    SwipeMenuRecyclerView myApplyShop;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Backing list of the adapter. It stays null until the first fetch completes, and row actions
     * change it in place so adapter positions keep matching its indices.
     */
    List<MyShopInfo.ObjectsBean> mShopInfo;
    /**
     * Fresh copy fetched for a single-row refresh; only the entry at rush_item is ever read from
     * it.
     */
    List<MyShopInfo.ObjectsBean> mNewShopInfo;
    MyApplyShopAdapter mApplyShopAdapter;
    /**
     * Row index handed to ApplyShop by ChangeApplyShop and reused by the RUSH_ONE_ITEM refresh to
     * pick the row to replace.
     */
    private  int rush_item=0;
    /**
     * Mode flags passed through getMyShopInfo to InitRecycleView: RUSH_ALL builds the whole list,
     * RUSH_ONE_ITEM patches one row.
     */
    private int RUSH_ALL =0;
    private int RUSH_ONE_ITEM=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myapplyshop);
        ButterKnife.bind(this);
        InitTitle();
        getMyShopInfo(RUSH_ALL);
    }

    /**
     * Back closes the screen. The right title opens the right swipe menu of the first row, but
     * only while the list has rows and the title still reads the edit label ("编辑") set in
     * InitTitle.
     */
    @OnClick({R.id.in_back, R.id.in_right_title})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.in_right_title:
                if (mShopInfo != null && !mShopInfo.isEmpty()&&inRightTitle.getText().equals("编辑"))
                    myApplyShop.smoothOpenRightMenu(0);
                break;
            default:
                break;
        }
    }

    private void InitTitle() {
        inCenterTitle.setText("我的店铺");
        inRightTitle.setText("编辑");
        inRightTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the full shop list every time. type decides whether the result replaces the
     * adapter's list (RUSH_ALL) or goes to mNewShopInfo for a single-row patch. The progress
     * dialog opened here is closed in onResponse just before the view update.
     */
    private void getMyShopInfo(final int type) {
        DialogShow.showRoundProcessDialog(this);
        Call<MyShopInfo> mCall = HttpUtils.getInstance().getShopInfo();
        mCall.enqueue(new Callback<MyShopInfo>() {
            @Override
            public void onResponse(Call<MyShopInfo> call, Response<MyShopInfo> response) {
                super.onResponse(call, response);
                if (response.body()==null){
                    DialogShow.closeDialog();
                    return;
                }
                if (type==RUSH_ALL){
                    mShopInfo=response.body().objects;
                }
                else
                    mNewShopInfo=response.body().objects;
                DialogShow.closeDialog();
                InitRecycleView(type);
            }

            @Override
            public void onFailure(Call<MyShopInfo> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * RUSH_ALL does the one-time setup: layout manager, divider, swipe menu creator and its click
     * listener, then an adapter over mShopInfo. It shows emptyView when the list has no rows and
     * hides it otherwise.
     */
    private void InitRecycleView(int type) {
        if (type==RUSH_ALL) {
            myApplyShop.setLayoutManager(new LinearLayoutManager(this));
            myApplyShop.addItemDecoration(new ListViewDecoration());
            myApplyShop.setSwipeMenuCreator(swipeMenuCreator);
            myApplyShop.setSwipeMenuItemClickListener(menuItemClickListener);
            mApplyShopAdapter = new MyApplyShopAdapter(getApplicationContext(), mShopInfo);
            mApplyShopAdapter.setOnItemClickListener(onItemClickListener);
            myApplyShop.setAdapter(mApplyShopAdapter);
            if (mShopInfo.isEmpty())
                emptyView.setVisibility(View.VISIBLE);
            else
                emptyView.setVisibility(View.GONE);
        }else if (type==RUSH_ONE_ITEM) {
            // Copies only the edited row from the fresh list. For example, with rush_item 2,
            // mShopInfo[2] becomes mNewShopInfo[2] and only row 2 is redrawn, while the other rows
            // keep their local state.
            mShopInfo.set(rush_item,mNewShopInfo.get(rush_item));
            mApplyShopAdapter.notifyItemChanged(rush_item);
        }
    }

    /**
     * Builds the right-side swipe buttons for each row's viewType, each as wide as
     * R.dimen.item_weight and as tall as the row. viewType 0 and 2 get a single Delete button, 1
     * gets Modify, Rest and Delete, and 3 gets Modify, Open and Delete. menuItemClickListener maps
     * menuPosition against the button order set here.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.item_weight);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (viewType==0){
                SwipeMenuItem Item1=new SwipeMenuItem(getApplicationContext())
                        .setText("删除")
                        .setBackgroundDrawable(R.drawable.myapplyshop_selector_red)
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(Item1);
            }
            else if (viewType==1){
                SwipeMenuItem Item1=new SwipeMenuItem(getApplicationContext())
                        .setText("修改")
                        .setBackgroundDrawable(R.drawable.myapplyshop_selector_revise)
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(Item1);
                SwipeMenuItem Item2 = new SwipeMenuItem(getApplicationContext())
                        .setText("休息")
                        .setBackgroundDrawable(R.drawable.myapplyshop_selector_yellow)
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(Item2);
                SwipeMenuItem Item3 = new SwipeMenuItem(getApplicationContext())
                        .setText("删除")
                        .setBackgroundDrawable(R.drawable.myapplyshop_selector_red)
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(Item3);
            }
            else if (viewType==3){
                SwipeMenuItem Item1=new SwipeMenuItem(getApplicationContext())
                        .setText("修改")
                        .setBackgroundDrawable(R.drawable.myapplyshop_selector_revise)
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(Item1);
                SwipeMenuItem Item2 = new SwipeMenuItem(getApplicationContext())
                        .setText("营业")
                        .setBackgroundDrawable(R.drawable.myapplyshop_selector_yellow)
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(Item2);
                SwipeMenuItem Item3 = new SwipeMenuItem(getApplicationContext())
                        .setText("删除")
                        .setBackgroundDrawable(R.drawable.myapplyshop_selector_red)
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(Item3);
            }
            else if (viewType==2){
                SwipeMenuItem Item1=new SwipeMenuItem(getApplicationContext())
                        .setText("删除")
                        .setBackgroundDrawable(R.drawable.myapplyshop_selector_red)
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(Item1);
            }
        }
    };
    /**
     * Tapping a row whose nStatus is 0 shows an under-review toast, and nStatus 2 shows a
     * not-approved toast. Any other status opens FoodDetailActivity with the status extra 0 and
     * the row's bean.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            MyShopInfo.ObjectsBean MyShopInfo=mShopInfo.get(position);
            if (MyShopInfo.nStatus==0){
                ToastUtils.showToast(getApplicationContext(),"审核中...");
                return;
            }
            else if (MyShopInfo.nStatus==2){
                ToastUtils.showToast(getApplicationContext(),"审核未通过...");
                return;
            }
            Intent foodDetail = new Intent(MyApplyShopActivity.this, FoodDetailActivity.class);
            foodDetail.putExtra("status", 0);
            foodDetail.putExtra("MyShopInfo", MyShopInfo);
            startActivity(foodDetail);
        }
    };
    /**
     * Closes the open menu first, then acts only on right-side menus, choosing the action from the
     * row's nStatus and the tapped menuPosition. The menuPosition cases for status n line up with
     * the buttons swipeMenuCreator adds for viewType n. For status 1, position 1 (Rest) sets
     * status 3; for status 3, position 1 (Open) sets status 1.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                switch (mShopInfo.get(adapterPosition).nStatus){
                    case 0:
                        switch (menuPosition) {
                            case 0:
                                DeleteMyShop(adapterPosition);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 1:
                        switch (menuPosition) {
                            case 0:
                                ChangeApplyShop(adapterPosition);
                                break;
                            case 1:
                                setMyShopStatus(adapterPosition,3);
                                break;
                            case 2:
                                DeleteMyShop(adapterPosition);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2:
                        switch (menuPosition) {
                            case 0:
                                DeleteMyShop(adapterPosition);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        switch (menuPosition) {
                            case 0:
                                ChangeApplyShop(adapterPosition);
                                break;
                            case 1:
                                setMyShopStatus(adapterPosition,1);
                                break;
                            case 2:
                                DeleteMyShop(adapterPosition);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }

            }
        }
    };
    /**
     * Launches ApplyShop 50 ms later through a Handler, so the launch runs after the
     * smoothCloseMenu call that precedes it in menuItemClickListener. It records rush_item and
     * passes the whole list plus the position. The cast needs the list's runtime class to
     * implement Serializable; otherwise it throws ClassCastException.
     */
    private void ChangeApplyShop(final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rush_item=position;
                Intent mIntent = new Intent(MyApplyShopActivity.this, ApplyShop.class);
                mIntent.putExtra("status", 0);
                mIntent.putExtra("position", position);
                mIntent.putExtra("mShopInfo", (Serializable) mShopInfo);
                startActivityForResult(mIntent, 1999);
            }
        }, 50);
    }

    /**
     * Sends the store id and the new status as strings. Only when the reply's nRes is 1 is the
     * local row's nStatus updated and redrawn, which also changes which swipe actions apply to
     * that row. The server's vcRes message is shown as a toast either way.
     */
    private void setMyShopStatus(final int position, final int status) {
        final MyShopInfo.ObjectsBean changed = mShopInfo.get(position);
        Call<ServerResponse> mCall=HttpUtils.getInstance().ReviseShopStatus(String.valueOf(mShopInfo.get(position).nStoreId),String.valueOf(status));
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (!issuccess) return;
                if (response.body().getnRes()==1) {
                    int index = mShopInfo.indexOf(changed);
                    if (index >= 0) {
                        changed.nStatus = status;
                        mApplyShopAdapter.notifyItemChanged(index);
                    }
                }
                ToastUtils.showToast(getApplicationContext(), response.body().getVcRes());
            }
        });
    }

    /**
     * Deletes by row id and store id. On nRes 1 the row is removed locally and the adapter is
     * notified, so every later row moves up one position. The row is looked up again when the
     * reply arrives, since its index may have changed by then.
     */
    private void DeleteMyShop(final int position) {
        final MyShopInfo.ObjectsBean deleted = mShopInfo.get(position);
        Call<ServerResponse> mCall=HttpUtils.getInstance().DeleteMyShop(String.valueOf(mShopInfo.get(position).nId),String.valueOf(mShopInfo.get(position).nStoreId));
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (!issuccess) return;
                if (response.body().getnRes()==1){
                    int index = mShopInfo.indexOf(deleted);
                    if (index >= 0) {
                        mShopInfo.remove(index);
                        mApplyShopAdapter.notifyItemRemoved(index);
                    }
                }
                ToastUtils.showToast(getApplicationContext(),response.body().getVcRes());
            }
        });
    }

    /**
     * Refreshes only when the returned result code is 1999, whatever the request code. The refresh
     * fetches all shops again but patches just the row at rush_item.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1999){
            getMyShopInfo(RUSH_ONE_ITEM);
        }
    }
}
