/*
 * Shows the signed-in user's profile page (nickname, balance, unread-push badge, avatar, and the
 * counts of collections, follows, posts and points) and routes clicks to the related screens. Each
 * refresh starts in InitUserInfo, which fills the profile and then calls getCollectionList. That
 * opens a progress dialog and starts InitAttentionList and getPostList side by side, and
 * getPostList then calls getTotalDetail, which closes the dialog. A refresh runs from onResume
 * while the fragment is not hidden, and whenever an EventBus Message with what 100012 or 100021
 * arrives. userInfo, userId and nSubAreaId are filled by that chain and read later by the click
 * handler.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.ApplyShop;
import cn.calvarex.mobile.smart.community.activity.AttentionActivity;
import cn.calvarex.mobile.smart.community.activity.CustomScanActivity;
import cn.calvarex.mobile.smart.community.activity.IntegralActivity;
import cn.calvarex.mobile.smart.community.activity.MineCollection;
import cn.calvarex.mobile.smart.community.activity.MineInfoActivity;
import cn.calvarex.mobile.smart.community.activity.MinePost;
import cn.calvarex.mobile.smart.community.activity.MyApplyShopActivity;
import cn.calvarex.mobile.smart.community.activity.MyCouponActicity;
import cn.calvarex.mobile.smart.community.activity.MySecondGoodsActivity;
import cn.calvarex.mobile.smart.community.activity.MyShopCollectActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.SettingActivity;
import cn.calvarex.mobile.smart.community.activity.WebActivity;
import cn.calvarex.mobile.smart.community.activity.convenience.ConvenienceWebActivity;
import cn.calvarex.mobile.smart.community.activity.message.MyMessageActivity;
import cn.calvarex.mobile.smart.community.activity.property.AreasManagementActivity;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.CollectionListInfo;
import cn.calvarex.mobile.smart.community.model.GetTotalDetailInfo;
import cn.calvarex.mobile.smart.community.model.MinePostInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.UserInfo;
import cn.calvarex.mobile.smart.community.model.eventbusbean.MainMessageEvent;
import cn.calvarex.mobile.smart.community.model.getFollowListInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.CircleTransform;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.google.zxing.integration.android.IntentIntegrator;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 *   首页 - 内部 - 我的
 */

public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_face)
    RoundedImageView  faceImage;            //头像

    @BindView(R.id.mine_nick_name)
    TextView  nickNameText;               //昵称

    @BindView(R.id.mine_remaining_sum)
    TextView  mineRemainingSum;          //余额

    @BindView(R.id.mine_collection_txt)
    TextView mineCollectionTxt;          //收藏个数

    @BindView(R.id.mine_post_num)
    TextView  minePostNum;               //发帖数量

    @BindView(R.id.mine_total_integral)
    TextView  mineTotalIntegral;         //累计积分

    @BindView(R.id.mine_attention_count)
    TextView  mineAttentionCount;        //关注个数

    @BindView(R.id.nPushNoRead)
    TextView  nPushNoRead;

    @BindView(R.id.mine_post)
    LinearLayout minePost;

    @BindView(R.id.ll_scan)
    LinearLayout llScan;

    /**
     * Created in initImmersionBar from onCreateView, applied again each time the fragment is
     * shown, and released in onDestroy.
     */
    private ImmersionBar mImmersionBar;

    /**
     * Stays null until the first user-info response, so the settings and avatar clicks, which pass
     * it on as an extra, do nothing before then.
     */
    private UserInfo.ObjectBean userInfo;//用户信息

    /**
     * Stays -1 until user info arrives; the post-count request and the my-posts screen both
     * receive whatever value it holds at that moment.
     */
    private int userId = -1;//用户ID

    /**
     * Zero until user info arrives; it is passed to the message screen as the nSubAreaId extra.
     */
    private int nSubAreaId;//二级地域id

    private int PushNoReadCount;

    /**
     * Holds the negation of the last onHiddenChanged flag, so it is true while the fragment is
     * shown; it starts true so the first onResume loads data.
     */
    private boolean isHidden = true;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View mMineView = inflater.inflate(R.layout.fragment_mine, container, false);

        ButterKnife.bind(this,mMineView);
        // Registration here is paired with the unregister in onDestroy; between the two,
        // onShowMessageEvent can trigger a reload.
        EventBus.getDefault().register(this);

        initImmersionBar();
        return mMineView;
    }



    /**
     * 获取用户信息
     */

    private void InitUserInfo(){

        // Requests the profile for the area id held by VillageInfo; the whole counter chain below
        // runs only when the response has a body with an object, so a null body or object leaves
        // every view as it was.
        HttpUtils.getInstance().getUserInfo(VillageInfo.getAreaId(getActivity())).enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {

                if (response.body() == null || response.body().getObject() == null) {
                    return;
                }

                userInfo = response.body().getObject();

                nickNameText.setText(userInfo.getNickname());
                // userId is stored before getCollectionList runs, so the post-count request
                // further down the chain uses the freshly loaded id rather than -1.
                userId = userInfo.getUserId();

                nSubAreaId = userInfo.getnSubAreaId();

                // 余额
                mineRemainingSum.setText(userInfo.getmBlance() + "元");
                // A positive count shows the badge and posts a show_no_read MainMessageEvent
                // carrying the count; zero or less hides the badge and posts nothing. For example,
                // 3 shows "3", while 0 leaves the badge gone.
                PushNoReadCount = userInfo.getnPushNoRead();

                if (PushNoReadCount > 0){
                    nPushNoRead.setVisibility(View.VISIBLE);
                    nPushNoRead.setText(PushNoReadCount+"");
                    EventBus.getDefault().post(new MainMessageEvent("show_no_read",PushNoReadCount));
                }
                else{
                    nPushNoRead.setVisibility(View.GONE);
                    nPushNoRead.setText(PushNoReadCount + "");
                }

                // Both branches go through Picasso with the usernopic error drawable and a
                // CircleTransform; with an empty head URL a fixed non-URL string is loaded
                // instead, so what appears comes from the error drawable.
                if (!userInfo.getHeadUrl().isEmpty()) {
                    Picasso.with(getContext()).load(userInfo.getHeadUrl())
                            .error(R.mipmap.usernopic)
                            .transform(new CircleTransform())
                            .into(faceImage);
                }else {
                    Picasso.with(getContext()).load("error")
                            .error(R.mipmap.usernopic)
                            .transform(new CircleTransform())
                            .into(faceImage);
                }

                // The counter chain starts only after the profile fields above are stored.
                getCollectionList();

            }
        });

    }


    /**
     * The listed ids bind the clickable rows to this single handler, which then branches on
     * view.getId().
     */
    @OnClick({2131755761, 2131755759, 2131755760, 2131755775, 2131755768, 2131755772, 2131755779, 2131755777,
            2131755788, 2131755782, 2131755770, 2131755780, 2131755766, 2131755764, 2131755784, 2131755778, 2131755789,
            2131755790, 2131755785})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.mine_setting:                      //设置
                if (userInfo != null){
                    Intent intent = new Intent(getActivity(),SettingActivity.class);
                    intent.putExtra("userInfo",userInfo);
                    startActivity(intent);
                }
                break;
            case R.id.mine_face:
                if (userInfo != null){
                    Intent intent = new Intent(getActivity(), MineInfoActivity.class);
                    intent.putExtra("userInfo",userInfo);
                    startActivity(intent);
                }
                break;
            case R.id.sign_in_tv:                       //签到
                SignIn();
                break;
            case R.id.mine_attention:                    //关注
                getActivity().startActivity(new Intent(getActivity(), AttentionActivity.class));
                break;
            case R.id.mine_collection:                  //收藏
                getActivity().startActivity(new Intent(getActivity(), MineCollection.class));
                break;
            case R.id.mine_integral:                     //我的积分
                getActivity().startActivity(new Intent(getActivity(), IntegralActivity.class));
                break;
            case R.id.mine_post:                        //我的帖子
                Intent minePostIntent = new Intent(getActivity(), MinePost.class);
                // userId may still be -1 here if the profile has not loaded yet.
                minePostIntent.putExtra("userId", userId);
                getActivity().startActivity(minePostIntent);
                break;
            case R.id.cv_coupon:                      //优惠券
                getContext().startActivity(new Intent(getContext(), MyCouponActicity.class));
                break;
            case R.id.mine_my_shop:                    //我的店铺
                getActivity().startActivity(new Intent(getActivity(), MyApplyShopActivity.class));
                break;
            case R.id.mine_my_shop_collect:           //店铺收藏
                getActivity().startActivity(new Intent(getActivity(), MyShopCollectActivity.class));
                break;
            case R.id.applyShop:                          //申请开店
                getActivity().startActivity(new Intent(getActivity(), ApplyShop.class));
                break;
            case R.id.ll_scan:                          //点击扫码
                                                         customScan();
                break;
            case R.id.My_Notice:                         //我的消息
                Intent myMessageIntent = new Intent(getActivity(), MyMessageActivity.class);
                myMessageIntent.putExtra("nSubAreaId",nSubAreaId);
                startActivity(myMessageIntent);
                break;
            case R.id.my_second_goods:                     //二手商品
                getActivity().startActivity(new Intent(getActivity(),MySecondGoodsActivity.class));
                break;
            case R.id.mine_consumption:                       //消费记录
                // The consumption and feedback pages open in ConvenienceWebActivity with title and
                // VcJumpLink extras, while the about page below uses WebActivity with vcJumpLink
                // and vcTitle keys instead.
                Intent payHistory = new Intent(getActivity(),ConvenienceWebActivity.class);
                payHistory.putExtra("title","消费记录");
                payHistory.putExtra("VcJumpLink", "http://www.community.example/app/appPayHistory/payHistoryH5.do");
                startActivity(payHistory);
                break;
            case R.id.mine_village:                        //切换小区
                getActivity().startActivity(new Intent(getActivity(),AreasManagementActivity.class));
                break;
            case R.id.mine_complaints:                      //问题反馈
                Intent complaintsIntent = new Intent(getActivity(),ConvenienceWebActivity.class);
                complaintsIntent.putExtra("title","问题反馈");
                complaintsIntent.putExtra("VcJumpLink", "http://www.community.example/app/appFeedBack/feedBackHtml.do");
                // Only the feedback page sends titleIndex, set to 1.
                complaintsIntent.putExtra("titleIndex",1);
                startActivity(complaintsIntent);
                break;
            case R.id.mine_aboutus:                   //关于我们
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("vcJumpLink", "http://www.community.example/app/views/aboutUS.jsp");
                intent.putExtra("vcTitle","关于我们");
                startActivity(intent);
                break;

        }
    }


    @Subscribe
    public void onShowMessageEvent(Message msg){
        // Message codes 100012 and 100021 both rerun the full reload; any other what value is
        // ignored.
        if (msg.what == 100012){
            InitUserInfo();
        }
        if (msg.what == 100021){
            InitUserInfo();
        }
    }

    /**
     * 扫描二维码
     */

    public void customScan() {

        // The integrator is built on the host activity, so the result from CustomScanActivity is
        // delivered to that activity's onActivityResult rather than to this fragment.
        IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setPrompt("将二维码/条码放入框内，即可自动扫描")//写那句提示的话
                .setOrientationLocked(false)
                .setCaptureActivity(CustomScanActivity.class)
                .initiateScan();
    }


    /**
     * 获取收藏列表
     */

    public void getCollectionList (){

        // The dialog opened here stays up across the attention, post and points requests and is
        // closed only in getTotalDetail's response.
        DialogShow.showRoundProcessDialog(getActivity());

        Call<CollectionListInfo> mCall = HttpUtils.getInstance().getCollection();

        mCall.enqueue(new Callback<CollectionListInfo>() {
            @Override
            public void onResponse(Call<CollectionListInfo> call, Response<CollectionListInfo> response) {
                super.onResponse(call, response);

                // The collection count shown is the size of the returned objects list.
                mineCollectionTxt.setText(response.body().objects.size() + "");

                // The attention and post requests start together; only the post branch goes on to
                // the points request.
                InitAttentionList();
                getPostList();
            }
        });

    }

    /**
     * 获取关注列表
     */

    private void InitAttentionList(){

        Call<getFollowListInfo> mCall = HttpUtils.getInstance().getFollowList();
        mCall.enqueue(new Callback<getFollowListInfo>() {
            @Override
            public void onResponse(Call<getFollowListInfo> call, Response<getFollowListInfo> response) {
                super.onResponse(call, response);
                mineAttentionCount.setText(response.body().objects.size() + "");
            }
        });
    }

    /**
     * 获取数量
     */

    public void getPostList(){
        // Only articleCount is read from this response; the posts it carries are not used here.
        Call<MinePostInfo> mCall = HttpUtils.getInstance().mePost(1,1,String.valueOf(userId));
        mCall.enqueue(new Callback<MinePostInfo>() {
            @Override
            public void onResponse(Call<MinePostInfo> call, Response<MinePostInfo> response) {
                super.onResponse(call, response);
                minePostNum.setText(response.body().articleCount + "");
                // Points are fetched after the post count, so the dialog close in getTotalDetail
                // ends the chain.
                getTotalDetail();
            }
        });
    }

    /**
     * Fills the cumulative points and closes the progress dialog; it is the last step of the
     * profile chain and also runs after a successful sign-in.
     */
    public void getTotalDetail(){
        Call<GetTotalDetailInfo> mCall = HttpUtils.getInstance().getTotalDetail("1");
        mCall.enqueue(new Callback<GetTotalDetailInfo>() {
            @Override
            public void onResponse(Call<GetTotalDetailInfo> call, Response<GetTotalDetailInfo> response) {
                super.onResponse(call, response);
                mineTotalIntegral.setText(response.body().object.total.total + "");

                DialogShow.closeDialog();

            }
        });
    }

    /**
     * Sends the sign-in request under a progress dialog. An nRes of 1 shows the server's vcRes
     * text and refreshes points through getTotalDetail, which also closes the dialog; any other
     * nRes closes the dialog directly and shows the already-signed-in toast.
     */
    private void SignIn(){

        DialogShow.showRoundProcessDialog(getActivity());

        Call<ServerResponse> mCall = HttpUtils.getInstance().SingIn();
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (response.body().getnRes() == 1) {
                    getTotalDetail();
                    ToastUtils.showCenterToast(getActivity(), response.body().getVcRes(), 3000);
                }
                else{
                    DialogShow.closeDialog();
                    ToastUtils.showCenterToast(getActivity(), "已签到", 3000);
                }

            }
        });
    }


    @Override
    public void onResume() {

        // Reloads only while the fragment is not hidden; the call comes before super.onResume, so
        // the request is queued before the base class resumes.
        if (isHidden){
            InitUserInfo();
        }

        super.onResume();
    }

    /**
     * Builds the bar configuration once; onHiddenChanged reruns init on the same instance each
     * time the fragment reappears.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stores the inverse, so isHidden ends up true when the fragment is shown; showing it
        // again reapplies the bar but does not reload data, which is left to onResume and the
        // EventBus messages.
        isHidden = !hidden;
        if(!hidden && mImmersionBar!=null){
            mImmersionBar.init();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the subscription made in onCreateView and releases the bar before the base
        // teardown.
        EventBus.getDefault().unregister(this);
        if(mImmersionBar!=null){
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }

}
