/*
 * Runs the app's main screen: a bottom bar of five tabs that swaps fragments inside one container,
 * plus login checks, location lookup and handling of coupon scan results. Tab taps and EventBus
 * MainMessageEvent posts both go through showFragment, which adds each fragment once and then only
 * hides or shows it, and through initializeBottom, which redraws the bar highlight. Login state is
 * fetched from the server into the shared static App.LoginState. When the user is logged in, the
 * user info request follows, and then the push registration request. The tabs for films, shop and
 * mine need that flag; otherwise the login fragment is shown with a type tag naming the screen to
 * return to. Location is fetched once through AMap after the permission check, and the result is
 * written into App's static latitude and longitude.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.AppContext;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.fragment.FilmListFragment;
import cn.calvarex.mobile.smart.community.fragment.GoodsWebFragment;
import cn.calvarex.mobile.smart.community.fragment.HomeFragment;
import cn.calvarex.mobile.smart.community.fragment.LoginFragment;
import cn.calvarex.mobile.smart.community.fragment.MineFragment;
import cn.calvarex.mobile.smart.community.fragment.forum.ForumFragment;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.UserInfo;
import cn.calvarex.mobile.smart.community.model.eventbusbean.MainMessageEvent;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.SoftKeyboardUtil;
import cn.calvarex.mobile.smart.community.utils.preference.PreferencesUtil;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;
import cn.calvarex.mobile.smart.community.view.dialog.confirm.ConfirmInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gyf.barlibrary.ImmersionBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Single activity that owns the tab fragments. It must be registered with EventBus between
 * onCreate and onDestroy for the event-driven tab switches to arrive.
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.bottom_main_layout)
    RelativeLayout bottomMainLayout;
    @BindView(R.id.bottom_main_text)
    TextView bottomMainText;
    @BindView(R.id.bottom_main_image)
    ImageView bottomMainImage;
    @BindView(R.id.bottom_forum_layout)
    RelativeLayout bottomForumLayout;
    @BindView(R.id.bottom_forum_text)
    TextView bottomForumText;
    @BindView(R.id.bottom_forum_image)
    ImageView bottomForumImage;
    @BindView(R.id.bottom_life_layout)
    RelativeLayout bottomLifeLayout;
    @BindView(R.id.bottom_life_text)
    TextView bottomLifeText;
    @BindView(R.id.bottom_life_image)
    ImageView bottomLifeImage;
    @BindView(R.id.bottom_mine_layout)
    RelativeLayout bottomMineLayout;
    @BindView(R.id.bottom_mine_text)
    TextView bottomMineText;
    @BindView(R.id.bottom_mine_image)
    ImageView bottomMineImage;
    @BindView(R.id.main_framelayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.no_read_count)
    TextView noReadCount;
    @BindView(R.id.main_bottombar)
    LinearLayout mainBottombar;

    private String from;
    /**
     * The tab layouts as a bound list; the shop tab's layout (bottom_message_layout) is not in it,
     * although OnClick and initializeBottom use it.
     */
    @BindViews({R.id.bottom_main_layout, R.id.bottom_forum_layout, R.id.bottom_life_layout, R.id.bottom_mine_layout})
    List<RelativeLayout> mBottomViews;

    /**
     * Id of the bottom-bar layout last tapped. OnClick ignores a tap on this same id. It starts at
     * 0 and onCreate does not set it, so the first tap on any tab, home included, is handled.
     */
    private int mResourceId;
    /**
     * Each tab fragment stays null until showFragment first creates and adds it. After that the
     * same instance is reused through hide and show, so its state survives tab switches.
     */
    private HomeFragment mHomeFragment;
    private ForumFragment mForumFragment;
    private FilmListFragment mLifeFragment;
    private MineFragment mMineFragment;
    private LoginFragment mLoginFragment;
    private GoodsWebFragment goodsWebFragment;
    //0首页1论坛2电影3商城4我的5登录
    final int HOMENUM = 0;
    final int FORUMNUM = 1;
    final int LIFENUM = 2;
    final int MESSAGE = 3;
    final int MINENUM = 4;
    final int LOGINNUM = 5;
    @SuppressLint("StaticFieldLeak")
    private PreferencesUtil preferencesUtil = new PreferencesUtil(AppContext.getInstance().getContext());
    // 沉浸式 对象
    public ImmersionBar mImmersionBar;//当前Activity渲染的时候可以配合头部进行染色

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //初始沉浸式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //有社区再进入
        AreaInfo.ObjectsBean areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        if (areaInfo.getNId() == 0) {
            Intent mIntent = new Intent(this, SelectPlaceActivity.class);
            mIntent.putExtra("isFirstSelect", true);
            startActivity(mIntent);
        }
        App.isStart = true; //App运行
        // Registered before the login check and the first fragment are set up, so events posted
        // during that setup reach onShowMessageEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        getLoginState(); //判定是否登录一次
        requestLocationPermissions();//获取位置信息
        // Home is shown and highlighted here without setting mResourceId.
        showFragment(HOMENUM);
        initializeBottom(R.id.bottom_main_layout);// 初始底部状态
        // 监听软键盘使用状态
        SoftKeyboardUtil.observeSoftKeyboard(this, new SoftKeyboardUtil.OnSoftKeyboardChangeListener() {
            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                // The bottom bar is hidden while the soft keyboard is open and restored when it
                // closes. The visibility checks avoid setting a state the bar already has.
                if (visible) {
                    if (mainBottombar.getVisibility() == View.VISIBLE) {
                        mainBottombar.setVisibility(View.GONE);
                    }
                } else {
                    if (mainBottombar.getVisibility() == View.GONE) {
                        mainBottombar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * Hides every fragment created so far, then adds the requested one on first use or shows the
     * existing one. Any index outside 0 to 5 leaves all fragments hidden. commitAllowingStateLoss
     * lets the switch run even when it is triggered from an event after the activity state was
     * saved.
     */
    private void showFragment(int Index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 先隐藏起来
        hideFragment(transaction);
        switch (Index) {
            // 首页
            case HOMENUM:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.main_framelayout, mHomeFragment); // 添加首页
                } else {

                    transaction.show(mHomeFragment); // 显示首页
                }
                break;
            // 论坛
            case FORUMNUM:
                if (mForumFragment == null) {
                    mForumFragment = new ForumFragment();
                    transaction.add(R.id.main_framelayout, mForumFragment); // 添加论坛
                } else {
                    transaction.show(mForumFragment); // 显示论坛
                }
                break;
            // 电影
            case LIFENUM:
                if (mLifeFragment == null) {
                    mLifeFragment = new FilmListFragment();
                    transaction.add(R.id.main_framelayout, mLifeFragment); // 添加电影
                } else {
                    transaction.show(mLifeFragment); // 显示电影
                }
                break;
            // 商城
            case MESSAGE:
                if (goodsWebFragment == null) {
                    goodsWebFragment = new GoodsWebFragment();
                    transaction.add(R.id.main_framelayout, goodsWebFragment); // 添加商城界面
                } else {
                    transaction.show(goodsWebFragment); // 显示商城界面
                }
                break;
            // 我的
            case MINENUM:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.main_framelayout, mMineFragment); // 添加我的
                } else {
                    transaction.show(mMineFragment); // 显示我的
                }

                break;
            // 登录
            case LOGINNUM:
                if (mLoginFragment == null) {
                    mLoginFragment = new LoginFragment();
                    transaction.add(R.id.main_framelayout, mLoginFragment); // 添加登录
                } else {
                    transaction.show(mLoginFragment); // 显示登录
                }
                break;

        }
        // 提交事务
        transaction.commitAllowingStateLoss();
    }

    // 隐藏全部Fragment
    private void hideFragment(FragmentTransaction transaction) {
        // Each fragment is hidden only if it exists. Fragments never opened are skipped rather
        // than added.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mForumFragment != null) {
            transaction.hide(mForumFragment);
        }
        if (mLifeFragment != null) {
            transaction.hide(mLifeFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
        if (mLoginFragment != null) {
            transaction.hide(mLoginFragment);
        }
        if (goodsWebFragment != null) {
            transaction.hide(goodsWebFragment);
        }
    }

    @OnClick({R.id.bottom_main_layout, R.id.bottom_forum_layout, R.id.bottom_life_layout, R.id.bottom_message_layout, R.id.bottom_mine_layout})
    public void OnClick(View view) {
        // The highlight is updated before the fragment switch. A logged-out tap on mine, for
        // example, highlights the mine tab while the LoginFragment is what appears.
        if (mResourceId != view.getId()) {
            mResourceId = view.getId();
            initializeBottom(view.getId());
            switch (view.getId()) {
                case R.id.bottom_main_layout:
                    showFragment(HOMENUM);
                    break;
                case R.id.bottom_forum_layout:
                    showFragment(FORUMNUM);
                    break;
                case R.id.bottom_message_layout:
                    // getLoginState only queues a request. App.LoginState is updated in its
                    // callback, not by this call itself.
                    if(!App.LoginState){ //再次确认登录状态
                        getLoginState();
                    }
                    if(App.LoginState) {
                        showFragment(MESSAGE);
                    }else {
                        showFragment(LOGINNUM);
                        // mLoginFragment is non-null here because showFragment(LOGINNUM) has just
                        // created it if needed. The type string tells the login screen which tab
                        // to return to.
                        mLoginFragment.setType("show_message_login");
                    }
                    break;
                case R.id.bottom_life_layout:
                    if(!App.LoginState){ //再次确认登录状态
                        getLoginState();
                    }
                    if(App.LoginState) {
                        showFragment(LIFENUM);
                    }else {
                        showFragment(LOGINNUM);
                        mLoginFragment.setType("show_film_login");
                    }
                    break;
                case R.id.bottom_mine_layout:
                    if(!App.LoginState){ //再次确认登录状态
                        getLoginState();
                    }
                    if(App.LoginState) {
                        // Posted sticky, with what set to 100012, before MineFragment is shown. A
                        // subscriber registered when the fragment is first created still receives
                        // the last posted message.
                        Message msg = Message.obtain();
                        msg.what = 100012; // 获取用户信息
                        EventBus.getDefault().postSticky(msg);
                        showFragment(MINENUM);
                    }else {
                        showFragment(LOGINNUM);
                        mLoginFragment.setType("show_mine_login"); //如果没登录则跳转到登陆界面
                    }
                    break;
            }
        }
    }

    /**
     * Redraws the whole bottom bar for one selected tab layout id.
     */
    protected final void initializeBottom(int resourceId) {

        // Each row holds layout id, text id, image id, unselected icon and selected icon, in that
        // order. Column 0 is what the argument is matched against.
        int[][] resourceIds = {
                {R.id.bottom_main_layout, R.id.bottom_main_text, R.id.bottom_main_image, R.mipmap.tab_home_unselected, R.mipmap.tab_home_selected},
                {R.id.bottom_life_layout, R.id.bottom_life_text, R.id.bottom_life_image, R.mipmap.tab_move_unselected, R.mipmap.tab_move_selected},
                {R.id.bottom_forum_layout, R.id.bottom_forum_text, R.id.bottom_forum_image, R.mipmap.tab_forum_unselected, R.mipmap.tab_forum_selected},
                {R.id.bottom_message_layout, R.id.bottom_message_text, R.id.bottom_message_image, R.mipmap.tab_shop_unselected, R.mipmap.tab_shop_selected},
                {R.id.bottom_mine_layout, R.id.bottom_mine_text, R.id.bottom_mine_image, R.mipmap.tab_mine_unselected, R.mipmap.tab_mine_selected},
        };
        // Each of the five rows is first reset to its unselected icon and colour, then the
        // matching row is switched to selected. initializeBottom(R.id.bottom_forum_layout) leaves
        // row 2 with tab_forum_selected and text_selected, and the other four unselected. An id
        // matching no row leaves all five unselected.
        for (int i = 0; i < 5; i++) {
            TextView textView = (TextView) findViewById(resourceIds[i][1]);
            ImageView imageView = (ImageView) findViewById(resourceIds[i][2]);
            imageView.setImageResource(resourceIds[i][3]);
            textView.setTextColor(getResources().getColor(R.color.text_unselected));
            if (resourceId == resourceIds[i][0]) {
                imageView.setImageResource(resourceIds[i][4]);
                textView.setTextColor(getResources().getColor(R.color.text_selected));
            }

        }
    }

    /**
     * Asks the server whether the session is logged in and stores the answer in the static
     * App.LoginState, which the tab handlers read.
     */
    private void getLoginState() {
        Call<ServerResponse> call = HttpUtils.getInstance().getLoginState();
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // With HTTP 200 the flag takes the body's success value, and a true value starts
                // the user info request. Any other status only shows a toast and leaves the flag
                // as it was.
                if (response.code() == 200){
                    App.LoginState = response.body().isSuccess();
                    if (App.LoginState) {
                        InitUserInfo();
                    }
                }else {
                    ToastUtils.showToast(MainActivity.this,"服务器异常");
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // A network failure is treated as logged out.
                App.LoginState = false;
            }
        });
    }



    /**
     *事件监听
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowMessageEvent(MainMessageEvent messageEvent) {
        // Every check below is a separate if on the message string, and the action runs on the
        // main thread. Matching strings either switch the fragment, update the highlight, change
        // the unread badge or restart location.
        if (messageEvent.getmMainMsg().equals("RegisterBack"))
            initializeBottom(R.id.bottom_mine_layout);
        if (messageEvent.getmMainMsg().equals("show_mine_login")) {
            if (!TextUtils.isEmpty(from))
                finish();
            showFragment(MINENUM);
        }
        if (messageEvent.getmMainMsg().equals("show_message_login")) {
            if (!TextUtils.isEmpty(from))
                finish();
            showFragment(MESSAGE);
        }
        if (messageEvent.getmMainMsg().equals("show_login")) {
            if (!TextUtils.isEmpty(from))
                finish();
            showFragment(LOGINNUM);
            mLoginFragment.setType("show_mine_login");
        }
        if (messageEvent.getmMainMsg().equals("show_home")) {
            if (!TextUtils.isEmpty(from))
                finish();
            showFragment(0);
            // Setting mResourceId together with the highlight keeps OnClick's same-tab guard in
            // step with the fragment now shown.
            mResourceId = R.id.bottom_main_layout;
            initializeBottom(R.id.bottom_main_layout);
        }
        if (messageEvent.getmMainMsg().equals("show_message")) {
            showFragment(MESSAGE);
            mResourceId = R.id.bottom_message_layout;
            initializeBottom(R.id.bottom_message_layout);
        }
        if (messageEvent.getmMainMsg().equals("show_film_login")){
            showFragment(LIFENUM);
            mResourceId = R.id.bottom_life_layout;
            initializeBottom(R.id.bottom_life_layout);
        }
        if (messageEvent.getmMainMsg().equals("show_no_read")){ //显示未读信息
            // Concatenating with an empty string hands setText text rather than a number; an int
            // argument would be taken as a string resource id.
            noReadCount.setText(""+messageEvent.getCount());
            noReadCount.setVisibility(View.VISIBLE);
        }
        if (messageEvent.getmMainMsg().equals("close_no_read")){ //隐藏未读信息
            noReadCount.setVisibility(View.GONE);
        }
        if(messageEvent.getmMainMsg().equals("get_location")){ //获取位置
            // Lets other screens request a fresh one-shot location fix.
            getLocation();
        }
    }

    /**
     * 获取个人信息
     */
    private void InitUserInfo() {
        // Requests the user info for the area id held in App.mNareaId. issuccess is read after
        // super.onResponse, from the project Callback base class. A non-null user object leads to
        // registering its user id for push.
        HttpUtils.getInstance().getUserInfo(App.mNareaId).enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                super.onResponse(call, response);
                if (issuccess) {
                    if (response.body().getObject() != null) {
                        sendJPushID(String.valueOf(response.body().getObject().getUserId()));
                    }
                }

            }
        });
    }

    /**
     * 传到后台尝试推送
     */
    private void sendJPushID(String userId){
        // Sends the user id, the stored username, App.registrationId and the platform name
        // "android". Both callbacks are empty, so the outcome is not acted on.
        Call<ServerResponse> mCall = HttpUtils.getInstance().SendJPushId(userId,preferencesUtil.getString("username"),App.registrationId,"android");
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The static running flag is cleared first. The location client is destroyed and nulled,
        // so a later getLocation call does not touch a stopped client.
        App.isStart = false;
        super.onDestroy();
        // 取消程序监听
        EventBus.getDefault().unregister(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // IntentIntegrator returns null for results that are not from its scanner, and those go to
        // super. Null contents, as when a scan is cancelled, do nothing.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {
            if (intentResult.getContents() != null) {
                final String scanResult = intentResult.getContents();
                // The progress dialog opened here is closed as soon as a response comes back,
                // before the result is checked.
                DialogShow.showRoundProcessDialog(MainActivity.this);
                HttpUtils.getInstance().scanCard(scanResult).enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        super.onResponse(call, response);
                        DialogShow.closeDialog();
                        if (issuccess) {
                            ServerResponse serverResponse = response.body();
                            // nRes values 1 and 0 are shown as a toast with the server's message
                            // text. Any other value opens the dialog that lets the user view the
                            // scanned code.
                            if (serverResponse.getnRes() == 1 || serverResponse.getnRes() == 0) {
                                ToastUtils.showToast(MainActivity.this, serverResponse.getVcRes());
                            } else {
                                showCallDialog(scanResult);
                            }
                        }
                    }
                });
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 弹出提示框
     */
    private void showCallDialog(final String scanResult) {
        // Confirm opens the scanned content and then cancels the dialog; cancel only dismisses it.
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setTitleText("提示").setContentText("此优惠券不属于该商家").setConfirmText("查看")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        Intent intent = new Intent(MainActivity.this, ORCodeActicity.class);
                        // Content starting with "http", https included, opens in WebActivity with
                        // an empty title. Anything else goes to ORCodeActicity as scanResult.
                        // setClass replaces the class the intent was built with in both branches.
                        if (scanResult.startsWith("http")) {
                            intent.setClass(MainActivity.this, WebActivity.class);
                            intent.putExtra("vcJumpLink", scanResult);
                            intent.putExtra("vcTitle", "");
                            startActivity(intent);
                        } else {
                            intent.setClass(MainActivity.this, ORCodeActicity.class);
                            intent.putExtra("scanResult", scanResult);
                            startActivity(intent);
                        }
                        sDialog.cancel();
                    }
                })
                .setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.cancel();
            }
        }).show();
    }
    /**
     * 弹出提示框
     * 用于实现退出操作
     */
    private void showCallDialogExit() {
        // Exit confirmation: confirm finishes this activity and dismisses the dialog, cancel only
        // dismisses it.
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText("提示").setContentText("要退出吗").setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        MainActivity.this.finish();
                        sDialog.cancel();
                    }
                })
                .setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.cancel();
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back always asks first. Only the OK button
        // finishes the activity; cancel and dismiss do nothing.
        confirmAction("确定要退出吗？", "确定", "取消", new ConfirmInterface() {
            @Override
            public void onOkButton() {
                MainActivity.this.finish();
            }

            @Override
            public void onCancelButton() {

            }

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

    }
    //获取用户的具体位置
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // On error code 0 the fix is written into App's static latitude and longitude for other
        // screens to read. Any other code is only logged and the old values stay. A null location
        // is ignored.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // 定位成功回调信息，设置相关消息
                    App.mMyLatitude = aMapLocation.getLatitude();//获取纬度
                    App.mMyLongitude = aMapLocation.getLongitude();//获取经度
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    public AMapLocationClientOption mLocationOption = null;//声明mLocationOption对象

    /**
     * 获取了位置 保存进我本地的对象里边
     */
    public void getLocation() {
        // Any earlier client is destroyed before a new one replaces it, so repeated calls from the
        // event handler leave one live client.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式为低功耗模式。Battery_Saving
        // With one-shot mode and the location cache off, each call asks for a fresh fix and the
        // listener is called once.
        mLocationOption.setOnceLocation(true);//设置是否只定位一次,默认为false
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
        mLocationClient.startLocation();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what routes the answer to onPermissionsGranted or
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * Location starts at once only if all five permissions are already held; otherwise the system
     * prompt is shown with the rationale text.
     */
    private void requestLocationPermissions() {
        String[] perms = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            getLocation();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请求获取您的位置",
                    1028, perms);
        }

    }

    @Override//获取权限成功回调
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // getLocation runs without checking which of the requested permissions are in perms.
        getLocation();
    }

    /**
     * Nothing is done on denial, so no location is fetched until a get_location event calls
     * getLocation.
     */
    @Override//获取权限失败回调
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
