/*
 * Shows a web article in a BridgeWebView and lets the user comment on it, reply to comments,
 * favorite it, report it and share it, with the page and the native side calling each other over a
 * JS bridge. onCreate binds the views, registers with EventBus and runs InitData. InitData reads
 * the intent extras, checks the favorite state with the server, configures the WebView and loads
 * the URL. It then registers two page-callable handlers: one sends the user to login and remembers
 * the scroll position, the other opens the comment popup as a reply. Typed comments are handed
 * back to the page through the "responseBridge" handler rather than posted by this class. EventBus
 * messages link things up: a message with what 100018 reloads the page, and onDestroy posts a
 * refresh message chosen by RushType.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.WebBaseActivity;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.WebComment;
import cn.calvarex.mobile.smart.community.model.isFavorite;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.utils.popWindow.ActionItem;
import cn.calvarex.mobile.smart.community.utils.popWindow.TitlePopup;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class mWebActivity extends WebBaseActivity {

    @BindView(R.id.web_back)
    RelativeLayout webBack;
    @BindView(R.id.web_report)
    TextView webReport;
    @BindView(R.id.test_bridge_webView)
    BridgeWebView webView;
    @BindView(R.id.Post_Reply)
    TextView PostReply;
    @BindView(R.id.isFavorite)
    ImageView isFavorite;

    private Intent webIntent;
    /**
     * Link from the "vcJumpLink" extra. It is loaded on start, reloaded on message 100018, and
     * used as the share link and site URL.
     */
    private String URL;
    /**
     * A single popup, built in InitData around the inflated comment layout, is reused for every
     * comment and reply. onKeyDown reads it, so it must exist before any key event, which holds
     * because InitData runs in onCreate.
     */
    private PopupWindow pop;
    private View view;
    private InputMethodManager imm;
    @BindView(R.id.web_title)
    TextView webTitle;
    private String articleId;
    /**
     * Favorite flag from the server: 1 means favorited, and any other value is treated as not
     * favorited. It stays 0 until the IsFavorite response arrives and changes afterwards only when
     * an add or delete response reports nRes 1.
     */
    private int isFav;
    /**
     * Scroll offsets saved when the page asks for login. onPageFinished scrolls back to them on
     * every later load while ScrollY is nonzero, so a reload after login returns the user to the
     * same spot.
     */
    private int ScrollX = 0;
    private int ScrollY = 0;
    /**
     * Type codes passed to inputComment: PING_LUN (0) opens a top-level comment with an empty id,
     * and HUI_FU (1) opens a reply carrying the commentId sent by the page.
     */
    private int PING_LUN = 0;
    private int HUI_FU = 1;
    private String articleTitle;
    private String articleContent;
    @BindView(R.id.topbar_left_text)
    TextView topbarLeftText;
    /**
     * Read from the "RushType" extra with default -1. In onDestroy, 0 posts message 100011, 1
     * posts 100111, and any other value posts nothing.
     */
    private int RushType;//是否刷新
    private int dataType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mwebview);
        
        // Binding has to come before InitData, which writes to webTitle, topbarLeftText and
        // isFavorite. Registering with EventBus here lets onShowMessageEvent receive reload
        // messages for the whole life of the activity.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        InitData();
        //注册Handler,接收到前端数据返回具体数据
        webView.registerHandler("isLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ScrollX = webView.getScrollX();
                ScrollY = webView.getScrollY();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = Message.obtain();
                        msg.what = 12345;
                        EventBus.getDefault().post(msg);
                    }
                }, 500);

                startActivity(new Intent(mWebActivity.this, LoginActivity.class));
            }
        });

        // Expects JSON such as {"commentId":42}. This yields commentId "42" and opens the popup as
        // a reply. If the data is not JSON or has no commentId key, JSONObject throws, the
        // exception is only printed, and no popup opens.
        webView.registerHandler("curClickReplyBridge", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String commentId = jsonObject.get("commentId").toString();
                    inputComment(commentId, HUI_FU);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @OnClick({R.id.web_back, R.id.web_report, R.id.Post_Reply, R.id.isFavorite})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.web_back:
                this.finish();
                break;

            case R.id.web_report:
                showTopPopWindow(webReport);
                break;

            case R.id.Post_Reply:
                inputComment("", PING_LUN);
                break;

            // When logged in, the progress dialog opens first, and the add or delete response
            // callback closes it. When logged out, this takes the same login path as the bridge
            // handler but saves no scroll position.
            case R.id.isFavorite:
                if (App.LoginState) {
                    DialogShow.showRoundProcessDialog(this);
                    // Only isFav 1 leads to a delete. Anything else, including the initial 0
                    // before the server check answers, leads to an add.
                    if (isFav == 1) {
                        delectFavorite();
                    } else {
                        addFavorite();
                    }
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = Message.obtain();
                            msg.what = 12345;
                            EventBus.getDefault().post(msg);
                        }
                    }, 500);
                    startActivity(new Intent(this, LoginActivity.class));
                }


            default:
                break;
        }
    }

    /**
     * The order matters: articleId must be read before IsFavorite uses it, the popup is built
     * before any comment can be opened, and setWebSetting comes last because it ends by loading
     * URL.
     */
    private void InitData() {
        webIntent = getIntent();
        RushType = webIntent.getIntExtra("RushType", -1);
        URL = webIntent.getStringExtra("vcJumpLink");
        String vcTitle = webIntent.getStringExtra("vcTitle");
        webTitle.setText(vcTitle);
        articleId = webIntent.getStringExtra("articleId");
        dataType = webIntent.getIntExtra("dataType", 0);
        String leftText = webIntent.getStringExtra("leftText");

        articleTitle = webIntent.getStringExtra("articleTitle");
        articleContent = webIntent.getStringExtra("articleContent");
        // A missing or empty "leftText" extra falls back to the default back label.
        if (leftText == null || leftText.equals("")) {
            topbarLeftText.setText("返回");
        } else {
            topbarLeftText.setText(leftText);
        }

        view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow_comment_layout, null);
        // A height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup spans the full width
        // and only as much height as its content needs.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, -2);


        IsFavorite();
        setWebSetting();
    }

    /**
     * Builds a two-item menu anchored under the given view. Position 0 opens ReportActivity with
     * articleId, and position 1 opens the share sheet. Other positions do nothing.
     */
    private void showTopPopWindow(View mView) {

        final TitlePopup titlePopup = new TitlePopup(this, -2, -2);
        titlePopup.addAction(new ActionItem(this, "举报", R.mipmap.jubao));
        titlePopup.addAction(new ActionItem(this, "分享", R.mipmap.share));
        titlePopup.show(mView);
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                switch (position) {
                    case 0:
                        Intent ReportIntent = new Intent(mWebActivity.this, ReportActivity.class);
                        ReportIntent.putExtra("articleId", articleId);
                        startActivity(ReportIntent);
                        break;


                    case 1:
                        Shared();

                        break;

                }
            }
        });

    }

    /**
     * 分享
     */
    private void Shared() {
        // The QQ platform is hidden and SSO is disabled. Title and site name come from
        // articleTitle, text from articleContent, and both link fields from URL, so any missing
        // extra is passed through as null.
        OnekeyShare oks = new OnekeyShare();
        //隐藏QQ平台
        oks.addHiddenPlatform(QQ.NAME);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(articleTitle);
        // text是分享文本
        oks.setText(articleContent);
        // imageUrl是图片的网络路径
        oks.setImageUrl("http://share.example/app/icon.png");

        // 分享链接
        oks.setUrl(URL);
        // site是分享此内容的网站名称
        oks.setSite(articleTitle);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(URL);

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * The cache mode first set to LOAD_DEFAULT is overwritten by the connectivity check below.
     * With no active network, or one that reports unavailable, the WebView reads only from its
     * cache. Both clients are installed before loadUrl, so the bridge client and the progress
     * dialogs handle the first load.
     */
    private void setWebSetting() {
        WebSettings settings = webView.getSettings();
        settings.setAppCacheEnabled(true); //启用应用缓存。
        settings.setDatabaseEnabled(true); //启用数据库
        settings.setDomStorageEnabled(true); //启用DOM存储
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient(webView));

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        if (info != null && info.isAvailable()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);  //根据cache-control决定是否从网络上取数据
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY); //不使用网络，只从本地缓存获取
        }
        String ua = webView.getSettings().getUserAgentString();
        // Appends "/userDefinition" to the existing user agent. This runs once per activity
        // because setWebSetting is only called from InitData.
        webView.getSettings().setUserAgentString(ua + "/userDefinition");
        loadUrl(URL, webView);
    }

    /**
     * Runs asynchronously. If the body is null, isFav stays at its current value and the icon is
     * left unchanged. Otherwise the icon is set to match the returned flag.
     */
    private void IsFavorite() {
        Call<isFavorite> mCall = HttpUtils.getInstance().ISFavorite(articleId);
        mCall.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<isFavorite>() {
            @Override
            public void onResponse(Call<isFavorite> call, Response<isFavorite> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    return;
                }
                isFav = response.body().isFavorite;
                if (isFav == 1) {
                    isFavorite.setBackgroundResource(R.mipmap.shoucang);
                } else {
                    isFavorite.setBackgroundResource(R.mipmap.unshoucang);
                }
            }
        });
    }


    /**
     * Sends articleId with "1". Only nRes 1 switches the icon and isFav to not favorited. In
     * either case the dialog opened in OnClick is closed and the server's vcRes message is shown
     * as a toast.
     */
    private void delectFavorite() {
        Call<ServerResponse> mCall = HttpUtils.getInstance().delectFavorite(articleId, "1");
        mCall.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    DialogShow.closeDialog();
                    return;
                }
                if (response.body().getnRes() == 1) {
                    isFavorite.setBackgroundResource(R.mipmap.unshoucang);
                    isFav = 0;
                }
                DialogShow.closeDialog();
                ToastUtils.showToast(getApplicationContext(), response.body().getVcRes());

            }
        });
    }

    /**
     * Mirrors delectFavorite, but the arguments go in the order (1, articleId), and success sets
     * isFav to 1 with the favorited icon.
     */
    private void addFavorite() {
        Call<ServerResponse> mCall = HttpUtils.getInstance().addFavorite(1, articleId);
        mCall.enqueue(new cn.calvarex.mobile.smart.community.net.callback.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    DialogShow.closeDialog();
                    return;
                }
                if (response.body().getnRes() == 1) {
                    isFavorite.setBackgroundResource(R.mipmap.shoucang);
                    isFav = 1;
                }
                DialogShow.closeDialog();
                ToastUtils.showToast(getApplicationContext(), response.body().getVcRes());

            }
        });
    }

    /**
     * Reuses the same popup view each time, and the click listeners are replaced on every call, so
     * the latest data and type are what get sent. Both type branches fill the same fields, so the
     * JSON carries data as commentId: empty for a comment, the page's id for a reply.
     */
    private void inputComment(final String data, final int type) {
        TextView mBack = (TextView) view.findViewById(R.id.pop_comment_back);
        final TextView mSend = (TextView) view.findViewById(R.id.pop_comment_send);
        final EditText mCommentTxt = (EditText) view.findViewById(R.id.pop_comment_EditText);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.MyPopupWindow_style);
        pop.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This call replaces the INPUT_METHOD_NEEDED mode set on the previous line, leaving the
        // popup in adjust-resize mode.
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the bottom of the window's decor view and raised 10 pixels.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 10);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        //发送评论
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = mCommentTxt.getText().toString();
                WebComment webComment = new WebComment();
                if (type == PING_LUN) {
                    webComment.setCommentId(data);
                    webComment.setCommentContent(comment);
                }
                if ((type == HUI_FU)) {
                    webComment.setCommentId(data);
                    webComment.setCommentContent(comment);
                }
                System.out.println(new Gson().toJson(webComment).toString());
                // The comment goes to the page's "responseBridge" handler, and whatever string the
                // page returns is shown as a toast. The text is cleared and the popup dismissed
                // right after the call, without waiting for that reply.
                webView.callHandler("responseBridge", new Gson().toJson(webComment), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        ToastUtils.showToast(getApplicationContext(), data.toString());
                    }
                });
                mCommentTxt.setText(null);
                pop.dismiss();
            }
        });
        //返回
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentTxt.setText(null);
                pop.dismiss();
            }
        });
        // Toggles the keyboard so the user can type straight into the popup's EditText.
        popupInputMethodWindow();
    }

    private void popupInputMethodWindow() {
        new Thread() {

            @Override
            public void run() {
                super.run();
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown,
                // so the result depends on the keyboard's state when the popup opens.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open comment popup, but the event still goes on to the default
        // handling below.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && pop.isShowing()) {
            pop.dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onShowMessageEvent(Message msg) {
        // Only what 100018 is handled: it reloads URL, after which onPageFinished restores any
        // saved scroll. All other messages are ignored.
        if (msg.what == 100018) {
            loadUrl(URL, webView);
        }
    }

    //按RushType通知刷新，并注销EventBus
    @Override
    protected void onDestroy() {
        // The refresh message is posted before unregistering, so no subscriber misses it.
        if (RushType == 0) {
            Message msg = Message.obtain();
            msg.what = 100011;
            EventBus.getDefault().post(msg);
        }
        if (RushType == 1) {
            Message msg = Message.obtain();
            msg.what = 100111;
            EventBus.getDefault().post(msg);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Wraps the bridge client so each page load shows the progress dialog when it starts and
     * closes it when it finishes, then restores the saved scroll.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            DialogShow.showRoundProcessDialog(mWebActivity.this);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            DialogShow.closeDialog();
            // A ScrollY of 0 skips the restore even when ScrollX is nonzero.
            if (ScrollY != 0) {
                webView.scrollTo(ScrollX, ScrollY);
            }
            super.onPageFinished(view, url);
        }
    }

    /**
     * The alert is confirmed immediately after the dialog is shown, so the script continues
     * without waiting for the user. The dialog cannot be cancelled and its key listener swallows
     * every key, including back, so only the OK button closes it.
     */
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("消息提示")
                    .setMessage(message)
                    .setPositiveButton("确定", null);
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("消息提示")
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        /**
         * Progress of 30 or less shows the dialog if it is not already shown, 80 or more closes
         * it, and 31–79 leaves it as it is. For example, 25 shows it, 50 changes nothing, and 85
         * closes it. This overlaps with the dialog handling in MyWebViewClient's onPageStarted and
         * onPageFinished.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            System.out.println(newProgress);
            if (newProgress <= 30) {
                if (!DialogShow.isShow()) {
                    DialogShow.showRoundProcessDialog(mWebActivity.this);
                }
            } else {
                if (newProgress >= 80) {
                    DialogShow.closeDialog();
                }
            }
        }
    }

}
