/*
 * Shows one pushed message as a web page. The title and the numeric message id come from the
 * launching Intent, and the id is appended to a fixed page address that loads in a bridge-enabled
 * WebView. A custom client shows a round progress dialog while each page loads and closes it when
 * loading ends. Tapping the back area simply finishes the activity.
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

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.WebBaseActivity;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * Desc : 消息中心
 */

public class MyMessageWebActivity extends WebBaseActivity {
    /*返回*/
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    /*标题*/
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    /*WebView*/
    @BindView(R.id.jupush_webView)
    BridgeWebView jupushWebView;
    private Intent mIntent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jupush_notic);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        InitTitle();

    }

    @OnClick({R.id.in_back})
    public void OnClick(View view) {
        finish();
    }

    /*初始化标题*/
    private void InitTitle() {
        mIntent = getIntent();
        inCenterTitle.setVisibility(View.VISIBLE);
        inCenterTitle.setText(mIntent.getStringExtra("title"));
        // A missing "nid" extra falls back to 0, so the page is requested with nMsgId=0 rather
        // than failing.
        setWebSetting(String.valueOf(mIntent.getIntExtra("nid", 0)));
    }

    /*WebView处理*/
    private void setWebSetting(String nMsgId) {
        // Clearing the cache, disk files included, makes every open fetch the message page fresh.
        jupushWebView.clearCache(true);
        jupushWebView.setWebChromeClient(new WebChromeClient());
        jupushWebView.setWebViewClient(new MyWebViewClient(jupushWebView));
        String Url = "http://www.portal.example/PortalApp/app_push/getPushPage.do?nMsgId=" + nMsgId;
        loadUrl(Url, jupushWebView);
    }

    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The dialog opened here is closed in onPageFinished, so the two calls must stay
            // paired.
            DialogShow.showRoundProcessDialog(MyMessageWebActivity.this);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            DialogShow.closeDialog();
            super.onPageFinished(view, url);
        }
    }
}
