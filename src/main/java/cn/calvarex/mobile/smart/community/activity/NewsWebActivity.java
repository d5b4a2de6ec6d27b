/*
 * Shows a news article in a BridgeWebView. The extras "vcJumpLink" (page address) and "vcTitle"
 * come from every caller, "vcIconUrl" (share picture) from the news lists, and "isShared" = false
 * hides the share button, in which case the title takes the wider web_title_long. The back key and
 * the left image step back through web history first; the "关闭" text closes the screen at once.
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

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.calvarex.mobile.smart.community.activity.base.WebBaseActivity;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class NewsWebActivity extends WebBaseActivity {

    @BindView(R.id.topbar_left_img)
    ImageButton topbarLeftImg;
    @BindView(R.id.topbar_left_text)
    TextView topbarLeftText;
    @BindView(R.id.web_back)
    RelativeLayout webBack;
    @BindView(R.id.web_title)
    TextView webTitle;
    @BindView(R.id.news_webView)
    BridgeWebView webView;
    @BindView(R.id.web_shred)
    TextView webShred;
    @BindView(R.id.web_title_long)
    TextView webTitleLong;

    /**
     * The page address from the extra; it is loaded once and reused as the title link, site and
     * share address.
     */
    private String URL;
    private String vcTitle;
    private String vcIconUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_web);
        ButterKnife.bind(this);
        InitDate();
    }

    private void InitDate() {
        Intent webIntent = getIntent();
        // An extra the caller left out comes back as null.
        URL = webIntent.getStringExtra("vcJumpLink");
        vcTitle = webIntent.getStringExtra("vcTitle");
        vcIconUrl = webIntent.getStringExtra("vcIconUrl");
        topbarLeftText.setText("关闭");
        // Callers that leave out isShared get the share button and the short title.
        if (webIntent.getBooleanExtra("isShared", true)) {
            webShred.setVisibility(View.VISIBLE);
            webTitle.setVisibility(View.VISIBLE);
            webTitleLong.setVisibility(View.GONE);
            webTitle.setText(vcTitle);
        } else {
            webShred.setVisibility(View.GONE);
            webTitle.setVisibility(View.GONE);
            webTitleLong.setVisibility(View.VISIBLE);
            webTitleLong.setText(vcTitle);
        }
        webView.setWebChromeClient(new WebChromeClient());
        // MyWebViewClient keeps BridgeWebViewClient's handling and adds closing the progress
        // dialog.
        webView.setWebViewClient(new MyWebViewClient(webView));
        // The dialog opened here is closed by MyWebViewClient.onPageFinished.
        DialogShow.showRoundProcessDialog(this);
        loadUrl(URL, webView);
    }

    @OnClick({R.id.topbar_left_img, R.id.topbar_left_text, R.id.web_shred})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_left_img:
                goBack();
                break;
            case R.id.topbar_left_text:
                finish();
                break;
            case R.id.web_shred:
                showShare();
                break;
        }
    }

    /**
     * Both the back key and the left image come here: with history the WebView steps back one
     * page, without it the screen finishes.
     */
    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        // QQ is left out of the share list.
        oks.addHiddenPlatform(QQ.NAME);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(vcTitle);
        oks.setTitleUrl(URL);
        // 分享文本: the article's own title once the page has loaded
        oks.setText(webView.getTitle() == null ? vcTitle : webView.getTitle());
        // vcIconUrl is null when the caller passed none, so the share then carries no picture
        // address.
        oks.setImageUrl(vcIconUrl);
        oks.setUrl(URL);
        oks.setSiteUrl(URL);
        oks.show(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here in every case, since goBack finishes the screen itself
        // when there is no history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            DialogShow.closeDialog();
            super.onPageFinished(view, url);
        }
    }
}
