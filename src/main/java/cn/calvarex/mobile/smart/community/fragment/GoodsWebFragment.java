/*
 * Shows the shop web page in a JS-bridge WebView, with a back button in the top bar that steps
 * back through the page history. onCreateView binds the views, registers for EventBus messages,
 * then sets up the WebView and starts loading a fixed shop address while a round progress dialog
 * is shown. The page-finished callback of the inner client closes that dialog and can restore a
 * saved scroll position. An EventBus Message can ask for the same address to be loaded again, and
 * onDestroyView stops the page, frees the WebView and releases the bindings.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class GoodsWebFragment extends BaseFragment {
    private View mView;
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
    Unbinder unbinder;
    @BindView(R.id.status_bar_height)
    View statusBarHeight;
    private String URL;
    private boolean isLogin;

    private Intent webIntent;
    /**
     * ScrollX and ScrollY are only read in onPageFinished, which scrolls back only when ScrollY is
     * not 0, so an offset such as (120, 0) is never applied.
     */
    private int ScrollX = 0;//h5保存状态距离左边的距离
    private int ScrollY = 0;//h5保存状态距离顶部的距离

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_news_web, null);
        // Binding has to come before initImmersionBar and InitDate, because both use bound views
        // such as statusBarHeight, webTitle and webView.
        unbinder = ButterKnife.bind(this, mView);
        // Paired with the unregister in onDestroyView, so onShowMessageEvent is called only while
        // this view exists.
        EventBus.getDefault().register(this);
        initImmersionBar(statusBarHeight);
        InitDate();
        return mView;
    }

    private void InitDate() {
        webTitle.setText("商城");
        topbarLeftText.setVisibility(View.GONE);
        setWebSetting();
    }

    private void setWebSetting() {
        // Passing true also removes cached files on disk, so the shop page is fetched from the
        // network again.
        webView.clearCache(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The client is built on this same webView so the bridge keeps handling the page's calls;
        // its onPageFinished also closes the dialog opened below.
        webView.setWebViewClient(new MyWebViewClient(webView));

        // Opened before the load starts and closed by MyWebViewClient.onPageFinished when a page
        // finishes.
        DialogShow.showRoundProcessDialog(getActivity());
        // Kept in a field so onShowMessageEvent can load the same address again.
        URL = "http://shop.example/SinoCommunity/app_shop/loginToShop.do";
        loadUrl(URL, webView);
    }

    @Subscribe
    public void onShowMessageEvent(Message msg) {
        // Reloads the shop page, e.g. after a login that a web page asked for.
        if (msg.what == 100018) {
            // Any Message whose what is not 100018 is ignored; the reload reuses the address set
            // in setWebSetting.
            loadUrl(URL, webView);
        }
    }

    @OnClick({R.id.topbar_left_img, R.id.topbar_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_left_img:
                // Only the image button has a case; a click on topbarLeftText reaches the switch
                // but matches nothing, and that text is set to GONE in InitDate. With no history,
                // the click does nothing.
                if (webView.canGoBack()) {
                    // 返回上个页面
                    webView.goBack();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first means no reload message can reach a WebView that is about to be
        // destroyed; unbind runs last because it sets webView to null.
        EventBus.getDefault().unregister(this);
        webView.stopLoading();
        webView.destroy();
        unbinder.unbind();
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
            // Runs for every finished page, including later navigations and reloads, so each one
            // closes the dialog.
            DialogShow.closeDialog();
            if (ScrollY != 0) {
                // Uses the webView field; it is the same WebView that this client was created for
                // in setWebSetting.
                webView.scrollTo(ScrollX, ScrollY);
            }
            super.onPageFinished(view, url);
        }
    }
}
