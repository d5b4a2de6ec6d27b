/*
 * Shows a push notification's page in a BridgeWebView. It reads the message id from the intent
 * extra nMsgId, appends it to the push page address and loads the result through the base class's
 * loadUrl. A custom client shows a progress dialog while each page loads. Leaving the screen opens
 * the splash screen when the app has not been started.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.WebBaseActivity;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class JuPushNoticeActivity extends WebBaseActivity{

	@BindView(R.id.in_back) RelativeLayout inBack;
	@BindView(R.id.in_center_title) TextView inCenterTitle;
	@BindView(R.id.jupush_webView) BridgeWebView jupushWebView;

	private Intent mIntent;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jupush_notic);
		ButterKnife.bind(this);
		InitTitle();
		setWebSetting();
	}

	@OnClick({R.id.in_back}) public void OnClick(View v){
		switch (v.getId()){
			case R.id.in_back:
				finish();
				break;
		}
	}

	private void InitTitle() {
		inCenterTitle.setVisibility(View.VISIBLE);
		inCenterTitle.setText("通知");
	}

	private void setWebSetting() {
		mIntent=getIntent();
		String nMsgId=mIntent.getStringExtra("nMsgId");
		// Clears the cache first so each notice is fetched from the server rather than served from
		// a stored copy.
		jupushWebView.clearCache(true);
		jupushWebView.setWebChromeClient(new WebChromeClient());
		// MyWebViewClient extends BridgeWebViewClient, so the bridge handling stays in place while
		// the dialog is added.
		jupushWebView.setWebViewClient(new MyWebViewClient(jupushWebView));
		String Url= "http://push.example/SinoCommunity/app_push/getPushPage.do?nMsgId="+nMsgId;
		loadUrl(Url,jupushWebView);
	}

	@Override
	protected void onDestroy() {
		// Starts SplashActivity before teardown when App.isStart is false, so closing a notice
		// opened on its own still leads into the app.
		if (!App.isStart){
			startActivity(new Intent(this,SplashActivity.class));
		}
		super.onDestroy();
	}

	class MyWebViewClient extends BridgeWebViewClient{

		public MyWebViewClient(BridgeWebView webView) {
			super(webView);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Every page start shows the dialog and every page finish closes it, so each page load
			// pairs one show with one close.
			DialogShow.showRoundProcessDialog(JuPushNoticeActivity.this);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			DialogShow.closeDialog();
			super.onPageFinished(view, url);
		}
	}
}
