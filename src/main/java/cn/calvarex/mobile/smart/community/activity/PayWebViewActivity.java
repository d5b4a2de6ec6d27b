/*
 * Shows a payment page in a BridgeWebView with the app's cookies. The title comes from the extra
 * "title" and the address from "VcJumpLink", the names the payment callers use for their web
 * pages. The left image and the back key step back through web history first; "关闭" closes.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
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

public class PayWebViewActivity extends WebBaseActivity {

    @BindView(R.id.in_left_img)
    ImageButton inLeftImg;
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.jupush_webView)
    BridgeWebView jupushWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout activity_jupush_notic is reused; its right title is hidden below.
        setContentView(R.layout.activity_jupush_notic);
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        inLeftText.setText("关闭");
        inLeftText.setVisibility(View.VISIBLE);
        // A missing extra gives a null title, and a null address at the load below.
        inCenterTitle.setText(mIntent.getStringExtra("title"));
        inCenterTitle.setVisibility(View.VISIBLE);
        inRightTitle.setVisibility(View.GONE);
        jupushWebView.setWebChromeClient(new WebChromeClient());
        // Closes the progress dialog opened just below once a page has loaded, while keeping
        // BridgeWebViewClient's own handling.
        jupushWebView.setWebViewClient(new BridgeWebViewClient(jupushWebView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                DialogShow.closeDialog();
                super.onPageFinished(view, url);
            }
        });
        // Shown before loading starts, so the dialog covers the first page load until
        // onPageFinished.
        DialogShow.showRoundProcessDialog(this);
        loadUrl(mIntent.getStringExtra("VcJumpLink"), jupushWebView);
    }

    @OnClick({R.id.in_left_img, R.id.in_left_text})
    public void OnClick(View view) {
        // Only the image steps back, and only while there is history; the text, or the image with
        // no history, finishes. After following one link, the first tap on the image returns to
        // the first page and a second tap closes the screen.
        if (view.getId() == R.id.in_left_img && jupushWebView.canGoBack()) {
            jupushWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no history the key falls through to the default back handling, where
        // NewsWebActivity finishes the screen itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && jupushWebView.canGoBack()) {
            jupushWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
