/*
 * Shows a web page in an embedded WebFragment, taking the page address and title from the
 * launching Intent's extras "vcJumpLink" and "vcTitle". onCreate binds the views, finds the
 * fragment, sets the title and then loads the address. The back key first walks back through the
 * web history and closes the screen only when there is no history left. A share button is shown
 * only for one exact title, and it opens a share sheet pointing at the same address.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.fragment.WebFragment;

public class WebActivity extends BaseActivity {

    @BindView(R.id.web_back)
    RelativeLayout mWebBack;
    @BindView(R.id.web_title)
    TextView mWebTitle;
    @BindView(R.id.web_shred)
    TextView webShred;
    private WebFragment webFragment;
    private Intent webIntent;
    private String url;
    private String vcTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // The fragment is declared in the layout, so it exists as soon as setContentView returns.
        // url and vcTitle are null when the extras are missing.
        webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.web_webfragment);
        webIntent = getIntent();
        url = webIntent.getStringExtra("vcJumpLink");
        vcTitle = webIntent.getStringExtra("vcTitle");
        initTitle();
        webFragment.loadUrl(url);
    }

    private void initTitle() {
        mWebTitle.setText(vcTitle);
        // TextUtils.equals accepts a null title without throwing; in that case the share button
        // keeps its layout visibility.
        if (TextUtils.equals("关于我们", vcTitle)){
            webShred.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.web_back, R.id.web_shred})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.web_back:
                finish();
                break;
            case R.id.web_shred:
                showShare();
                break;
        }
    }

    @OnClick(R.id.web_shred)
    public void onViewClicked() {
    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        // QQ is removed from the list of share targets, and the page address is used as both the
        // link and the site link.
        oks.addHiddenPlatform(QQ.NAME);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享标题
        oks.setTitle("宝泉岭");
        // 分享文本
        oks.setText("宝泉岭");
        // 网络图片地址
        oks.setImageUrl("http://www.community-portal.example/app/icon.png");
        //分享链接
        oks.setUrl(url);
        //站点链接
        oks.setSiteUrl(url);
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key in both branches. Every other key returns false
        // without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webFragment.getWebView().canGoBack()) {
                webFragment.getWebView().goBack();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

}
