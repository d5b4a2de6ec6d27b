/*
 * Shows one store's detail screen: a header with the store's info, a coupon list, a two-tab pager,
 * and a title-bar menu to post, favorite or share. The launching Intent's status extra picks the
 * data source, a MyShopInfo bean for 0 and a StoreModule bean otherwise, and every later action
 * branches on that same status to read the id, name or coordinates from whichever bean was loaded.
 * InitTitleData fills the header and calls ShopInfo, whose network reply sets the favorite flag
 * and builds the coupon list; the favorite and coupon requests then update that shared state.
 * Pull-to-refresh runs through EventBus Message posts: the activity posts a refresh request and
 * ends the header animation when a completion message arrives, so it registers in onCreate and
 * unregisters in onDestroy.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.DetailDrawAdapter;
import cn.calvarex.mobile.smart.community.adapter.FoodDetailVPAdapter;
import cn.calvarex.mobile.smart.community.fragment.CommentFragment;
import cn.calvarex.mobile.smart.community.fragment.DynamicStateFragment;
import cn.calvarex.mobile.smart.community.model.GetOneShopInfo;
import cn.calvarex.mobile.smart.community.model.MyShopInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.StoreModule;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.popWindow.ActionItem;
import cn.calvarex.mobile.smart.community.utils.popWindow.TitlePopup;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.TextView.ExpandableTextView;
import cn.calvarex.mobile.smart.community.view.ViewPagerIndicator.ViewPagerIndicator;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;
import cn.calvarex.mobile.smart.community.view.mLayoutManage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrovo.library.StickyNavLayout;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FoodDetailActivity extends BaseActivity {

    @BindView(R.id.detail_draw_rv)
    RecyclerView detailDrawRv;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView mInCenterTitle;
    @BindView(R.id.in_right_title)
    TextView mInRightTitle;

    private DetailDrawAdapter mDetailDrawAdapter;
    /**
     * Coupon rows from the last ShopInfo reply; the same list object is handed to
     * DetailDrawAdapter, so getCoupon can change an element's nValid and then only needs to notify
     * the adapter.
     */
    private List<GetOneShopInfo.ObjectsBean> mGetOneShopInfo;
    /**
     * Favorite flag from the ShopInfo reply, 0 meaning not favorited; it picks the popup label and
     * whether menu item 1 adds or removes the favorite, and the two favorite requests set it to 1
     * or 0 on success.
     */
    private int isFavoriteStore = 0;

    @BindView(R.id.store_detail_image)
    ImageView storeDetailImage;      //店铺头像
    @BindView(R.id.store_detail_name)
    TextView storeDetailName;          //店铺名称
    @BindView(R.id.store_detail_rating_text)
    TextView storeDetailRatingText;   //评分
    @BindView(R.id.store_detail_rating)
    RatingBar storeDetailRating;      //评分星星
    @BindView(R.id.store_detail_type)
    TextView storeDetailType;          //类别
    @BindView(R.id.store_detail_location)
    TextView storeDetailLocation;      //位置
    @BindView(R.id.store_detail_time)
    TextView storeDetailTime;          //营业时间
    @BindView(R.id.store_detail_tel)
    TextView storeDetailTel;          //店铺电话
    @BindView(R.id.store_detail)
    ExpandableTextView storeDetail;  //详细内容
    @BindView(R.id.shop_address_ll)
    LinearLayout shopAddressLl;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewPager;

    /**
     * Only one of data and MyShopInfo is filled, chosen by status; the other stays null, so every
     * read must follow the same status branch.
     */
    StoreModule.ObjectsBean data;
    private MyShopInfo.ObjectsBean MyShopInfo;
    private String vcCardNo;

    private List<Fragment> mFragmentList;
    private List<String> mDatum;
    @BindView(R.id.id_stickynavlayout_indicator)
    ViewPagerIndicator mViewPagerIndicator;
    @BindView(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.id_stick)
    StickyNavLayout stickyNavLayout;

    private boolean isDraw     = false;          //是否优惠券
    private String  Latitude   = "";
    private String  Longitude  = "";
    /**
     * Set in InitTitleData from the status extra: 0 selects MyShopInfo, and any other value,
     * including the -1 default when the extra is absent, selects data.
     */
    private int     status;                      //数据来源;


    /**
     * Handles the four clicks bound by ButterKnife. The address row sends the chosen bean's
     * latitude, longitude and position text to ShopLocationActivity; for data the coordinates are
     * concatenated with an empty string, so whatever their field type they arrive as String
     * extras.
     */
    @OnClick({R.id.in_back, R.id.in_right_title, R.id.shop_address_ll, R.id.contact_number})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.in_right_title:   //右上角
                showTopPopWindow(mInRightTitle);
                break;
            case R.id.shop_address_ll:
                if (status == 0) {
                    Latitude = MyShopInfo.vcMapLat;
                    Longitude = MyShopInfo.vcMapLon;
                    Intent mIntent = new Intent(this, ShopLocationActivity.class);
                    mIntent.putExtra("Latitude", Latitude);
                    mIntent.putExtra("Longitude", Longitude);
                    mIntent.putExtra("vcPosition", MyShopInfo.vcPosition);
                    startActivity(mIntent);
                } else {
                    Latitude = data.vcMapLat + "";
                    Longitude = data.vcMapLon + "";
                    Intent mIntent = new Intent(this, ShopLocationActivity.class);
                    mIntent.putExtra("Latitude", Latitude);
                    mIntent.putExtra("Longitude", Longitude);
                    mIntent.putExtra("vcPosition", data.vcPosition);
                    startActivity(mIntent);
                }
                break;
            case R.id.contact_number:
                // Dials the number as currently shown in the header, which is the vcLinkTel that
                // InitTitleData wrote.
                showCallDialog(storeDetailTel.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fooddetail);
        // ButterKnife must bind before InitTitleData touches the header views, and registration
        // precedes the refresh setup so a refresh-complete message can reach onShowMessageEvent.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        InitTitleData();
        InitViewPager();
        initRefulsh();
    }

    /**
     * Reads the status extra, casts the matching serializable extra, starts the coupon query with
     * that store's id and fills the header. Both branches run the same steps and differ in the id
     * field (nStoreId versus nId), the rating (a fixed 0 for the own store versus fCommont) and
     * the Message posted.
     */
    private void InitTitleData() {
        Intent myShopIntent = getIntent();
        status = myShopIntent.getIntExtra("status", -1);
        if (status == 0) {
            MyShopInfo = (MyShopInfo.ObjectsBean) myShopIntent.getSerializableExtra("MyShopInfo");
            ShopInfo(MyShopInfo.nStoreId + "");

            // If loading the icon fails, Picasso shows ic_launcher in its place; fit() scales the
            // image to the ImageView's size.
            Picasso.with(this).load(MyShopInfo.vcIcon + "").fit().error(R.mipmap.ic_launcher).into(storeDetailImage);
            storeDetailName.setText(MyShopInfo.vcName);
            storeDetailRatingText.setText("综合评分：" + 0);
            storeDetailRating.setRating(0);
            storeDetailType.setText("类别：" + MyShopInfo.vcTypeName);
            storeDetailLocation.setText(MyShopInfo.vcPosition);
            storeDetailTime.setText(MyShopInfo.vcOpeningTime);
            storeDetailTel.setText(MyShopInfo.vcLinkTel);
            storeDetail.setText(MyShopInfo.vcDescribe);

            //更新置顶控件
            stickyNavLayout.updateTopViews();

            // The sticky top views are refreshed again only when the description expands;
            // collapsing it does not trigger this.
            storeDetail.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
                @Override
                public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                    if (isExpanded) {
                        stickyNavLayout.updateTopViews();
                    }
                }
            });

            // Posts the store bean on EventBus 500 ms later instead of during onCreate; arg1 tags
            // the source, 0 for the own store and 1 for any other.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message msg = Message.obtain();
                    msg.what = 1000040;   //把店铺数据发给页面
                    msg.obj = MyShopInfo;
                    msg.arg1 = 0;   //0为我的
                    EventBus.getDefault().post(msg);
                }
            }, 500);

        } else {
            data = (StoreModule.ObjectsBean) getIntent().getSerializableExtra("storeinfo");
            ShopInfo(data.nId + "");

            Picasso.with(this).load(data.vcIcon + "").fit().error(R.mipmap.ic_launcher).into(storeDetailImage);
            storeDetailName.setText(data.vcName);
            storeDetailRatingText.setText("综合评分：" + data.fCommont);
            // fCommont is cast to float for the RatingBar, while the label above shows the same
            // value as text.
            storeDetailRating.setRating((float) data.fCommont);
            storeDetailType.setText("类别：" + data.vcTypeName);
            storeDetailLocation.setText(data.vcPosition);
            storeDetailTime.setText(data.vcOpeningTime);
            storeDetailTel.setText(data.vcLinkTel);
            storeDetail.setText(data.vcDescribe);

            //更新置顶控件
            stickyNavLayout.updateTopViews();
            storeDetail.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
                @Override
                public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                    if (isExpanded) {
                        stickyNavLayout.updateTopViews();
                    }
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message msg = Message.obtain();
                    msg.what = 100004;   //把店铺数据发给页面
                    msg.obj = data;
                    msg.arg1 = 1;   //1为其他
                    EventBus.getDefault().post(msg);
                }
            }, 500);
        }
    }

    //查询店铺有没有优惠券
    private void ShopInfo(String storeId) {
        // Shows the round progress dialog, then fetches the store's coupon list and favorite
        // state. The reply replaces isFavoriteStore and, only when objects is non-empty, builds a
        // fresh adapter over that list, so a repeat call from onResume replaces the previous
        // adapter and its click listener.
        DialogShow.showRoundProcessDialog(this);
        Call<GetOneShopInfo> mCall = HttpUtils.getInstance().GetOneShopInfo(storeId);
        mCall.enqueue(new Callback<GetOneShopInfo>() {
            @Override
            public void onResponse(Call<GetOneShopInfo> call, Response<GetOneShopInfo> response) {
                super.onResponse(call, response);
                // Nothing below runs unless the inherited issuccess flag is set.
                if (!issuccess) return;
                isFavoriteStore = response.body().isFavoriteStore;

                //是否有优惠券
                if (!response.body().objects.isEmpty()) {
                    // The layout setup happens only when coupons exist, so a store with none
                    // leaves the RecyclerView without an adapter.
                    detailDrawRv.setHasFixedSize(true);
                    detailDrawRv.setNestedScrollingEnabled(false);  //解决ScrollView嵌套,滑动不流畅问题
                    mLayoutManage mLayoutManage = new mLayoutManage(getApplicationContext());
                    detailDrawRv.setLayoutManager(mLayoutManage);
                    //加载
                    mGetOneShopInfo = response.body().objects;
                    mDetailDrawAdapter = new DetailDrawAdapter(R.layout.item_detail_rv, mGetOneShopInfo);
                    detailDrawRv.setAdapter(mDetailDrawAdapter);
                    vcCardNo = response.body().objects.get(0).vcCardNo;
                    //获取个人优惠券
                    mDetailDrawAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // The click index i addresses mGetOneShopInfo directly, which holds
                            // because the adapter was built over that same list. A logged-out user
                            // is sent to LoginActivity and no request is made.
                            if (App.LoginState) {
                                if (mGetOneShopInfo.get(i).nValid == 1)     //判断是否已经领取
                                    ToastUtils.showToast(getApplicationContext(), "优惠卷已领取");
                                else
                                    getCoupon(mGetOneShopInfo.get(i).vcCardNo, i);
                            } else {
                                startActivity(new Intent(FoodDetailActivity.this, LoginActivity.class));
                            }
                        }
                    });
                }
                // The progress dialog closes and the sticky top views are refreshed once the
                // coupon list has been filled.
                DialogShow.closeDialog();
                stickyNavLayout.updateTopViews();     //更新置顶控件
            }
        });
    }

    /**
     * A true App.IsShopInfo flag reloads the store info on return, using the id field that matches
     * status, and clearing the flag makes later resumes skip the request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (App.IsShopInfo) {
            if (status == 0)
                ShopInfo(MyShopInfo.nStoreId + "");
            else
                ShopInfo(data.nId + "");
            App.IsShopInfo = false;
        }
    }

    //初始化Fragment和ViewPager
    private void InitViewPager() {
        // Fragment order and tab label order must match: index 0 is DynamicStateFragment with 动态,
        // index 1 is CommentFragment with 评论, and bindViewPager starts on page 0.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new DynamicStateFragment());
        mFragmentList.add(new CommentFragment());
        mViewPager.setAdapter(new FoodDetailVPAdapter(getSupportFragmentManager(), mFragmentList));
        //设置指示器标签
        mDatum = new ArrayList<>();
        mDatum.add("动态");
        mDatum.add("评论");
        mViewPagerIndicator.setTabDatum(mDatum);
        mViewPagerIndicator.bindViewPager(mViewPager, 0);
    }

    private void initRefulsh() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        //下拉刷新
        mPtrFrame.setPtrHandler(new PtrHandler() {
            // Starting a refresh only posts a Message with what 100005; the header stays shown
            // until a Message with what 100006 makes onShowMessageEvent call refreshComplete.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Message msg = Message.obtain();
                msg.what = 100005;   //通知页面刷新
                EventBus.getDefault().post(msg);
            }

            // A pull counts as a refresh only when the sticky layout is scrolled to its very top;
            // at any other scrollY the downward drag is left to the content.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return stickyNavLayout.getScrollY() == 0;
            }
        });
        // With resistance 1.7 the header moves about 1 px per 1.7 px of finger travel, so a 170 px
        // drag shows 100 px. A refresh needs the header pulled to 1.2 times its height, and with
        // pull-to-refresh off it starts on release rather than mid-drag. The close durations are
        // in milliseconds.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
    }

    /**
     * Reacts only to what 100006; every other Message on the bus, including the 100005 this
     * activity posts, is ignored here.
     */
    @Subscribe
    public void onShowMessageEvent(Message msg) {
        if (msg.what == 100006)   //刷新完成
            mPtrFrame.refreshComplete();
    }

    //弹出popwindows
    private void showTopPopWindow(View mView) {
        // A new popup is built on each open, so the second label reflects the current
        // isFavoriteStore. Items are added in a fixed order (post, favorite toggle, share), and
        // the position switch below relies on that order.
        TitlePopup titlePopup = new TitlePopup(this, -2, -2);
        // 给标题栏弹窗添加子类
        if (status == 0)
            titlePopup.addAction(new ActionItem(this, "发表动态", R.mipmap.copy_pressed));
        else
            titlePopup.addAction(new ActionItem(this, "发表评论", R.mipmap.copy_pressed));
        if (isFavoriteStore == 0)
            titlePopup.addAction(new ActionItem(this, "收藏", R.mipmap.title_btn_function));
        else
            titlePopup.addAction(new ActionItem(this, "取消收藏", R.mipmap.title_btn_function));
        titlePopup.addAction(new ActionItem(this, "分享", R.mipmap.share));
        titlePopup.show(mView);
        //响应点击事件
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                switch (position) {
                    // The own store (status 0) opens PublicationDynamics and any other store opens
                    // PublicshCommentActivity, each given the store id as the nStoreId extra.
                    case 0:     //我发表动态或评论
                        if (status == 0) {
                            Intent PDynamicsIntent = new Intent(FoodDetailActivity.this, PublicationDynamics.class);
                            PDynamicsIntent.putExtra("nStoreId", MyShopInfo.nStoreId);
                            startActivity(PDynamicsIntent);
                        } else {
                            Intent PCommentIntent = new Intent(FoodDetailActivity.this, PublicshCommentActivity.class);
                            PCommentIntent.putExtra("nStoreId", data.nId);
                            startActivity(PCommentIntent);
                        }
                        break;

                    case 1:     //收藏
                        // Login is required. The current flag chooses between adding and removing
                        // the favorite, and the type argument passed is always "0".
                        if (App.LoginState) {
                            if (isFavoriteStore == 0) {
                                if (status == 0)
                                    isFavoriteShop(MyShopInfo.nStoreId + "", "0");
                                else
                                    isFavoriteShop(data.nId + "", "0");
                            } else {
                                if (status == 0)
                                    isDelectFavoriteShop(MyShopInfo.nStoreId + "", "0");
                                else
                                    isDelectFavoriteShop(data.nId + "", "0");
                            }
                        } else {
                            startActivity(new Intent(FoodDetailActivity.this, LoginActivity.class));
                        }
                        break;

                    case 2:     //分享
                        Shared();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //收藏店铺
    private void isFavoriteShop(String dataId, String dataType) {
        // Adds the favorite. The flag becomes 1 on any successful HTTP status, then the body's
        // vcRes message is toasted, so the next popup offers 取消收藏.
        Call<ServerResponse> mCall = HttpUtils.getInstance().CollectShop(dataId, dataType);
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    isFavoriteStore = 1;
                    ToastUtils.showToast(FoodDetailActivity.this, response.body().getVcRes());
                }
            }
        });
    }


    //取消收藏店铺
    private void isDelectFavoriteShop(String dataId, String dataType) {
        // Mirrors isFavoriteShop: on a successful HTTP status the flag returns to 0 and the server
        // message is toasted.
        Call<ServerResponse> mCall = HttpUtils.getInstance().DeleteMeFavShop(dataId, dataType);
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    isFavoriteStore = 0;
                    ToastUtils.showToast(FoodDetailActivity.this, response.body().getVcRes());
                }
            }
        });
    }

    //点击领取优惠卷
    private void getCoupon(String vcCardNo, final int position) {
        // Requests the personal coupon for vcCardNo; position is the row in mGetOneShopInfo to
        // update. A failed HTTP status or an empty body ends silently, with no toast.
        Call<ServerResponse> mCall = HttpUtils.getInstance().getPersonalCard(vcCardNo);
        //发送请求
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (!response.isSuccessful() || response.body() == null)
                    return;
                // nRes == 1 marks a granted coupon; the row is then marked taken so it cannot be
                // requested again, while the server message is shown for every successful reply.
                if (response.body().getnRes() == 1) {
                    mGetOneShopInfo.get(position).nValid = 1;
                    mDetailDrawAdapter.notifyDataSetChanged();
                }
                ToastUtils.showToast(FoodDetailActivity.this, response.body().getVcRes());
            }
        });
    }

    //分享
    private void Shared() {
        // Configures the one-key share dialog with the store's name, its icon and a link built
        // from the store id, and the same link is used for the title, url and site url. The own
        // store uses vcLinkTel as the text and site name, while other stores use vcDetailInfo.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.addHiddenPlatform(QQ.NAME);
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        if (status == 0) {
            oks.setTitle(MyShopInfo.vcName);
            // titleUrl QQ和QQ空间跳转链接
            oks.setTitleUrl("http://share.example/community/appShare/share.do?storeId=" + MyShopInfo.nStoreId);
            // text是分享文本
            oks.setText(MyShopInfo.vcLinkTel);
            // 图片路径
            oks.setImageUrl(MyShopInfo.vcIcon);
            // url在微信、微博，Facebook等平台中使用
            oks.setUrl("http://share.example/community/appShare/share.do?storeId=" + MyShopInfo.nStoreId);
            // site是分享此内容的网站名称，仅在QQ空间使用
            oks.setSite(MyShopInfo.vcLinkTel);
            // siteUrl是分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl("http://share.example/community/appShare/share.do?storeId=" + MyShopInfo.nStoreId);
        } else {
            oks.setTitle(this.data.vcName);
            oks.setTitleUrl("http://share.example/community/appShare/share.do?storeId=" + this.data.nId);
            oks.setText(this.data.vcDetailInfo);
            oks.setImageUrl(this.data.vcIcon);
            oks.setUrl("http://share.example/community/appShare/share.do?storeId=" + this.data.nId);
            oks.setSite(this.data.vcDetailInfo);
            oks.setSiteUrl("http://share.example/community/appShare/share.do?storeId=" + this.data.nId);
        }
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Opens a confirm dialog only for a non-empty number. Confirming starts ACTION_DIAL, which
     * opens the dialer with the number filled in instead of placing the call, and cancel just
     * closes the dialog.
     */
    private void showCallDialog(final String vcLinkTel) {
        if (!vcLinkTel.equals("") && vcLinkTel != null)
            new SweetAlertDialog(this)
                    .setTitleText("拨打电话吗?")
                    .setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + vcLinkTel));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            })
                    .setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.cancel();
                }
            }).show();
    }

    //销毁
    @Override
    protected void onDestroy() {
        // Unregistering keeps the bus from holding or calling into this destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
