/*
 * Shows a web page in a BridgeWebView, taking its address and title from the intent extras
 * "vcJumpLink" and "vcTitle". A round progress dialog is shown while loading, and MyWebViewClient
 * closes it when a page finishes. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy, and it reloads the same URL when a matching message arrives. The back key and the
 * left top-bar image step back through web history first and close the activity only when there is
 * no history. The "关闭" text closes it at once.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.base.WebBaseActivity;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class GoodsWebActivity extends WebBaseActivity {

    @BindView(R.id.topbar_left_img)
    ImageButton topbarLeftImg;
    @BindView(R.id.topbar_left_text)
    TextView topbarLeftText;
    @BindView(R.id.web_title)
    TextView webTitle;
    @BindView(R.id.news_webView)
    BridgeWebView webView;
    @BindView(R.id.web_back)
    RelativeLayout webBack;
    private String URL;
    private Intent webIntent;
    private int ScrollX = 0;
    private int ScrollY = 0;
    private boolean isLogin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_web);
        ButterKnife.bind(this);
        // 注册EventBus
        EventBus.getDefault().register(this);
        InitDate();
    }

    @OnClick(R.id.web_back)
    public void OnClick(View view) {
        finish();
    }

    private void InitDate() {
        webIntent = getIntent();
        URL = webIntent.getStringExtra("vcJumpLink");
        System.out.println("URL--" + URL);
        String vcTitle = webIntent.getStringExtra("vcTitle");
        webTitle.setText(vcTitle);
        topbarLeftText.setText("关闭");
        setWebSetting();


    }

    /**
     * 设置webview的信息
     */
    private void setWebSetting() {
        // The cache is cleared so each opening fetches the page again rather than showing stored
        // content.
        webView.clearCache(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new MyWebViewClient(webView));
        // The dialog opened here is closed by MyWebViewClient.onPageFinished.
        DialogShow.showRoundProcessDialog(this);
        loadUrl(URL, webView);
    }

    // 收到刷新消息时重新加载页面
    @Subscribe
    public void onShowMessageEvent(Message msg) {
        // Only messages whose what equals 100018 trigger a reload; all others are ignored.
        if (msg.what == 100018) {
            loadUrl(URL, webView);
        }
    }

    @OnClick({R.id.topbar_left_img, R.id.topbar_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_left_img:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.topbar_left_text:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 返回键优先回退网页，无法回退时关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Only the back key is handled and reported as consumed; every other key returns false
        // without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            flag = true;
        }
        return flag;
    }

    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Closes the dialog for every finished page, including pages reached through links or
            // goBack.
            DialogShow.closeDialog();
            if (ScrollY != 0) {
                webView.scrollTo(ScrollX, ScrollY);
            }
            super.onPageFinished(view, url);
        }
    }
}
