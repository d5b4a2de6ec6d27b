/*
 * Lists the circles for the chosen area and lets the user pin one to the top. InitData fetches the
 * circles, sort moves those found in this area's saved order to the front, in that order, and the
 * result feeds a new adapter with a header row or an empty view. Tapping a row opens its detail
 * screen. Tapping a child view opens a bottom popup whose pin action moves that circle to index 0
 * and saves the whole list under the area id, and that saved list is the order the next sort
 * follows. The window is dimmed while the popup is shown.
 */
package cn.calvarex.mobile.smart.community.fragment.forum;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.forum.MeCircleDetailActivity;
import cn.calvarex.mobile.smart.community.adapter.forumadapter.MeCircleAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.MeCircleInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.preference.PreferencesUtil;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MeCircleFragment extends BaseFragment {
    @BindView(R.id.meCircle_XRefresh)
    XRefreshView meCircleXRefresh;

    private View mView;
    @BindView(R.id.meCircle_RV)
    RecyclerView meCircleRV;
    /**
     * Saved order last read by sort for the current area.
     */
    private List<MeCircleInfo.MeCircle> mOldMeCircle;
    /**
     * Keeps the last area id found; it stays 0 until an area has been stored.
     */
    private int AreaId;
    private SharedPreferences mySharedPreferences;
    private SharedPreferences.Editor mEditor;
    private MeCircleAdapter mAdapter;
    private PreferencesUtil mPreferencesUtil;
    private AreaInfo.ObjectsBean areaInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mecircle, null);
        ButterKnife.bind(this, mView);
        // Guarded because EventBus throws if the same subscriber registers twice, for example when
        // the view is recreated for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //老数据保存
        mPreferencesUtil = new PreferencesUtil(getActivity(), "MeCircle_old_List", Context.MODE_PRIVATE);
        mySharedPreferences = getActivity().getSharedPreferences("MeCircle_oId", 0);
        mEditor = mySharedPreferences.edit();
        InitData();
        initRefulsh();
        return mView;
    }

    private void InitData() {
        // The area id is sent as a string, and the same string is the key under which sort and the
        // pin action keep each area's order.
        Call<MeCircleInfo> call = HttpUtils.getInstance().meCircle(String.valueOf(getAreaId()));
        call.enqueue(new Callback<MeCircleInfo>() {
            @Override
            public void onResponse(Call<MeCircleInfo> call, Response<MeCircleInfo> response) {
                super.onResponse(call, response);
                if (response.body() != null) {
                    // A fresh layout manager and adapter are set on every response, so a pull-down
                    // refresh rebuilds the whole list.
                    meCircleRV.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // sort reorders the response list in place and returns it, so the adapter and
                    // the click handlers below see one and the same order.
                    mAdapter = new MeCircleAdapter(R.layout.item_mecircle_rv, sort(response.body().getObjects()));
                    meCircleRV.setAdapter(mAdapter);
                    // The header row is added only when there are circles; an empty list gets the
                    // empty view instead.
                    if (!response.body().getObjects().isEmpty()) {
                        mAdapter.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.item_mecircle_headview, null));
                        mOnClick(response.body().getObjects());
                    } else {
                        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) meCircleRV.getParent(), false);
                        mAdapter.setEmptyView(emptyView);
                    }

                } else if (mAdapter != null) {
                    // A null body only swaps in the empty view when an adapter already exists from
                    // an earlier load.
                    View emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) meCircleRV.getParent(), false);
                    mAdapter.setEmptyView(emptyView);
                }
                // The refresh indicator stops for every response, with or without a body.
                meCircleXRefresh.stopRefresh();
            }
        });
    }

    /**
     * 将老数组的ID与新   数组的Id做比较，并重新排序
     **/
    private List<MeCircleInfo.MeCircle> sort(List<MeCircleInfo.MeCircle> mMeCircle) {
        mOldMeCircle = mPreferencesUtil.getList(String.valueOf(getAreaId()), MeCircleInfo.MeCircle.class);
        if (mOldMeCircle != null) {
            int pos = 0;
            for (int j = 0; j < mOldMeCircle.size(); j++) {
                for (int q = 0; q < mMeCircle.size(); q++) {
                    // pos counts the circles placed so far, so each match goes right after the
                    // previous one.
                    if (mOldMeCircle.get(j).oId.equals(mMeCircle.get(q).oId)) {
                        //移动
                        mMeCircle.add(pos++, mMeCircle.get(q));
                        //此时停顿的位置是 此时插入位置大于当前位置
                        mMeCircle.remove(q + 1);
                    }
                }
            }
        }
        return mMeCircle;
    }

    /**
     * Both listeners use the adapter position i to index the list given here.
     */
    private void mOnClick(final List<MeCircleInfo.MeCircle> mMeCircle) {
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                PopWindow(mView, i, mMeCircle);
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent mIntent = new Intent(getActivity(), MeCircleDetailActivity.class);
                mIntent.putExtra("tagTitle", mMeCircle.get(i).tagTitle);
                mIntent.putExtra("tagIconPath", mMeCircle.get(i).tagIconPath);
                mIntent.putExtra("oId", mMeCircle.get(i).oId);
                getActivity().startActivity(mIntent);
            }
        });
    }

    /**
     * 二开菜单
     **/
    private void PopWindow(View v, final int position, final List<MeCircleInfo.MeCircle> mMeCircle) {
        //加载布局
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_mecircle_layout, null);
        TextView mTitle = (TextView) view.findViewById(R.id.pop_dialog_title);
        TextView mDialogTxt = (TextView) view.findViewById(R.id.pop_dialog);
        TextView mTop = (TextView) view.findViewById(R.id.pop_top);
        TextView mBack = (TextView) view.findViewById(R.id.pop_back);
        if (position == 0) {
            mTop.setVisibility(View.GONE);
        } else {
            mDialogTxt.setVisibility(View.GONE);
        }
        mTitle.setText(mMeCircle.get(position).tagTitle);
        //申明菜单
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
//设置photo的背景
        pop.setBackgroundDrawable(new BitmapDrawable());
// 设置外部可点击
        pop.setOutsideTouchable(true);
        // 设置点击外部隐藏，背景变暗（此处设置1.0f为不变，0.5f为变暗）
        pop.setFocusable(true);
        // Dims the window while the popup is open; each way of closing it sets the alpha back to
        // 1.
        setBackgroundAlpha(0.5f);
// 设置弹出的动画
        pop.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置从底部来
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 10);
        //添加pop窗口关闭事件
        pop.setOnDismissListener(new poponDismissListener());
        mTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                setBackgroundAlpha(1f);
                // Pinning: the circle is inserted at 0, which shifts its old copy to position + 1,
                // where it is removed; for example, pinning index 2 of [A, B, C] gives [C, A, B,
                // C] and then [C, A, B].
                mMeCircle.add(0, mMeCircle.get(position));
                //此时停顿的位置是 此时插入位置大于当前位置
                mMeCircle.remove(position + 1);
                // Saving under the area id makes the next sort put C first for this area.
                mPreferencesUtil.putList(String.valueOf(getAreaId()), mMeCircle);
                mAdapter.notifyDataSetChanged();
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 添加黑色半透明背景
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 dims it and 1 restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
     *
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // 关闭时恢复屏幕全亮
            setBackgroundAlpha(1f);
        }

    }

    /***********************************
     * EventBus
     *******************************************/
    @Subscribe
    public void onShowMessageEvent(Message msg) {
        // Only logs the message code; it does not reload the list.
        System.out.println("ww---区域ID发生改变" + msg.what);
    }

    private void initRefulsh() {
        // 设置是否可以上拉加载
        meCircleXRefresh.setPullLoadEnable(true);
        // 设置上拉加载是否静默，上拉加载更多的时候界面是否刷新
        meCircleXRefresh.setSilenceLoadMore(true);
        // 设置刷新完成以后，headerview固定的时间
        meCircleXRefresh.setPinnedTime(1000);
        // 设置上拉刷新是否可以左右滑动
        meCircleXRefresh.setMoveForHorizontal(true);
        //设置header,可以不用，使用默认的
        meCircleXRefresh.setCustomHeaderView(new SmileyHeaderView(getContext()));
        // Only pull-down is handled, and it reloads the whole list; pull-up has no handler here.
        meCircleXRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                InitData();
            }
        });
    }

    /**
     * 获取区域ID
     */
    public int getAreaId() {
        // When no area is stored, a toast asks the user to pick one and the previous AreaId is
        // returned unchanged.
        areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        if (areaInfo != null) {
            AreaId = areaInfo.getNId();
        } else {
            ToastUtils.showToast(getActivity(), "请先回到首页选择区域");
        }
        return AreaId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
