/*
 * Shows a paged list of forum posts for one circle in a RecyclerView, loading ten posts per page
 * from the server for the area saved in preferences. EventBus messages set the circle and start a
 * reload of page one. Each first-page response posts the total count and the top article back out.
 * The XRefreshView load-more callback fetches later pages through refreshandloadMore. Tapping a
 * post opens it in mWebActivity, and a child click opens a bottom popup whose actions mark the
 * post as refined, pin it or delete it.
 */
package cn.calvarex.mobile.smart.community.fragment.forum;

import android.content.Intent;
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
import butterknife.Unbinder;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.forum.mWebActivity;
import cn.calvarex.mobile.smart.community.adapter.EmptyAdapter;
import cn.calvarex.mobile.smart.community.adapter.forumadapter.AllPostFragmentAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.meCircleListInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.ListViewDecoration;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/*****************************************
 * 论坛全部帖子
 *****************************************/
public class AllPostFragment extends BaseFragment {
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView allpostRv;
    @BindView(R.id.custom_view)
    XRefreshView xrefreshView;
    private View mView;
    /**
     * page is one-based and moves forward on load-more; row is the page size sent to the server;
     * totalArticle stays -1 until the first response arrives, and setUserVisibleHint uses that to
     * skip re-posting the count.
     */
    private int page = 1, row = 10, totalArticle = -1;
    AllPostFragmentAdapter mAdapter;
    Unbinder unbinder;
    /**
     * Circle id taken from message 100013 and sent with every list and moderation request; it is
     * null until that message arrives.
     */
    private String oId;
    private PopupWindow popBottom;
    /**
     * Cached by getAreaId. The moderation requests read this field directly, so they use whatever
     * value the last list load stored.
     */
    private int AreaId;
    private AreaInfo.ObjectsBean areaInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_allpost, null);
        // Binding must come before initRefulsh and the RecyclerView setup, since both use the
        // fields filled here; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        // Paired with the unregister in onDestroyView; messages posted before this point are not
        // received.
        EventBus.getDefault().register(this);
        initRefulsh();
        allpostRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        allpostRv.addItemDecoration(new ListViewDecoration());
        return mView;
    }

    @Subscribe
    public void onShowMessageEvent(Message msg) {
        // A 100013 message carries the circle id in obj and restarts from page one; a 100015
        // message reloads page one with the current oId.
        if (msg.what == 100013) {
            oId = (String) msg.obj;
            refreshandloadMore(12345);
        }
        if (msg.what == 100015) {
            refreshandloadMore(12345);
        }

    }

    // 12345: 下拉刷新, 12346: 加载更多
    @Override
    public void refreshandloadMore(int typeRefresh) {
        // Both loadData callbacks close this progress dialog.
        DialogShow.showRoundProcessDialog(getActivity());
        switch (typeRefresh) {
            case 12345:
                page = 1;
                loadData(oId, 12345);
                break;
            case 12346:
                // page is raised before the request, and the failure handler in loadData lowers it
                // again. Example: after page 2 succeeds, load-more asks for 3; if that fails, page
                // drops back to 2 and the next load-more asks for 3 again.
                page++;
                loadData(oId, 12346);
                break;
        }
    }

    private void loadData(String oId, final int type) {
        // getAreaId re-reads the stored area on every load, so a changed area applies from the
        // next request.
        Call<meCircleListInfo> mCall = HttpUtils.getInstance().meCircleList(page, row, String.valueOf(getAreaId()), oId, 0);
        mCall.enqueue(new Callback<meCircleListInfo>() {
            @Override
            public void onResponse(Call<meCircleListInfo> call, Response<meCircleListInfo> response) {
                super.onResponse(call, response);
                totalArticle = response.body().totalArticle;
                // Only a page-one load broadcasts. It posts 100014 with the total count in arg1,
                // then 100020 with the top article in obj and arg1 set to 0 when role is "user",
                // otherwise 1.
                if (type == 12345) {
                    Message msg = Message.obtain();
                    msg.what = 100014;
                    msg.arg1 = totalArticle;
                    EventBus.getDefault().post(msg);

                    Message message = Message.obtain();
                    message.what = 100020;
                    message.obj = response.body().topArticle;
                    if (response.body().role.equals("user")) {
                        message.arg1 = 0;
                    } else {
                        message.arg1 = 1;
                    }
                    EventBus.getDefault().post(message);
                }
                // unbind sets the view fields to null once the view is destroyed, so a late
                // response only closes the dialog.
                if (allpostRv == null) {
                    DialogShow.closeDialog();
                    return;
                }
                InitRecyclerView(response.body().objects, response.body().role);
                DialogShow.closeDialog();
                xrefreshView.stopLoadMore();
            }

            @Override
            public void onFailure(Call<meCircleListInfo> call, Throwable t) {
                super.onFailure(call, t);
                // Undoes the increment from refreshandloadMore so the failed page is requested
                // again.
                if (type == 12346) {
                    page--;
                }
                DialogShow.closeDialog();
                if (xrefreshView != null) {
                    xrefreshView.stopLoadMore();
                }
            }
        });
    }

    /**
     * Chooses the adapter by page. Page one replaces the adapter, and shows a single placeholder
     * row when the list is empty. Later pages append to the existing adapter, and an empty later
     * page leaves the list unchanged. Appending relies on mAdapter having been created by an
     * earlier non-empty page one.
     */
    private void InitRecyclerView(final List<meCircleListInfo.ObjectsBean> mAllPostList, String role) {
        if (page == 1) {
            if (mAllPostList.size() == 0) {
                List<String> mEmptyList = new ArrayList<>();
                mEmptyList.add("暂时没有帖子");
                EmptyAdapter mEmptyAdapter = new EmptyAdapter(R.layout.item_empty, mEmptyList);
                allpostRv.setAdapter(mEmptyAdapter);

            } else {
                mAdapter = new AllPostFragmentAdapter(R.layout.item_hotpost_rv, mAllPostList, role);
                allpostRv.setAdapter(mAdapter);
                initOnClick(mAllPostList);

            }

        } else {
            if (mAllPostList.size() != 0) {
                mAdapter.addData(mAllPostList);
                // Listeners are attached again with the adapter's full list, so a clicked position
                // indexes the combined pages rather than only the newest one.
                initOnClick(mAdapter.getData());
            }

        }

    }

    /**
     * Both listeners capture this list and index it by the clicked position, so it must be the
     * same list the adapter shows.
     */
    private void initOnClick(final List<meCircleListInfo.ObjectsBean> mAllPostList) {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail URL is built from the post's oId; the id and articleType are also
                // passed as extras.
                String URL = "http://www.forum-server.example/SinoCommunity/app_bbs_circle/getArticleForId.do?articleId=" + mAllPostList.get(position).oId;
                Intent WebIntent = new Intent(getActivity(), mWebActivity.class);
                WebIntent.putExtra("vcJumpLink", URL);
                WebIntent.putExtra("vcTitle", "论坛");//title
                WebIntent.putExtra("articleId", mAllPostList.get(position).oId);
                WebIntent.putExtra("dataType", mAllPostList.get(position).articleType);

                startActivity(WebIntent);
            }
        });
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                PopWindow(view, mAllPostList.get(i).oId);

            }
        });

    }


    /**
     * Builds a popup anchored to the bottom from the report layout and relabels its first two
     * entries. The detail entry marks the post as refined, ignore pins it, delete deletes it, and
     * back only dismisses. Each action dismisses the popup before sending its request.
     */
    private void PopWindow(View v, final String vcArticleId) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.popwindow_bereport_post, null);

        TextView mDdetail = (TextView) view.findViewById(R.id.be_report_pop_detail);
        TextView mIgnore = (TextView) view.findViewById(R.id.be_report_ignore);
        TextView mDelete = (TextView) view.findViewById(R.id.be_report_pop_delete);
        TextView mBack = (TextView) view.findViewById(R.id.be_report_pop_back);
        mDdetail.setText("设为精华");
        mIgnore.setText("置顶此文章");

        popBottom = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popBottom.setBackgroundDrawable(new BitmapDrawable());
        popBottom.setOutsideTouchable(true);
        popBottom.setFocusable(true);
        // The dismiss listener restores full opacity, so every way of closing the popup undoes
        // this dimming.
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        popBottom.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popBottom.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popBottom.showAtLocation(v, Gravity.BOTTOM, 0, 10);

        popBottom.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);

            }
        });
        mDdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBottom.dismiss();
                setRefinedPost(vcArticleId);
            }
        });
        mIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBottom.dismiss();
                topReportPost(vcArticleId);
            }
        });
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBottom.dismiss();
                DeleteReportPost(vcArticleId);
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBottom.dismiss();
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not only this fragment; the fragment must be
     * attached.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void setRefinedPost(final String vcArticleId) {
        DialogShow.showRoundProcessDialog(getActivity());
        // AreaId is the value cached by the last getAreaId call, and oId is the current circle.
        Call<ServerResponse> mCall = HttpUtils.getInstance().refinedPost(String.valueOf(AreaId), oId, vcArticleId, 1);
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // nRes equal to 1 counts as success and broadcasts 100016. The server's message
                // text is shown either way, and the list is not reloaded here.
                if (response.body().getnRes() == 1) {
                    Message msg = Message.obtain();
                    msg.what = 100016;
                    EventBus.getDefault().post(msg);

                }
                ToastUtils.showToast(getActivity(), response.body().getVcRes());
                DialogShow.closeDialog();

            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                super.onFailure(call, t);
                DialogShow.closeDialog();

            }
        });

    }

    private void topReportPost(final String vcArticleId) {
        DialogShow.showRoundProcessDialog(getActivity());
        Call<ServerResponse> mCall = HttpUtils.getInstance().topPost(String.valueOf(AreaId), oId, vcArticleId);
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // On success, reloads page one and then broadcasts 100016; the server text is
                // shown whatever the result.
                if (response.body().getnRes() == 1) {
                    refreshandloadMore(12345);
                    Message msg = Message.obtain();
                    msg.what = 100016;
                    EventBus.getDefault().post(msg);

                }
                ToastUtils.showToast(getActivity(), response.body().getVcRes());
                DialogShow.closeDialog();

            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                super.onFailure(call, t);
                DialogShow.closeDialog();

            }
        });

    }

    private void DeleteReportPost(final String vcArticleId) {
        DialogShow.showRoundProcessDialog(getActivity());
        Call<ServerResponse> mCall = HttpUtils.getInstance().DeleteReportPost(String.valueOf(AreaId), oId, vcArticleId);
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // On success, reloads page one to drop the deleted post and broadcasts 100016.
                if (response.body().getnRes() == 1) {
                    refreshandloadMore(12345);
                    Message msg = Message.obtain();
                    msg.what = 100016;
                    EventBus.getDefault().post(msg);

                }
                ToastUtils.showToast(getActivity(), response.body().getVcRes());
                DialogShow.closeDialog();

            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                super.onFailure(call, t);
                DialogShow.closeDialog();

            }
        });

    }

    private void initRefulsh() {
        // Pull-to-refresh is off. Only silent, automatic load-more at the bottom is on, and it
        // calls refreshandloadMore with 12346, so page one comes only from EventBus messages.
        xrefreshView.setPullRefreshEnable(false);
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setSilenceLoadMore(true);
        xrefreshView.setPinnedTime(1000);
        xrefreshView.setMoveForHorizontal(true);
        xrefreshView.setAutoLoadMore(true);
        xrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                refreshandloadMore(12346);
            }

        });

    }

    /**
     * @return 获得areaID
     */
    public int getAreaId() {
        // Reads the saved area on each call. When none is saved, a toast asks the user to choose
        // an area, and the previous AreaId is returned, which is 0 if it was never set.
        areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        if (areaInfo != null) {
            AreaId = areaInfo.getNId();
        } else {
            ToastUtils.showToast(getActivity(), "请先回到首页选择区域");
        }
        return AreaId;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Once a load has completed, becoming visible re-posts the cached total as 100014 so
            // listeners receive this list's count again.
            if (totalArticle != -1) {
                Message msg = Message.obtain();
                msg.what = 100014;
                msg.arg1 = totalArticle;
                EventBus.getDefault().post(msg);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, and loadData's callbacks check for that before
        // touching views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
