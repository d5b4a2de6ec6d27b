/*
 * Shows a BridgeWebView built in code as the fragment's whole view, and lets callers load pages
 * into it or reach it directly. Through the inner client attached in onCreateView, each page load
 * opens a round progress dialog when it starts and closes it when it finishes.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * A whole-screen bridge web view; the hosting activity loads the page and walks its history.
 */
public class WebFragment extends BaseFragment {

    /**
     * Stays null until onCreateView runs, so loadUrl and getWebView must not be used before the
     * fragment's view exists. Called earlier, loadUrl would hand null on to BaseFragment's
     * two-argument loadUrl.
     */
    private BridgeWebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The web view is returned as the root view, so it fills whatever container hosts the
        // fragment and no layout file is inflated.
        webView = new BridgeWebView(getActivity());
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new MyWebViewClient(webView));
        return webView;
    }

    /**
     * Loads url with the app's cookies.
     */
    public void loadUrl(String url) {
        loadUrl(url, webView);
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    /**
     * An inner, non-static class, so its callbacks can call the fragment's getActivity() for the
     * dialog.
     */
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The dialog opened here is closed in onPageFinished.
            DialogShow.showRoundProcessDialog(getActivity());
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            DialogShow.closeDialog();
            super.onPageFinished(view, url);
        }
    }
}
