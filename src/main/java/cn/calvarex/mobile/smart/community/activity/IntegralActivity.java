/*
 * Shows the user's points history as a sticky-header list inside an XRefreshView, with
 * pull-to-refresh and load-more. RushType is the single entry point. Code 12345 resets page to 1
 * and calls getTotalDetail, which rebuilds list from the response and recreates the adapter
 * through InitStickyList. Code 12346 increments page and calls loadMoreTotalDetail, which appends
 * to the same list and notifies the existing adapter. Pull gestures are wired only inside
 * InitStickyList, so load-more becomes reachable only after the first successful refresh. The page
 * number and the text fields YM, content, time and count are state shared between these callbacks.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.IntegralStickylistAdapter;
import cn.calvarex.mobile.smart.community.model.GetTotalDetailInfo;
import cn.calvarex.mobile.smart.community.model.StickyListBean;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.stickyListHeaders.StickyListHeadersListView;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.SmileyHeaderView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.listener.OnBottomLoadMoreTime;
import com.andview.refreshview.listener.OnTopRefreshTime;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class IntegralActivity extends BaseActivity {

	/**
	 * 1-based page number sent to the server; load-more rolls it back when a page fails, so the
	 * same page is requested again.
	 */
	private int page = 1;
	@BindView(R.id.in_back) RelativeLayout inBack;
	@BindView(R.id.in_center_title) TextView inCenterTitle;
	@BindView(R.id.custom_view) XRefreshView refreshView;
	@BindView(R.id.sticky_list) StickyListHeadersListView stickyLv;

	private IntegralStickylistAdapter adapter;

	private List<StickyListBean> list=new ArrayList<>();

	private final int mPinnedTime=1000;

	/**
	 * Item count reported by the latest onScroll, used by isBottom to detect the last row.
	 */
	private int mTotalItemCount;

	private String YM=null;

	private String content=null;

	private String time=null;

	private String count=null;

	/**
	 * Header section id; nothing changes it, so every row shares one section.
	 */
	private int section=0;

	/**
	 * Number of detail rows from the latest refresh, handed to the adapter; load-more does not
	 * update it.
	 */
	private int DeatilsSize;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral);
		ButterKnife.bind(this);
		InitTitle();
		// Shows the progress dialog only for this first load; pull-triggered loads pass false.
		RushType(12345,true);
	}

	@OnClick({R.id.in_back}) public void OnClick(View v){
		switch (v.getId()){
			case R.id.in_back:
				finish();
				break;
		}
	}

	private void InitTitle() {
		inCenterTitle.setText("积分详情");
		inCenterTitle.setVisibility(View.VISIBLE);
	}

	private void RushType(int Type,boolean isDialog){
		// Both load paths close the dialog in onResponse even when isDialog was false.
		if (isDialog){
			DialogShow.showRoundProcessDialog(this);
		}
		switch (Type){
			// first load or refresh
			case 12345:
				page=1;
				getTotalDetail();
				break;
			// load next page
			case 12346:
				page++;
				loadMoreTotalDetail();
				break;
		}
	}

	public void getTotalDetail(){
			Call<GetTotalDetailInfo> mCall=HttpUtils.getInstance().getTotalDetail(String.valueOf(page));
			mCall.enqueue(new Callback<GetTotalDetailInfo>() {
				@Override
				public void onResponse(Call<GetTotalDetailInfo> call, Response<GetTotalDetailInfo> response) {
					super.onResponse(call, response);
					if (response.body()==null){
						refreshView.stopRefresh();
						DialogShow.closeDialog();
						return;
					}
					list=new ArrayList<>();
					// With no detail rows, a single row is still added so the total in YM can be
					// shown; its other fields hold whatever content, time and count last held.
					if (response.body().object.integralDetail.size()==0){
						DeatilsSize=response.body().object.integralDetail.size();
						YM=String.valueOf(response.body().object.total.total);
						StickyListBean bean=new StickyListBean(section,YM,content,time,count);
						list.add(bean);
					}else {
						DeatilsSize=response.body().object.integralDetail.size();
						for (int i = 0; i <response.body().object.integralDetail.size() ; i++) {
							// YM is assigned on the first row only, but because it is a field,
							// every row of this page carries the same total.
							if (i==0){
								YM=String.valueOf(response.body().object.total.total);
							}
							content=response.body().object.integralDetail.get(i).vcService;
							time=response.body().object.integralDetail.get(i).dtReg;
							count=String.valueOf(response.body().object.integralDetail.get(i).mIntegral);
							StickyListBean bean=new StickyListBean(section,YM,content,time,count);
							list.add(bean);
						}
					}
					// InitStickyList builds a new adapter over the newly created list and
					// reapplies the refresh settings and listeners.
					InitStickyList();
					refreshView.stopRefresh();
					DialogShow.closeDialog();
				}

				@Override
				public void onFailure(Call<GetTotalDetailInfo> call, Throwable t) {
					super.onFailure(call, t);
					refreshView.stopRefresh();
				}
			});
	}

	public void loadMoreTotalDetail(){
		Call<GetTotalDetailInfo> mCall=HttpUtils.getInstance().getTotalDetail(String.valueOf(page));
		mCall.enqueue(new Callback<GetTotalDetailInfo>() {
			@Override
			public void onResponse(Call<GetTotalDetailInfo> call, Response<GetTotalDetailInfo> response) {
				super.onResponse(call, response);
				// Example: at page 2 a load-more sets page to 3; a null body or a failure sets it
				// back to 2, so the next pull asks for page 3 again.
				if (response.body()==null){
					page--;
					refreshView.stopLoadMore();
					DialogShow.closeDialog();
					return;
				}
				if (response.body().object.integralDetail.size()!=0){
					for (int i = 0; i <response.body().object.integralDetail.size() ; i++) {
						content=response.body().object.integralDetail.get(i).vcService;
						time=response.body().object.integralDetail.get(i).dtReg;
						count=String.valueOf(response.body().object.integralDetail.get(i).mIntegral);
						// Appended rows pass null for YM, so they carry no total of their own.
						StickyListBean bean=new StickyListBean(section,null,content,time,count);
						list.add(bean);
					}
				}else {
					ToastUtils.showToast(getApplicationContext(),"暂无更多数据");
				}
				// adapter exists here because the load-more listener is installed only by
				// InitStickyList, which creates the adapter first.
				adapter.notifyDataSetChanged();
				refreshView.stopLoadMore();
				DialogShow.closeDialog();
			}

			@Override
			public void onFailure(Call<GetTotalDetailInfo> call, Throwable t) {
				super.onFailure(call, t);
				page--;
				refreshView.stopLoadMore();
			}
		});
	}

	private void InitStickyList() {
		adapter=new IntegralStickylistAdapter(getApplicationContext(),list,DeatilsSize);
		stickyLv.setAdapter(adapter);
		refreshView.setPullLoadEnable(true);
		refreshView.setAutoRefresh(true);
		refreshView.setPinnedTime(mPinnedTime);
		refreshView.setCustomHeaderView(new SmileyHeaderView(this));
		refreshView.setOnTopRefreshTime(new OnTopRefreshTime() {
			@Override
			public boolean isTop() {
				boolean isRefresh = false;
				// Refresh is allowed only when position 0 is the first visible row and its top
				// edge is not scrolled above the list's top.
				if(stickyLv.getFirstVisiblePosition() ==0) {
					View firstVisibleChild=stickyLv.getListChildAt(0);
					if (firstVisibleChild.getTop()>=0){
						isRefresh=true;
					}
				}
				return isRefresh;
			}
		});
		refreshView.setOnBottomLoadMoreTime(new OnBottomLoadMoreTime() {
			@Override
			public boolean isBottom() {
				boolean isLoadMore = false;
				 // Example: with 20 items, load-more triggers when position 19 is the last visible
				 // row and its bottom plus the bottom padding fits within the measured height,
				 // such as 980 + 20 <= 1000.
				 if(stickyLv.getLastVisiblePosition()==(mTotalItemCount - 1)){
					View lastChild = stickyLv.getListChildAt(stickyLv.getListChildCount()-1);
					if ((lastChild.getBottom()+stickyLv.getPaddingBottom())<=stickyLv.getMeasuredHeight()){
						 isLoadMore = true;
					}
				}
				return isLoadMore;
			}
		});
		stickyLv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Stores the total for isBottom, which has no other source for it.
				mTotalItemCount = totalItemCount;
			}
		});
		refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {
				RushType(12345,false);
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				RushType(12346,false);
			}
		});
	}
}
