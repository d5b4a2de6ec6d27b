/*
 * Shows a paged list of posts for the stored area and the current circle id, and lets the user act
 * on each post through a bottom popup. Event 100013 (which sets oId) or event 100016 calls
 * refreshandloadMore(12345), which resets page to 1; the XRefreshView's load-more calls it with
 * 12346 to fetch the next page. loadData remembers the page it asked for and drops any reply whose
 * page no longer matches; InitRecyclerView then either replaces the adapter on page 1 or appends
 * to it. Each popup action sends a request and reloads from page 1 when the server answers nRes 1.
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

public class BoutiquePostFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView BPostRv;
    @BindView(R.id.custom_view)
    XRefreshView xrefreshView;
    private View mView;
    /**
     * page is the 1-based page of the latest list request, and row is the page size sent with
     * every list request.
     */
    private int page = 1, row = 10;
    private PopupWindow popBottom;
    /**
     * areaInfo and AreaId are refreshed only by getAreaId. The three popup actions read AreaId
     * directly, so they use whatever value the last list load stored there.
     */
    private AreaInfo.ObjectsBean areaInfo;
    private int AreaId;
    /**
     * Set only by event 100013 and null until then; it is passed unchanged to the list request and
     * to all three moderation requests.
     */
    private String oId;
    /**
     * Created only when page 1 returns a nonempty list; load-more appends go into this instance.
     */
    AllPostFragmentAdapter mAdapter;
    /**
     * -1 means no list reply has arrived yet, and setUserVisibleHint tests for that value before
     * posting the count.
     */
    private int totalArticle=-1;
    /**
     * Becomes true the first time the fragment is shown and is never set back to false.
     */
    private boolean isVis=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_boutique_post, null);
        unbinder = ButterKnife.bind(this, mView);
        // Matched by unregister in onDestroyView, so events are handled only while this view
        // exists.
        EventBus.getDefault().register(this);
        // Must run after ButterKnife.bind, because it configures the bound xrefreshView.
        initRefulsh();
        BPostRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        BPostRv.addItemDecoration(new ListViewDecoration());
        return mView;
    }

    @Subscribe
    public void onShowMessageEvent(Message msg) {
        // Event 100013 carries the circle id as a String in obj and reloads with it; event 100016
        // reloads with the id already held.
        if (msg.what == 100013) {
            oId = (String) msg.obj;
            refreshandloadMore(12345);
        }
        if (msg.what == 100016) {
            refreshandloadMore(12345);
        }
    }

    @Override
    public void refreshandloadMore(int typeRefresh) {
        DialogShow.showRoundProcessDialog(getActivity());
        // 12345 restarts at page 1 and 12346 advances one page; any other code only opens the
        // dialog.
        switch (typeRefresh) {
            case 12345://刷新
                page = 1;
                loadData(oId);
                break;
            case 12346://上拉加载
                // The page goes up before the request. If the request fails, it goes back down so
                // the next load-more asks for the same page.
                page = page + 1;
                loadData(oId);
                break;
            default:
                break;
        }
    }

    private void loadData(String oId) {
        // Snapshot used to spot stale replies. For example, if a page-2 load-more is in flight
        // when a refresh resets page to 1, the page-2 reply sees reqPage 2 != page 1 and is
        // ignored.
        final int reqPage = page;
        Call<meCircleListInfo> mCall = HttpUtils.getInstance().
                meCircleList(page, row, String.valueOf(getAreaId()), oId, 1);
        mCall.enqueue(new Callback<meCircleListInfo>() {
            @Override
            public void onResponse(Call<meCircleListInfo> call, Response<meCircleListInfo> response) {
                super.onResponse(call, response);
                // unbind nulls xrefreshView in onDestroyView, so a reply that arrives after the
                // view is gone only closes the dialog.
                if (xrefreshView == null) {
                    DialogShow.closeDialog();
                    return;
                }
                if (reqPage != page) {
                    return;
                }
                // An error response with no body is handled like a failed request.
                if (response.body() == null) {
                    // Only load-more pages roll back; page 1 never drops below 1.
                    if (page > 1) {
                        page = page - 1;
                    }
                    DialogShow.closeDialog();
                    xrefreshView.stopLoadMore();
                    return;
                }
                totalArticle = response.body().totalArticle;
                int size = response.body().objects.size();
                // The total goes out as event 100017 in arg1 only once the fragment has been
                // visible. Before that it is only stored, and setUserVisibleHint posts it later.
                if (isVis) {
                    Message msg = Message.obtain();
                    msg.what = 100017;
                    msg.arg1 = totalArticle;
                    EventBus.getDefault().post(msg);
                }
                InitRecyclerView(response.body().objects, response.body().role);
                DialogShow.closeDialog();
                xrefreshView.stopLoadMore();
            }

            @Override
            public void onFailure(Call<meCircleListInfo> call, Throwable t) {
                super.onFailure(call, t);
                if (xrefreshView == null) {
                    DialogShow.closeDialog();
                    return;
                }
                if (reqPage != page) {
                    return;
                }
                if (page > 1) {
                    page = page - 1;
                }
                DialogShow.closeDialog();
                xrefreshView.stopLoadMore();
            }
        });
    }

    private void InitRecyclerView(final List<meCircleListInfo.ObjectsBean> mAllPostList, String role) {
        // Page 1 replaces whatever adapter is set; later pages append to mAdapter.
        if (page == 1) {
            System.out.println(mAllPostList);
            // An empty first page swaps in an EmptyAdapter with a single placeholder line.
            // mAdapter is left as it was, and no click listeners are attached.
            if (mAllPostList.size() == 0) {//没有数据
                BPostRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                List<String> mEmptyList = new ArrayList<>();
                mEmptyList.add("暂时没有精华帖");
                EmptyAdapter mEmptyAdapter = new EmptyAdapter(R.layout.item_empty, mEmptyList);
                BPostRv.setAdapter(mEmptyAdapter);
            } else {
                mAdapter = new AllPostFragmentAdapter(R.layout.item_hotpost_rv, mAllPostList, role);
                BPostRv.setAdapter(mAdapter);
                initOnClick(mAllPostList);
            }
        } else if (mAllPostList.size() != 0) {
            mAdapter.addData(mAllPostList);
            // Listeners are registered again with the adapter's whole list, so positions after an
            // append index the merged data rather than just the new page.
            initOnClick(mAdapter.getData());
        }
    }

    private void initOnClick(final List<meCircleListInfo.ObjectsBean> mAllPostList) {
        // An item tap opens mWebActivity with a link built from the post's oId, and passes the id
        // and articleType as extras.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                String URL = "http://www.forum-host.example/SinoCommunity/" +
                        "app_bbs_circle/getArticleForId.do?articleId=" + mAllPostList.get(i).oId;
                Intent WebIntent = new Intent(getActivity(), mWebActivity.class);
                WebIntent.putExtra("vcJumpLink", URL);
                WebIntent.putExtra("vcTitle", "论坛");
                WebIntent.putExtra("articleId", mAllPostList.get(i).oId);//文章id
                WebIntent.putExtra("dataType", mAllPostList.get(i).articleType);//文章类型
                startActivity(WebIntent);
            }
        });
        // A tap on a child view of a row opens the moderation popup for the post at that position.
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                PopWindow(view, mAllPostList.get(i).oId);
            }
        });
    }

    /**
     * Reuses the report-popup layout. The first two entries are relabelled and call setRefinedPost
     * and topReportPost, the third calls DeleteReportPost, and the fourth only closes. Every
     * action dismisses the popup before sending its request.
     */
    private void PopWindow(View v, final String vcArticleId) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_bereport_post, null);
        TextView mDdetail = view.findViewById(R.id.be_report_pop_detail);
        final TextView mIgnore = view.findViewById(R.id.be_report_ignore);
        TextView mDelete = view.findViewById(R.id.be_report_pop_delete);
        TextView mBack = view.findViewById(R.id.be_report_pop_back);
        mDdetail.setText("取消精华");
        mIgnore.setText("置顶此文章");
        popBottom = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popBottom.setBackgroundDrawable(new BitmapDrawable());
        popBottom.setOutsideTouchable(true);
        popBottom.setFocusable(true);
        // The window is dimmed to half while the popup is open, and onDismiss restores full
        // opacity however the popup closes.
        setBackgroundAlpha(0.5f);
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
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window, so the fragment must be attached
        // when this is called.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void setRefinedPost(final String vcArticleId) {
        DialogShow.showRoundProcessDialog(getActivity());
        // Passes 0 as the last argument. Success (nRes 1) reloads from page 1, and the server's
        // message is shown in every case.
        Call<ServerResponse> mCall = HttpUtils.getInstance().refinedPost(String.valueOf(AreaId),
                oId, vcArticleId, 0);
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (response.body().getnRes() == 1) {
                    refreshandloadMore(12345);
                }
                ToastUtils.showToast(getActivity(), response.body().getVcRes());
                DialogShow.closeDialog();
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    private void DeleteReportPost(final String vcArticleId) {
        DialogShow.showRoundProcessDialog(getActivity());
        Call<ServerResponse> mCall = HttpUtils.getInstance().DeleteReportPost(String.valueOf(AreaId),
                oId, vcArticleId);
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // After a successful delete, the list reloads and event 100015 is posted with no
                // payload.
                if (response.body().getnRes() == 1) {
                    refreshandloadMore(12345);
                    Message msg = Message.obtain();
                    msg.what = 100015;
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
        Call<ServerResponse> mCall = HttpUtils.getInstance().
                topPost(String.valueOf(AreaId), oId, vcArticleId);
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // Success reloads the list and posts the same 100015 event as a delete does.
                if (response.body().getnRes() == 1) {
                    refreshandloadMore(12345);
                    Message msg = Message.obtain();
                    msg.what = 100015;
                    EventBus.getDefault().post(msg);
                }
                ToastUtils.showToast(getActivity(), response.body().getVcRes());
                DialogShow.closeDialog();
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    private void initRefulsh() {
        // Pull-down refresh is off, so page 1 reloads come only from events or after a successful
        // popup action. Auto load-more calls onLoadMore with 12346 when the end of the list is
        // reached.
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

    public int getAreaId() {
        // Reads the stored area again on each call. If none is stored, it shows a toast and
        // returns the previous AreaId (0 if none was ever read), and the caller still sends its
        // request.
        areaInfo = preferencesUtil.getObject("areaInfo",
                AreaInfo.ObjectsBean.class);
        if (areaInfo != null) {
            AreaId = areaInfo.getNId();
        } else {
            ToastUtils.showToast(getActivity(), "请先回到首页选择区域");
        }
        return AreaId;
    }

    @Override
    public void onDestroyView() {
        // unbind nulls BPostRv and xrefreshView, which is what the list callbacks test to detect a
        // destroyed view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible, the last total is posted again if a reply has already
        // arrived. This covers replies that arrived while the fragment was hidden and so posted
        // nothing.
        if (isVisibleToUser) {
            isVis = true;
            if (totalArticle != -1) {
                Message msg = Message.obtain();
                msg.what = 100017;
                msg.arg1 = totalArticle;
                EventBus.getDefault().post(msg);
            }
        }
    }
}
