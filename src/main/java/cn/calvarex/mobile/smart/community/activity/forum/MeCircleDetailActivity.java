/*
 * Shows one forum circle: its icon, name and topic count, an optional list of pinned posts, and
 * two tabbed post lists inside a sticky layout, all wrapped by a pull-to-refresh frame. It talks
 * to its fragments only through EventBus Message events. It posts the circle id (code 100013) and
 * refresh requests (100015 or 100016), and onShowMessageEvent receives topic counts (100014,
 * 100017), pinned posts (100020) and reload requests (100019). PostType is set by whichever count
 * event came last and decides which refresh code a pull sends. Pinned data that arrives while the
 * layout reports it is stuck is held in mTopArticle and useType and drawn once that state clears.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.PublicshPostActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.FoodDetailVPAdapter;
import cn.calvarex.mobile.smart.community.adapter.forumadapter.TopPostAdapter;
import cn.calvarex.mobile.smart.community.fragment.forum.AllPostFragment;
import cn.calvarex.mobile.smart.community.fragment.forum.BoutiquePostFragment;
import cn.calvarex.mobile.smart.community.model.meCircleListInfo;
import cn.calvarex.mobile.smart.community.view.ViewPagerIndicator.ViewPagerIndicator;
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

public class MeCircleDetailActivity extends BaseActivity {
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
    @BindView(R.id.mecircle_detail_image)
    ImageView mecircleDetailImage;
    @BindView(R.id.mecircle_detail_name)
    TextView mecircleDetailName;
    @BindView(R.id.mecircle_detail_num)
    TextView mecircleDetailNum;
    @BindView(R.id.id_stickynavlayout_topview)
    LinearLayout idStickynavlayoutTopview;
    @BindView(R.id.id_stickynavlayout_indicator)
    ViewPagerIndicator mViewPagerIndicator;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.id_stick)
    StickyNavLayout stickyNavLayout;
    @BindView(R.id.mecircle_house_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.top_post_rv)
    RecyclerView top_post_rv;

    private List<Fragment> mFragmentList;
    private List<String> mDatum;
    private int PostType = 0;  //判断点击的标签 0 = 全部，1 = 精华
    private String tagTitle;
    private String tagIconPath;
    private String oId;
    private int useType; //使用者身份，为 1 时显示举报消息
    /**
     * Set when a later pinned-post event arrives while isMStick is true; cleared after the stick
     * listener draws the held list.
     */
    private boolean isTopDate = false;
    private boolean isMStick = false;
    /**
     * The first delivery (topIndex 1) is always drawn at once, whatever the stick state.
     */
    private int topIndex = 0;  //收到顶置帖子数据的次数
    /**
     * Latest pinned list, kept so the stick listener can draw it later with the matching useType.
     */
    private List<meCircleListInfo.TopArticleBean> mTopArticle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mecircledetail);
        ButterKnife.bind(this);
        // Registered before any request is posted, so replies handled in onShowMessageEvent are
        // not missed; undone in onDestroy.
        EventBus.getDefault().register(this);
        InitTitleData();
        InitViewPager();
        initRefulsh();

        stickyNavLayout.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void isStick(boolean isStick) {
                /*
                加载顶置数据 ： 1.判断是否有刷新数据，没有则不加载
                            2.判断当前页面是否滑动至顶部，不是则不加载
                            */
                isMStick = isStick;
                // Draws only when held data is pending and the layout is no longer stuck; clearing
                // the flag stops the same list being redrawn on every later stick change.
                if (isTopDate && !isMStick) {
                    InitTopPostData(mTopArticle, useType);
                    isTopDate = false;
                }
            }

            @Override
            public void scrollPercent(float percent) {

            }
        });
    }

    @OnClick({R.id.in_back, R.id.in_right_title,R.id.floatingActionButton})
    public void OnClick(View view) {
        // Each id listed in @OnClick reaches here through the binding class's listeners.
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.in_right_title:
                Intent beReportIntent = new Intent(MeCircleDetailActivity.this, BeReportPostActivity.class);
                beReportIntent.putExtra("circleId", oId);
                // Request code 1 is not checked on return; onActivityResult below switches on the
                // result code instead.
                startActivityForResult(beReportIntent, 1);
                break;
            case R.id.floatingActionButton:
                Intent  publicshPostIntent = new Intent(MeCircleDetailActivity.this,PublicshPostActivity.class);
                startActivity(publicshPostIntent);
                break;
        }
    }

    private void InitTitleData() {
        inCenterTitle.setText("全部帖子");
        Intent mIntent = getIntent();
        tagTitle = mIntent.getStringExtra("tagTitle");
        tagIconPath = mIntent.getStringExtra("tagIconPath");
        oId = mIntent.getStringExtra("oId");
        // Picasso shows R.mipmap.nopic when loading the icon path fails.
        Picasso.with(getApplicationContext()).load(tagIconPath).error(R.mipmap.nopic).into(mecircleDetailImage);
        mecircleDetailName.setText(tagTitle);
        // Posts the circle id as code 100013 after 500 ms on the main thread; EventBus delivers it
        // only to subscribers registered by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 100013;
                msg.obj = oId;
                EventBus.getDefault().post(msg);
            }
        },500);

    }

    private void InitViewPager() {
        mFragmentList = new ArrayList<Fragment>();
        // List order fixes the tab positions: index 0 is the all-posts fragment, index 1 the
        // boutique one, matching the labels added to mDatum below.
        mFragmentList.add(new AllPostFragment());
        mFragmentList.add(new BoutiquePostFragment());

        mViewPager.setAdapter(new FoodDetailVPAdapter(getSupportFragmentManager(), mFragmentList));

        mDatum = new ArrayList<>();
        mDatum.add("全部");
        mDatum.add("精华");
        mViewPagerIndicator.setTabDatum(mDatum);
        // The indicator starts on tab 0.
        mViewPagerIndicator.bindViewPager(mViewPager, 0);
    }
    private void initRefulsh(){
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {//下拉刷新
                // PostType 0 (last count event was 100014) sends 100015, and PostType 1 (after
                // 100017) sends 100016. The frame keeps refreshing until a count event calls
                // refreshComplete.
                if(PostType == 0){
                    Message msg = Message.obtain();
                    msg.what = 100015;

                    EventBus.getDefault().post(msg);
                }
               if(PostType == 1){
                    Message msg = Message.obtain();
                    msg.what = 100016;
                    EventBus.getDefault().post(msg);
                }

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the sticky layout is scrolled to its top; otherwise the
                // gesture scrolls content instead.
                return stickyNavLayout.getScrollY() == 0;//内容不滚动才刷新
            }
        });
        // The header moves 1/1.7 as far as the finger. A refresh needs a pull of 1.2 times the
        // header height and, with pull-to-refresh off, fires on release; the header stays shown
        // while refreshing.
        mPtrFrame.setResistance(1.7f); //设置系数
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
    }

    /**
     * Receives every EventBus Message, including the 100013, 100015 and 100016 events this
     * activity posts itself, which match no branch here and are ignored.
     */
    @Subscribe
    public void onShowMessageEvent(Message msg) {
        if (msg.what == 100020) {
            topIndex++;
            // msg.obj must hold the pinned list and arg1 the user type. Example: the first event
            // while stuck has topIndex 1 and is drawn now; a second while stuck has topIndex 2, so
            // it sets isTopDate and waits for the stick listener.
            mTopArticle = (List<meCircleListInfo.TopArticleBean>) msg.obj;
            useType = msg.arg1;
            if (!isMStick || topIndex == 1) {
                InitTopPostData((List<meCircleListInfo.TopArticleBean>) msg.obj, msg.arg1);
            } else {
                if (topIndex != 1) {
                    isTopDate = true;
                }
            }

        }
        if (msg.what == 100014) {
            PostType = 0;
            // The count comes in arg1, so 12 shows "12个话题"; this also ends any running pull
            // refresh.
            mecircleDetailNum.setText(msg.arg1 + "个话题");
            mPtrFrame.refreshComplete();
        }

        if (msg.what == 100017) {
            PostType = 1;
            mecircleDetailNum.setText(msg.arg1 + "个话题");
            mPtrFrame.refreshComplete();
        }
        if (msg.what == 100019) {  //刷新置顶数据
            // Reissues the same circle-id request as the first load, so the pinned list is fetched
            // again.
            Message message = Message.obtain();
            message.what = 100013;
            message.obj = oId;
            EventBus.getDefault().post(message);
        }
    }

    private void InitTopPostData(final List<meCircleListInfo.TopArticleBean> mTopArticBean, int userType) {
        // userType 1 reveals the report entry; other values leave its visibility as it was.
        if (userType == 1) {
            inRightTitle.setVisibility(View.VISIBLE);
            inRightTitle.setText("举报消息");
        }
        // A new layout manager and adapter on each call replace the previous pinned list entirely.
        mLayoutManage layoutManager = new mLayoutManage(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        top_post_rv.setLayoutManager(layoutManager);
        TopPostAdapter mAdapter = new TopPostAdapter(R.layout.item_top_post, mTopArticBean);
        top_post_rv.setAdapter(mAdapter);
        // Called after the adapter is set, so the sticky layout updates its top views with the new
        // list in place.
        stickyNavLayout.updateTopViews();


        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The link is built from the tapped item's oId in the list captured for this
                // adapter, so positions index that same list.
                String URL = "http://www.forum.example/community/app_bbs_circle/getArticleForId.do?articleId=" + mTopArticBean.get(position).oId;
                Intent WebIntent = new Intent(getApplicationContext(), mWebActivity.class);
                WebIntent.putExtra("vcJumpLink", URL);
                WebIntent.putExtra("vcTitle", "论坛");
                WebIntent.putExtra("articleId", mTopArticBean.get(position).oId);
                WebIntent.putExtra("dataType", mTopArticBean.get(position).articleType);
                startActivity( WebIntent );
            }

        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 1 with the isRush extra true posts 100013 again to reload pinned posts; other
        // result codes do nothing here.
        switch (resultCode){
            case 1:
                boolean isRush = data.getBooleanExtra("isRush",false);
                if(isRush == true){
                    Message msg = Message.obtain();
                    msg.what = 100013;
                    msg.obj = oId;

                    EventBus.getDefault().post(msg);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching this activity's
        // views.
        EventBus.getDefault().unregister(this);//onDestroy中取消注册
        super.onDestroy();
    }
}
