/*
 * Shows the life page for the current village: a top image, a one-line notice and a sectioned grid
 * of service modules loaded from the server. onCreateView binds the views and runs the first load.
 * InitVillageInfo fetches the home data, fills mySection with a header row per class followed by
 * that class's modules, and rebuilds the adapter. onResume and onHiddenChanged compare the saved
 * login state, area id and title with VillageInfo and reload when they differ, while the static
 * isBind flag forces a reload. A tap on a module is routed by its nModel value to a screen, to
 * login, or to a prompt for choosing a village.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.LivePaymentSpeciesSearchActivity;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.convenience.ConvenienceWebActivity;
import cn.calvarex.mobile.smart.community.activity.property.AnnouncementActivity;
import cn.calvarex.mobile.smart.community.activity.property.ContactPropertyActivity;
import cn.calvarex.mobile.smart.community.activity.property.MaintenanceActivity;
import cn.calvarex.mobile.smart.community.activity.property.MyAlertsActivity;
import cn.calvarex.mobile.smart.community.activity.property.SelectAreasManagementActivity;
import cn.calvarex.mobile.smart.community.activity.property.SuggestionsActivity;
import cn.calvarex.mobile.smart.community.activity.property.VillageDetailsActivity;
import cn.calvarex.mobile.smart.community.adapter.LifeAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.LifeSection;
import cn.calvarex.mobile.smart.community.model.LifeVideo;
import cn.calvarex.mobile.smart.community.model.VillageHomeInfo;
import cn.calvarex.mobile.smart.community.model.getAppLifeCompanyInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能：生活页面（物业、配套设施）
 */

public class LifeFragment extends BaseFragment {

    /**
     * The bound views are filled by LifeFragment_ViewBinding during ButterKnife.bind and set back
     * to null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.property_title)
    TextView propertyTitle;
    @BindView(R.id.areas_manage_select)
    LinearLayout areasManageSelect;
    @BindView(R.id.property_news)
    RecyclerView propertyNews;
    @BindView(R.id.xrefresh_lifeview)
    XRefreshView xrefreshLifeview;
    @BindView(R.id.property_announcement)
    TextView propertyAnnouncement;
    @BindView(R.id.life_top_img)
    ImageView lifeTopImg;
    @BindView(R.id.status_bar_height)
    View statusBarHeight;
    private View mLifeView;
    /**
     * notices and vcVillageImg hold the values from the last successful response and are read by
     * InitTopImageAndNotice.
     */
    private String notices;
    private String vcVillageImg;
    /**
     * Flat list in which each header LifeSection is followed by its modules; click positions index
     * straight into it, so it must be the same list the adapter was built from.
     */
    private List<LifeSection> mySection;
    private LifeAdapter mAdapter;
    /**
     * Login state seen at the last check; going from false to true makes onResume and
     * onHiddenChanged reload.
     */
    private boolean isOldLogin = App.LoginState;
    /**
     * Area id seen at the last check, compared with VillageInfo.getAreaId on resume and on show to
     * detect an area change.
     */
    private int oldAreaId = VillageInfo.getAreaId(getActivity());
    /**
     * Set just before leaving for login or area selection; onResume only runs its reload checks
     * when this is true, and always clears it, so ordinary resumes do no network work unless
     * isBind is set.
     */
    private boolean isOnResumeRush = false;
    private int bindStatus;
    /**
     * Public static flag that forces a reload on the next onResume or onHiddenChanged(false); both
     * clear it afterwards.
     */
    public static boolean isBind = false;
    public static boolean isChangeArea = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mLifeView = inflater.inflate(R.layout.fragment_life, null);
        // Binding must come before the Init calls below, since each of them touches bound views
        // that are null until then.
        ButterKnife.bind(this, mLifeView);
        initImmersionBar(statusBarHeight);
        InitTitle();
        initRefulsh();
        InitRVManage();
        InitVillageInfo(true);
        return mLifeView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only runs after a trip started here. For example, the user is logged out, taps the
        // title, logs in and returns: isOldLogin is false and LoginState is true, so the page
        // reloads.
        if (isOnResumeRush) {
            if (App.LoginState) {
                if (!isOldLogin) {
                    // Each matching check below starts its own request, so one resume can issue
                    // more than one load.
                    InitVillageInfo(true);
                }

                // If a different village was picked on the selection screen, its name no longer
                // matches the title, so the title is refreshed and the data reloaded.
                if (!VillageInfo.getVillageId().vcVillageName.equals(propertyTitle.getText())) {
                    InitTitle();
                    InitVillageInfo(true);
                }

                if (oldAreaId != VillageInfo.getAreaId(getActivity())) {

                    InitVillageInfo(true);
                }
                if (isBind) {
                    InitVillageInfo(true);
                }
                // Stored so that the next comparison is against the area now in effect.
                oldAreaId = VillageInfo.getAreaId(getActivity());
            } else {
                // When logged out, only the notice text is reset; the module grid keeps whatever
                // it last showed.
                propertyAnnouncement.setText("暂无公告");
            }
            isOldLogin = App.LoginState;
        } else if (isBind) {
            InitVillageInfo(true);
        }
        // Both flags are cleared on every path, so a later plain resume does not repeat these
        // checks.
        isBind = false;
        isOnResumeRush = false;
    }

    @OnClick({R.id.property_title, R.id.life_notice_txt_rl})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Both branches set isOnResumeRush, so returning from login or area selection runs the
            // reload checks in onResume.
            case R.id.property_title:
                if (App.LoginState) {
                    isOnResumeRush = true;
                    startActivity(new Intent(getActivity(), SelectAreasManagementActivity.class));
                } else {
                    isOnResumeRush = true;
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;

            case R.id.life_notice_txt_rl:
                // bindStatus tells AnnouncementActivity whether a real village is chosen: 1 when
                // the name differs from the placeholder "选择小区", 0 when it still equals it.
                if (!VillageInfo.getVillageId().vcVillageName.equals("选择小区")) {
                    Intent mIntent = new Intent(getActivity(), AnnouncementActivity.class);
                    mIntent.putExtra("mTitle", "物业公告");
                    mIntent.putExtra("bindStatus", 1);
                    startActivity(mIntent);
                } else {
                    Intent mIntent = new Intent(getActivity(), AnnouncementActivity.class);
                    mIntent.putExtra("mTitle", "物业公告");
                    mIntent.putExtra("bindStatus", 0);
                    startActivity(mIntent);
                }
                break;
            default:
                break;
        }
    }

    private void InitTitle() {
        propertyTitle.setText(VillageInfo.getVillageId().vcVillageName);
    }

    private void InitRVManage() {
        // Disabling nested scrolling stops the list from taking part in nested scrolling with its
        // parent.
        propertyNews.setHasFixedSize(true);
        propertyNews.setNestedScrollingEnabled(false);
    }

    /**
     * Asks for the village home page for the current area and village. isDialog is false for
     * pull-to-refresh, where the header already shows progress. The dialog is closed and
     * refreshing stops whether or not the response is successful.
     */
    private void InitVillageInfo(boolean isDialog) {
        if (isDialog)
            DialogShow.showRoundProcessDialog(getActivity());
        // The request uses the area id from VillageInfo and the nId of the stored village.
        Call<VillageHomeInfo> mCall = HttpUtils.getInstance().getVillageHome(
                VillageInfo.getAreaId(getActivity()),
                VillageInfo.getVillageId().nId
        );
        mCall.enqueue(new Callback<VillageHomeInfo>() {
            @Override
            public void onResponse(Call<VillageHomeInfo> call, Response<VillageHomeInfo> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // noticeType becomes the notice text; a null value shows the default text in
                    // InitTopImageAndNotice.
                    notices = response.body().object.notices.noticeType;
                    vcVillageImg = response.body().object.villageImg.vcVillageImg;
                    InitTopImageAndNotice();
                    // A new list is built on each response, so old items never mix with new ones.
                    // For example, class A with two modules and class B with one give five items:
                    // A, a1, a2, B, b1.
                    mySection = new ArrayList<>();
                    for (int i = 0; i < response.body().object.modelInfo.size(); i++) {
                        // Header entry: the true flag marks it as a header, and vcClass is passed
                        // both as the title and as a second value, along with nid and vcImgUrl.
                        mySection.add(new LifeSection(true,
                                response.body().object.modelInfo.get(i).vcClass,
                                response.body().object.modelInfo.get(i).nid,
                                response.body().object.modelInfo.get(i).vcClass,
                                response.body().object.modelInfo.get(i).vcImgUrl));
                        for (int j = 0; j < response.body().object.modelInfo.get(i).appVillageModules.size(); j++) {
                            // Each module becomes a content entry wrapping a LifeVideo that copies
                            // every module field, including nModel, which later picks the click
                            // route.
                            mySection.add(new LifeSection(new LifeVideo(
                                    response.body().object.modelInfo.get(i).appVillageModules.get(j).nId,
                                    response.body().object.modelInfo.get(i).appVillageModules.get(j).nAreaId,
                                    response.body().object.modelInfo.get(i).appVillageModules.get(j).nVillageId,
                                    response.body().object.modelInfo.get(i).appVillageModules.get(j).nClassId,
                                    response.body().object.modelInfo.get(i).appVillageModules.get(j).vcModule,
                                    response.body().object.modelInfo.get(i).appVillageModules.get(j).vcIconUrl,
                                    response.body().object.modelInfo.get(i).appVillageModules.get(j).vcJumpLink,
                                    response.body().object.modelInfo.get(i).appVillageModules.get(j).bUse,
                                    response.body().object.modelInfo.get(i).appVillageModules.get(j).nOrder,
                                    response.body().object.modelInfo.get(i).appVillageModules.get(j).nModel,
                                    response.body().object.modelInfo.get(i).appVillageModules.get(j).nNeedLogin,
                                    response.body().object.modelInfo.get(i).appVillageModules.get(j).vcUSB)));
                        }
                    }
                    // A new adapter is created from mySection on each success instead of updating
                    // the old one.
                    InitRecycleView();
                }
                // These run even for a non-successful HTTP status, ending the pull animation and
                // the progress dialog.
                xrefreshLifeview.stopRefresh();
                DialogShow.closeDialog();
            }

            @Override
            public void onFailure(Call<VillageHomeInfo> call, Throwable t) {
                super.onFailure(call, t);
                xrefreshLifeview.stopRefresh();
            }
        });
    }

    private void InitTopImageAndNotice() {
        // Picasso loads the village image, scales it to fit the view and shows the launcher icon
        // if the load fails.
        Picasso.with(getActivity())
                .load(vcVillageImg)
                .error(R.mipmap.ic_launcher)
                .fit()
                .into(lifeTopImg);
        if (notices == null) {
            propertyAnnouncement.setText("暂无公告");
        } else {
            propertyAnnouncement.setText(notices);
        }
    }

    private void InitRecycleView() {
        // Vertical staggered grid with 4 spans.
        propertyNews.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // LifeAdapter gets one layout for module items and one for header items.
        mAdapter = new LifeAdapter(R.layout.item_life_content,
                R.layout.item_life_head, mySection);
        propertyNews.setAdapter(mAdapter);
        // The click listener must be attached again because the adapter is new on every load.
        RecycleViewOnItemClick();
    }

    /**
     * Item点击事件
     */
    private void RecycleViewOnItemClick() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the tapped entry's nModel, module name and jump link and passes them to
                // the router below.
                InitPropertyAllCategories(mySection.get(position).t.getnModel(), mySection.get(position).t.getVcModule(),
                        mySection.get(position).t.getVcJumpLink()
                );
            }
        });
    }

    private void InitPropertyAllCategories(int modelType, String titleName, String VcJumpLink) {
        // Every module needs login. Type 0 opens a web page, types 1 to 5 need a chosen village or
        // else prompt for one, type 6 always opens announcements, and any other type does nothing.
        if (App.LoginState) {
            switch (modelType) {
                //文字链接
                case 0:
                    // Web modules pass their display name as the title and vcJumpLink as the
                    // address to open.
                    Intent mIntent = new Intent(getActivity(), ConvenienceWebActivity.class);
                    mIntent.putExtra("title", titleName);
                    mIntent.putExtra("VcJumpLink", VcJumpLink);
                    startActivity(mIntent);
                    break;

                //小区简介
                case 1:
                    // The placeholder name "选择小区" means no village is chosen yet, so a prompt is
                    // shown instead of the screen.
                    if (!VillageInfo.getVillageId().vcVillageName.equals("选择小区")) {
                        startActivity(new Intent(getActivity(), VillageDetailsActivity.class));
                    } else {
                        showSelectDialog();
                    }
                    break;
                //在线报修
                case 2:
                    if (!VillageInfo.getVillageId().vcVillageName.equals("选择小区")) {
                        startActivity(new Intent(getActivity(), MaintenanceActivity.class));
                    } else {
                        showSelectDialog();
                    }
                    break;
                //我的通知
                case 3:
                    if (!VillageInfo.getVillageId().vcVillageName.equals("选择小区")) {
                        Intent mIntent5 = new Intent(getActivity(), MyAlertsActivity.class);
                        mIntent5.putExtra("mTitle", "我的通知");
                        startActivity(mIntent5);
                    } else {
                        showSelectDialog();
                    }
                    break;

                //物业电话
                case 4:
                    if (!VillageInfo.getVillageId().vcVillageName.equals("选择小区")) {
                        startActivity(new Intent(getActivity(), ContactPropertyActivity.class));
                    } else {
                        showSelectDialog();
                    }
                    break;

                //投诉建议
                case 5:
                    if (!VillageInfo.getVillageId().vcVillageName.equals("选择小区")) {
                        startActivity(new Intent(getActivity(), SuggestionsActivity.class));
                    } else {
                        showSelectDialog();
                    }
                    break;

                //物业公告
                case 6:
                    Intent announcementIntent = new Intent(getActivity(), AnnouncementActivity.class);
                    // Unlike types 1 to 5, announcements never prompt; only bindStatus changes, 1
                    // with a chosen village and 0 without.
                    if (!VillageInfo.getVillageId().vcVillageName.equals("选择小区")) {
                        announcementIntent.putExtra("mTitle", "物业公告");
                        announcementIntent.putExtra("bindStatus", 1);
                        startActivity(announcementIntent);
                    } else {
                        announcementIntent.putExtra("mTitle", "物业公告");
                        announcementIntent.putExtra("bindStatus", 0);
                        startActivity(announcementIntent);
                    }

                    break;

                default:
                    break;
            }
        } else {
            // The flag makes the return from login run the reload checks in onResume.
            isOnResumeRush = true;
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void getAppLifeCompany(String nAreaId, final String nClassId, final String Name) {
        Call<getAppLifeCompanyInfo> mCall = HttpUtils.getInstance().getAppLifeCompany(
                nAreaId,
                nClassId
        );
        mCall.enqueue(new Callback<getAppLifeCompanyInfo>() {
            @Override
            public void onResponse(Call<getAppLifeCompanyInfo> call, Response<getAppLifeCompanyInfo> response) {
                super.onResponse(call, response);
                // The number of companies decides the route. For example, three companies open a
                // search list keyed by nClassId and Name, one company opens its vcUrl directly in
                // a web page, and none shows a toast.
                if (response.body().objects.size() > 1) {
                    Intent mIntent = new Intent(getActivity(), LivePaymentSpeciesSearchActivity.class);
                    mIntent.putExtra("nClassId", nClassId);
                    mIntent.putExtra("Name", Name);
                    startActivity(mIntent);
                } else if (response.body().objects.size() == 1) {
                    Intent mIntent = new Intent(getActivity(), ConvenienceWebActivity.class);
                    mIntent.putExtra("title", Name);
                    mIntent.putExtra("VcJumpLink", response.body().objects.get(0).vcUrl);
                    startActivity(mIntent);
                } else {
                    ToastUtils.showToast(getActivity(), "暂未开通，敬请期待");
                }
            }
        });
    }

    /**
     * 初始化刷新
     */
    private void initRefulsh() {
        xrefreshLifeview.setPullLoadEnable(false);//上拉加载更多
        xrefreshLifeview.setSilenceLoadMore(true);//设置静默加载
        // Keeps the header shown for 1000 ms after a refresh ends.
        xrefreshLifeview.setPinnedTime(1000);
        xrefreshLifeview.setMoveForHorizontal(true);//设置是否处理横向滑动
        xrefreshLifeview.setAutoLoadMore(false);//设置是否在到达底部的时候,自动处理LoadMore
        xrefreshLifeview.setCustomHeaderView(new SmileyHeaderView(getContext())); // 设置自定义header
        xrefreshLifeview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Reloads the same area and village; stopRefresh in the response callback ends the
                // pull.
                InitVillageInfo(false);
            }
        });
        xrefreshLifeview.setPreLoadCount(5);//设置预加载的item个数(请保证recyclerView已经设置了LayoutManager)
    }

    private void showSelectDialog() {
        SweetAlertDialog pDialog = new SweetAlertDialog(getActivity());
        pDialog.setTitleText("是否选择小区")
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Confirming closes the dialog and opens area selection, with
                        // isOnResumeRush set so the return triggers the reload checks.
                        sweetAlertDialog.cancel();
                        isOnResumeRush = true;
                        startActivity(new Intent(getActivity(), SelectAreasManagementActivity.class));
                    }
                })
                .showCancelButton(true)
                .setCancelText("取消")
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling only closes the dialog and leaves the current village
                        // unchanged.
                        dialog.cancel();
                    }
                });
        pDialog.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (App.LoginState) {
                if (!isOldLogin) {
                    InitVillageInfo(true);
                }

                if (!VillageInfo.getVillageId().vcVillageName.equals(propertyTitle.getText())) {
                    InitTitle();
                    InitVillageInfo(true);
                }

                if (oldAreaId != VillageInfo.getAreaId(getActivity())) {
                    InitVillageInfo(true);
                }
                // Updated after the comparisons so that only a later area change triggers a
                // reload.
                oldAreaId = VillageInfo.getAreaId(getActivity());
            } else {
                propertyAnnouncement.setText("暂无公告");
            }
            if (isBind) {
                InitVillageInfo(true);
            }
            isBind = false;
            isOldLogin = App.LoginState;
        }
    }
}
