/*
 * Shows the account management screen with a top-bar title; tapping the change-password row opens
 * ModifyPswActivity, and tapping the top-bar left area closes the screen.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;

public class AccountManagerActivity extends BaseActivity {



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_manager);
		ButterKnife.bind(this);
		showTopbarLeft(null);
		showTopbarTitle("账户管理");
	}
	/**
	 * One handler serves both bound views and branches on the clicked view's id. ButterKnife.bind
	 * in onCreate must run before these clicks are wired. The password screen is started without
	 * finishing this one, so going back returns here.
	 */
	@OnClick({R.id.accout_manager_change_password,R.id.topbar_left})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.accout_manager_change_password:
				Intent intent = new Intent(AccountManagerActivity.this, ModifyPswActivity.class);
				startActivity(intent);
				break;
			case R.id.topbar_left:
				finish();
				break;
		}
	}


}
