/*
 * Shows the home screen of the selected residential community: its name as the title, a top image,
 * the latest notice, and a four-column grid of service modules grouped under section headers.
 * InitVillageInfo fetches all of this in one request keyed by the stored area id and village id,
 * rebuilds the flat mySection list and creates a new adapter; onCreate, pull-to-refresh and some
 * returns to the screen call it. A tap on the grid is routed by the module's nModel code to a web
 * page or a property screen. Logged-out users go to LoginActivity, and users with no community
 * chosen get a selection dialog. isOnResumeRush is set just before leaving for login or community
 * selection, so only the next onResume re-checks state.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.activity.convenience.ConvenienceWebActivity;
import cn.calvarex.mobile.smart.community.activity.property.AnnouncementActivity;
import cn.calvarex.mobile.smart.community.activity.property.ContactPropertyActivity;
import cn.calvarex.mobile.smart.community.activity.property.MaintenanceActivity;
import cn.calvarex.mobile.smart.community.activity.property.MyAlertsActivity;
import cn.calvarex.mobile.smart.community.activity.property.SelectAreasManagementActivity;
import cn.calvarex.mobile.smart.community.activity.property.SuggestionsActivity;
import cn.calvarex.mobile.smart.community.activity.property.VillageDetailsActivity;
import cn.calvarex.mobile.smart.community.adapter.LifeAdapter;
import cn.calvarex.mobile.smart.community.model.LifeSection;
import cn.calvarex.mobile.smart.community.model.LifeVideo;
import cn.calvarex.mobile.smart.community.model.VillageHomeInfo;
import cn.calvarex.mobile.smart.community.model.getAppLifeCompanyInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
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

public class PropertyActivity extends BaseActivity {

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
	/**
	 * Flat list behind LifeAdapter: each module class adds one header entry, followed by one entry
	 * per module in that class, so adapter positions index straight into it.
	 */
	private List<LifeSection> mySection;
	private LifeAdapter mAdapter;
	/**
	 * Set from the last successful village-home response and read by InitTopImageAndNotice.
	 */
	private String vcVillageImg;
	/**
	 * Notice text shown on the page; null means the response carried none.
	 */
	private String notices;
	public static boolean isChangeArea = false;

	/**
	 * Login state seen at the last checked onResume (or at construction), so a change from logged
	 * out to logged in triggers a reload.
	 */
	private boolean isOldLogin = App.LoginState;
	/**
	 * Area id of the last load; onResume compares it with the stored one to detect an area change.
	 */
	private int oldAreaId = VillageInfo.getAreaId(this);
	private int bindStatus;
	/**
	 * Static flag that can be set from outside; when set, the next checked onResume reloads, and
	 * every onResume clears it, even when no check runs.
	 */
	public static boolean isBind = false;
	/**
	 * Set only just before starting login or community selection, so the following onResume acts
	 * once and then clears it.
	 */
	private boolean isOnResumeRush = false;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_life);
		// Views must be bound before the init calls below use them.
		ButterKnife.bind(this);
		InitTitle();
		initRefulsh();
		InitRVManage();
		// The first load shows the blocking progress dialog.
		InitVillageInfo(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only a return from a screen launched with the flag set re-checks state; any other resume
		// goes straight to clearing the flags.
		if (isOnResumeRush) {

			if (App.LoginState) {
				// Logged out at the last check but logged in now: reload for the new user.
				if (!isOldLogin) {
					InitVillageInfo(true);
				}
			//判断是否选择了新的小区
				if (!VillageInfo.getVillageId().vcVillageName
						.equals(propertyTitle.getText())) {
					// A title that differs from the stored name means a new community was picked,
					// so the title is reset before reloading. Each condition is checked on its
					// own, so one resume can start more than one reload.
					InitTitle();
					InitVillageInfo(true);
				}

				//若区域改变刷新界面
			if (oldAreaId != VillageInfo.getAreaId(getApplicationContext())) {
					InitVillageInfo(true);
				}
				if(isBind){
					InitVillageInfo(true);
				}

			// Remember the area just checked, so the next resume compares against it.
			oldAreaId = VillageInfo.getAreaId(getApplicationContext());
			} else {
				// Logged out: only the notice text is reset; the image and grid keep their last
				// content.
				propertyAnnouncement.setText("暂无公告");
			}
			isOldLogin = App.LoginState;
		}
		// Cleared on every resume, whether or not the checks above ran.
		isBind = false;
		isOnResumeRush = false;
	}

	@OnClick({ R.id.property_title, R.id.life_notice_txt_rl })
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.property_title:
			// 选择小区
			if (App.LoginState) {
				// Makes the return from community selection re-check the title and area.
				isOnResumeRush = true;
				startActivity(new Intent(getApplicationContext(),
						SelectAreasManagementActivity.class));
			} else {
				startActivity(new Intent(getApplicationContext(),
						LoginActivity.class));
			}
			break;
		case R.id.life_notice_txt_rl:
			// 已选择小区
			if (!VillageInfo.getVillageId().vcVillageName
					.equals("选择小区")) {
				// Both branches open the same announcement screen. bindStatus is 1 when the stored
				// name differs from the placeholder "选择小区", and 0 when it equals it.
				Intent mIntent = new Intent(getApplicationContext(),
						AnnouncementActivity.class);
				mIntent.putExtra("mTitle", "物业公告");
				mIntent.putExtra("bindStatus", 1);
				startActivity(mIntent);
			} else {
				// 未选择小区
				Intent mIntent = new Intent(getApplicationContext(),
						AnnouncementActivity.class);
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
		// When no community is chosen, the stored name is the placeholder itself, which is what
		// the comparisons elsewhere rely on.
		propertyTitle.setText(VillageInfo.getVillageId().vcVillageName);
	}

	private void InitRVManage() {
		propertyNews.setHasFixedSize(true);
		// The list sits inside the pull-to-refresh container and does not take part in nested
		// scrolling with it.
		propertyNews.setNestedScrollingEnabled(false);
	}

	// 从网络获取全部分类
	private void InitVillageInfo(boolean isDialog) {
		// isDialog is false for pull-to-refresh, where the refresh header already shows progress.
		if (isDialog){
			// 显示等待Dialog
			DialogShow.showRoundProcessDialog(this);
		}
		// 实例化所需Call
        Call<VillageHomeInfo> mCall = HttpUtils
				.getInstance()
				.getVillageHome(VillageInfo.getAreaId(getApplicationContext()),
						VillageInfo.getVillageId().nId);
		// 发送
		mCall.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<VillageHomeInfo>() {
			@Override
			public void onResponse(Call<VillageHomeInfo> call,
					Response<VillageHomeInfo> response) {
				// Let the shared callback base handle the response before this class reads the
				// body.
				super.onResponse(call, response);
				// 请求成功
				if (response.isSuccessful()) {
                    // body, object, notices and villageImg are used without null checks, so a
                    // successful response must contain them.
                    notices = response.body().object.notices.noticeType;
					// 获取小区信息
                    vcVillageImg = response.body().object.villageImg.vcVillageImg;
					// 初始化小区首页信息
					InitTopImageAndNotice();
					// 初始化小区服务集合
					mySection = new ArrayList<>();
					// Example: two classes holding 3 and 2 modules give header, 3 items, header, 2
					// items, which is 7 entries in server order. Each header entry is built with
					// true plus the class name, id and image.
					for (int i = 0; i < response.body().object.modelInfo
							.size(); i++) {
						mySection.add(new LifeSection(
								true,
								response.body().object.modelInfo.get(i).vcClass,
										response.body().object.modelInfo.get(i).nid,
										response.body().object.modelInfo.get(i).vcClass,
										response.body().object.modelInfo.get(i).vcImgUrl));
						// Every field of each module is copied into a LifeVideo and wrapped as a
						// content entry right after its class header.
						for (int j = 0;j<response.body().object.modelInfo.get(i).appVillageModules
								.size();j++){
							mySection.add(new LifeSection(
									new LifeVideo(response.body().object.modelInfo.get(i).appVillageModules
											.get(j).nId,
											response.body().object.modelInfo.get(i).appVillageModules
													.get(j).nAreaId,
											response.body().object.modelInfo.get(i).appVillageModules
													.get(j).nVillageId,
											response.body().object.modelInfo.get(i).appVillageModules
													.get(j).nClassId,
											response.body().object.modelInfo.get(i).appVillageModules
													.get(j).vcModule,
											response.body().object.modelInfo.get(i).appVillageModules
													.get(j).vcIconUrl,
											response.body().object.modelInfo.get(i).appVillageModules
													.get(j).vcJumpLink,
											response.body().object.modelInfo.get(i).appVillageModules
													.get(j).bUse,
											response.body().object.modelInfo.get(i).appVillageModules
													.get(j).nOrder,
											response.body().object.modelInfo.get(i).appVillageModules
													.get(j).nModel,
											response.body().object.modelInfo.get(i).appVillageModules
													.get(j).nNeedLogin,
											response.body().object.modelInfo.get(i).appVillageModules
													.get(j).vcUSB)));
						}
					}
					// Recycle初始化
					InitRecycleView();
					// Ends the pull-to-refresh animation once the new data is in place.
					xrefreshLifeview.stopRefresh();
					// 关闭等待Dialog
					DialogShow.closeDialog();
				} else {
					xrefreshLifeview.stopRefresh();
					DialogShow.closeDialog();
				}
			}

			@Override
			public void onFailure(Call<VillageHomeInfo> call, Throwable t) {
				super.onFailure(call, t);
				xrefreshLifeview.stopRefresh();
			}
		});
	}

	/**
	 * Must run after vcVillageImg and notices are set from the response. If the image fails to
	 * load, the launcher icon is shown; fit() scales the image to the ImageView.
	 */
	private void InitTopImageAndNotice(){
		// 设置小区顶部图片
		Picasso.with(getApplicationContext()).load(vcVillageImg)
				.error(R.mipmap.ic_launcher).fit().into(lifeTopImg);
		// 物业公告
		if (notices == null) {
			// A null notice shows the "no notice" text instead of blank.
			propertyAnnouncement.setText("暂无公告");
		} else {
			propertyAnnouncement.setText(notices);
		}
	}
	//设置服务的分类
	private void InitRecycleView() {
		// 设置recycleview4列layout
		propertyNews.setLayoutManager(new StaggeredGridLayoutManager(4,
				StaggeredGridLayoutManager.VERTICAL));
		// Every load builds a new adapter over the freshly built list, replacing the old adapter
		// and its click listener. The two layouts are for module items and section headers.
		mAdapter = new LifeAdapter(R.layout.item_life_content,
				R.layout.item_life_head, mySection);
		// 设置Adapter
		propertyNews.setAdapter(mAdapter);
		// The listener lives on the adapter, so it has to be attached again each time.
		RecycleViewOnItemClick();
	}

	// 分类的点击事件
	private void RecycleViewOnItemClick() {
		// 设置Adapter点击事件
		mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Position i indexes mySection directly, and t carries the module data of that
                // entry.
                InitPropertyAllCategories(
                        mySection.get(i).t.getnModel(),
                        mySection.get(i).t.getVcModule(),
                        mySection.get(i).t.getVcJumpLink()
                );
            }
        });
	}

	/**
	 * Routes a module tap by nModel. 0 opens the jump link in the web screen. 1 to 5 open a
	 * property screen only when a community is chosen, and otherwise the selection dialog. 6 opens
	 * announcements with bindStatus 1 or 0. Other codes do nothing. Any tap while logged out goes
	 * to login instead.
	 */
	private void InitPropertyAllCategories(int nModel,String titleName,String VcJumpLink) {
	    if (App.LoginState){
            switch (nModel) {
                // Web links open even when no community is chosen.
                case 0://网页链接
                    Intent mIntent;
                    mIntent = new Intent(getApplicationContext(), ConvenienceWebActivity.class);
                    mIntent.putExtra("title", titleName);
                    mIntent.putExtra("VcJumpLink", VcJumpLink);
                    startActivity(mIntent);
                    break;
                case 1://小区详情
                    if (!VillageInfo.getVillageId().vcVillageName
                            .equals("选择小区")){
                        startActivity(new Intent(getApplicationContext(),
                                VillageDetailsActivity.class));
                    } else {
                        showSelectDialog();
                    }
                    break;
                case 2://我的报修
                    if (!VillageInfo.getVillageId().vcVillageName
                            .equals("选择小区")) {
                        startActivity(new Intent(getApplicationContext(),
                                MaintenanceActivity.class));
                    } else {
                        showSelectDialog();
                    }
                    break;
                case 3://我的通知
                    if (!VillageInfo.getVillageId().vcVillageName
                            .equals("选择小区")) {
                        Intent mIntent5 = new Intent(getApplicationContext(),
                                MyAlertsActivity.class);
                        mIntent5.putExtra("mTitle","我的通知");
                        startActivity(mIntent5);
                    } else {
                        showSelectDialog();
                    }
                    break;
                case 4://联系物业
                    if (!VillageInfo.getVillageId().vcVillageName
                            .equals("选择小区")) {
                        startActivity(new Intent(getApplicationContext(),
                                ContactPropertyActivity.class));
                    } else {
                        showSelectDialog();
                    }
                    break;
                case 5:// 意见建议
                    if (!VillageInfo.getVillageId().vcVillageName
                            .equals("选择小区")) {
                        startActivity(new Intent(getApplicationContext(),
                                SuggestionsActivity.class));
                    } else {
                        showSelectDialog();
                    }
                    break;
                case 6:// 物业公告
                    Intent announcementIntent = new Intent(getApplicationContext(),
                            AnnouncementActivity.class);
                    if (!VillageInfo.getVillageId().vcVillageName
                            .equals("选择小区")) {
                        announcementIntent.putExtra("mTitle","物业公告");
                        announcementIntent.putExtra("bindStatus",1);
                        startActivity(announcementIntent);
                    } else {
                        announcementIntent.putExtra("mTitle","物业公告");
                        announcementIntent.putExtra("bindStatus",0);
                        startActivity(announcementIntent);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Flag the return from login so onResume can notice the new login state and reload.
            isOnResumeRush = true;
	        startActivity(new Intent(getApplicationContext(),LoginActivity.class));
        }
	}

	/**
	 * Asks for the companies of an area and class. More than one opens the search list with
	 * nClassId and Name. Exactly one opens that company's vcUrl in the web screen. None shows a
	 * "not yet available" toast.
	 */
	@SuppressWarnings("unused")
	private void getAppLifeCompany(String nAreaId, final String nClassId,
			final String Name) {
		// 实例化所需Call
		Call<getAppLifeCompanyInfo> mCall = HttpUtils.getInstance().getAppLifeCompany(nAreaId, nClassId);
		// 发送
		mCall.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<getAppLifeCompanyInfo>() {
			@Override
			public void onResponse(Call<getAppLifeCompanyInfo> call,
								   Response<getAppLifeCompanyInfo> response) {
				super.onResponse(call, response);
				if (response.body().objects.size() > 1) {
					Intent mIntent1 = new Intent(getApplicationContext(),
							LivePaymentSpeciesSearchActivity.class);
					mIntent1.putExtra("nClassId",nClassId);
					mIntent1.putExtra("Name",Name);
					startActivity(mIntent1);
				}else if (response.body().objects.size() == 1){
					Intent mIntent = new Intent(getApplicationContext(),
							ConvenienceWebActivity.class);
					mIntent.putExtra("title", Name);
					mIntent.putExtra("VcJumpLink", response.body().objects.get(0).vcUrl);
					startActivity(mIntent);
				} else {
					ToastUtils.showToast(getApplicationContext(), "暂未开通，敬请期待");
				}
			}
		});
	}

	/**
	 * 展示Dialog
	 */
	private void showSelectDialog() {
		// Confirm closes the dialog, flags the next onResume, and opens community selection;
		// cancel only closes the dialog.
		SweetAlertDialog pDialog = new SweetAlertDialog(PropertyActivity.this);
		pDialog.setTitleText("是否选择小区")
				.setConfirmText("确定")
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						// 关闭Dialog
						sDialog.cancel();
						// The flag lets the return trip detect the new community and reload the
						// page.
						isOnResumeRush = true;
						startActivity(new Intent(getApplicationContext(),
								SelectAreasManagementActivity.class));
					}
				})
				.showCancelButton(true)
				.setCancelText("取消")
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialogInterface) {
						// 关闭Dialog
						dialogInterface.cancel();
					}
				});
		pDialog.show();
	}

	/**
	 * Sets up pull-down-only refreshing: loading more is off, and each pull reloads through
	 * InitVillageInfo without the blocking dialog.
	 */
	private void initRefulsh() {
		// footerview
		xrefreshLifeview.setPullLoadEnable(false);
		xrefreshLifeview.setSilenceLoadMore(true);
		xrefreshLifeview.setPinnedTime(1000);
		xrefreshLifeview.setMoveForHorizontal(true);
		xrefreshLifeview.setAutoLoadMore(false);
		// headview
		xrefreshLifeview.setCustomHeaderView(new SmileyHeaderView(
				getApplicationContext()));
		xrefreshLifeview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {
				// The header keeps showing progress until stopRefresh runs after the server
				// responds or the request fails.
				InitVillageInfo(false);
			}
		});
        xrefreshLifeview.setPreLoadCount(5);
	}

}
