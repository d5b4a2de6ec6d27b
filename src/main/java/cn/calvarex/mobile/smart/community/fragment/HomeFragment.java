/*
 * Home screen of the community app. It loads one main-info payload for the area stored in
 * preferences and spreads it over a notice marquee, an advert slider, a five-column module grid,
 * six top service tiles and tabbed news pages. onCreate registers with EventBus and reads the
 * area, and onCreateView binds the views and shows the area name. onActivityCreated starts
 * loadData when an area id is set and wires pull-to-refresh. The response goes through initView,
 * which on the first load also opens the advert popup and builds the news tabs. The flags
 * isfirstload and isLode keep one-time work from repeating on later refreshes and area changes.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.BusLocationActivity;
import cn.calvarex.mobile.smart.community.activity.CouponActivity;
import cn.calvarex.mobile.smart.community.activity.FilmListActivity;
import cn.calvarex.mobile.smart.community.activity.GoodsWebActivity;
import cn.calvarex.mobile.smart.community.activity.HomeAdvertActivity;
import cn.calvarex.mobile.smart.community.activity.LivingPaymentActivity;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.MainMessageActivity;
import cn.calvarex.mobile.smart.community.activity.ModuleEditActivity;
import cn.calvarex.mobile.smart.community.activity.MoreNewsActivity;
import cn.calvarex.mobile.smart.community.activity.NewsWebActivity;
import cn.calvarex.mobile.smart.community.activity.PropertyActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.SelectPlaceActivity;
import cn.calvarex.mobile.smart.community.activity.TableActivity;
import cn.calvarex.mobile.smart.community.activity.convenience.ConvenienceActivity;
import cn.calvarex.mobile.smart.community.activity.convenience.ConvenienceNewsActivity;
import cn.calvarex.mobile.smart.community.activity.convenience.ConvenienceWebActivity;
import cn.calvarex.mobile.smart.community.activity.convenience.FarmProfilesActivity;
import cn.calvarex.mobile.smart.community.activity.convenience.PublicFeelingActivity;
import cn.calvarex.mobile.smart.community.activity.convenience.WorkProcessActivity;
import cn.calvarex.mobile.smart.community.adapter.TableAdapter;
import cn.calvarex.mobile.smart.community.adapter.base.BaseAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.HomeAdvertBean;
import cn.calvarex.mobile.smart.community.model.MainInfo;
import cn.calvarex.mobile.smart.community.model.eventbusbean.HomeMessageEvent;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.MyTextSliderView;
import cn.calvarex.mobile.smart.community.view.TextView.MarqueeTextView;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.alrovo.library.StickyNavLayout;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    //初始化与加载更多的标识
    private static final int TYPE_REFRESH = 1;
    //加载更多
    private static final int TYPE_LOADMORE = 2;
    //每页条数
    private static final int QUEUE_SIZE = 10;

    /**
     * Shows the titles of every message in the payload joined into one scrolling line; see
     * loadData.
     */
    @BindView(R.id.home_notice_txt)
    MarqueeTextView homeNoticeTxt;
    @BindView(R.id.status_bar_height)
    View statusBarHeight;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_select_area)
    LinearLayout mainSelectArea;//右上角切换小区
    @BindView(R.id.slider_layout)
    SliderLayout sliderLayout;
    @BindView(R.id.custom_indicator)
    PagerIndicator customIndicator;
    @BindView(R.id.ll_more)
    LinearLayout llmore;


    /**
     * The six label/icon/container triples below map in order to serveTop indices 0 to 5, both in
     * initTopServe and in onViewClicked.
     */
    @BindView(R.id.tv_serve_top_left)
    TextView tvServeTopLeft;
    @BindView(R.id.iv_serve_top_left)
    ImageView ivServeTopLeft;
    @BindView(R.id.ll_serve_top_left)
    LinearLayout llServeTopLeft;
    @BindView(R.id.tv_serve_top_right1)
    TextView tvServeTopRight1;
    @BindView(R.id.iv_serve_top_right1)
    ImageView ivServeTopRight1;
    @BindView(R.id.ll_serve_top_right1)
    LinearLayout llServeTopRight1;
    @BindView(R.id.tv_serve_top_right2)
    TextView tvServeTopRight2;
    @BindView(R.id.iv_serve_top_right2)
    ImageView ivServeTopRight2;
    @BindView(R.id.ll_serve_top_right2)
    LinearLayout llServeTopRight2;
    @BindView(R.id.tv_serve_top_right3)
    TextView tvServeTopRight3;
    @BindView(R.id.iv_serve_top_right3)
    ImageView ivServeTopRight3;
    @BindView(R.id.ll_serve_top_right3)
    LinearLayout llServeTopRight3;
    @BindView(R.id.tv_serve_top_right4)
    TextView tvServeTopRight4;
    @BindView(R.id.iv_serve_top_right4)
    ImageView ivServeTopRight4;
    @BindView(R.id.ll_serve_top_right4)
    LinearLayout llServeTopRight4;
    @BindView(R.id.tv_serve_top_right5)
    TextView tvServeTopRight5;
    @BindView(R.id.iv_serve_top_right5)
    ImageView ivServeTopRight5;
    @BindView(R.id.ll_serve_top_right5)
    LinearLayout llServeTopRight5;
    @BindView(R.id.ll_tv_serve_top_more)
    LinearLayout llTvServeTopMore;
    @BindView(R.id.tv_serve_top_more)
    TextView tvServeTopMore;
    /**
     * Module grid filled by showTableLayout with five columns.
     */
    @BindView(R.id.re_table)
    RecyclerView reTable;
    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;

    @BindView(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Hidden during the first load and shown on a successful response; its scrollY of 0 is the
     * only state in which pull-to-refresh may start.
     */
    @BindView(R.id.id_stick)
    StickyNavLayout idStick;

    @BindView(R.id.id_stickynavlayout_topview)
    LinearLayout idStickynavlayoutTopview;

    @BindView(R.id.id_stickynavlayout_indicator)
    LinearLayout idStickynavlayoutIndicator;

    @BindView(R.id.ll_serve_top)
    LinearLayout llServeTop;
    /**
     * 逻辑数据
     */
    //页码
    private int page = 1;
    /**
     * Host activity, set in onCreateView and used for intents, image loaders and adapters
     * afterwards.
     */
    private Context mContext;
    //存放table数据
    private List<MainInfo.ObjectBean.ModuleBean> Tablemodule;
    /**
     * Rebuilt on every initView; the reflush_table event updates whichever instance is current.
     */
    private TableAdapter adapter;
    /**
     * Set once the slider receives its first slide, so later responses do not add the same adverts
     * again; an empty advertise list leaves it false and the next response tries again.
     */
    private boolean isLode;
    private AreaInfo.ObjectsBean areaInfo;
    /**
     * True until a response arrives while the fragment is attached; it gates the loading dialog,
     * hiding idStick, the advert popup and building the news pager.
     */
    private boolean isfirstload = true;
    /**
     * Last payload, read by OnItemClick; it stays null until the first successful response, and
     * OnItemClick returns early in that case.
     */
    private MainInfo.ObjectBean mObjectBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events reach this fragment for its whole
        // lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
        // onCreateView and onActivityCreated call methods on areaInfo without a check, so a stored
        // area object is needed before this fragment starts.
        areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);

    }

    @OnClick({R.id.main_select_area, R.id.home_notice_txt_rl})
    public void onClick(View view) {
        // Switching area and opening the message list are both handled in other activities; a
        // chosen area comes back through the selectArea event.
        switch (view.getId()) {
            case R.id.main_select_area:
                startActivity(new Intent(getActivity(), SelectPlaceActivity.class));
                break;
            case R.id.home_notice_txt_rl:
                startActivity(new Intent(getActivity(), MainMessageActivity.class));
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View mHomeView = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, mHomeView);
        initImmersionBar(statusBarHeight);
        mainTitle.setText(areaInfo.getVcArea());


        return mHomeView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An id of 0 means no area is chosen yet, so nothing loads until a selectArea event
        // arrives; pull-to-refresh is set up either way.
        if (areaInfo.getNId() != 0) {
            loadData();
        }
        initRefulsh();

    }

    /**
     * 加载广告位数据
     */
    private void initDiaLogDada() {
        // Shows the dialog, then fetches the first advert; only a non-null body with nRes equal to
        // 1 opens HomeAdvertActivity, carrying the bean as the homeAdvertBean extra.
        DialogShow.showRoundProcessDialog(getActivity());
        HttpUtils.getInstance().getFirstAdvert().enqueue(new Callback<HomeAdvertBean>() {
            @Override
            public void onResponse(Call<HomeAdvertBean> call, Response<HomeAdvertBean> response) {
                // Closed before the success check, so the dialog goes away on failed responses
                // too.
                DialogShow.closeDialog();
                super.onResponse(call, response);
                if (issuccess) {
                    HomeAdvertBean homeAdvertBean = response.body();
                    if (homeAdvertBean != null && homeAdvertBean.getnRes() == 1) {
                        Intent intent = new Intent(getContext(), HomeAdvertActivity.class);
                        intent.putExtra("homeAdvertBean", homeAdvertBean);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // On the first load the sticky layout stays invisible behind a progress dialog, which
        // initView closes.
        if (isfirstload) {
            idStick.setVisibility(View.INVISIBLE);
            DialogShow.showRoundProcessDialog(mContext);
        }
        // Requests the given page of size QUEUE_SIZE for the current area id; a later area change
        // reuses this method with the new id.
        Call<MainInfo> mainInfo = HttpUtils.getInstance().getMainInfo(page, QUEUE_SIZE, areaInfo.getNId());
        Callback<MainInfo> callback = new Callback<MainInfo>() {
            @Override
            public void onResponse(Call<MainInfo> call, Response<MainInfo> response) {
                super.onResponse(call, response);
                if (issuccess) {
                    idStick.setVisibility(View.VISIBLE);
                    mObjectBean = response.body().getObject();
                    // Each title is followed by five spaces, so titles A and B become "A     B
                    // " in the marquee.
                    StringBuilder message = new StringBuilder();
                    for (int i = 0; i < response.body().getObject().message.size(); i++) {
                        message.append(response.body().getObject().message.get(i).vcTitle + "     ");
                    }
                    homeNoticeTxt.setText(message.toString());
                    // If the fragment is detached when the response lands, the marquee is still
                    // set but the rest is skipped and isfirstload stays true.
                    if (getActivity() != null) {
                        initView(response.body().getObject());
                        if (isfirstload) {
                            // Runs before isfirstload is cleared, so the advert popup appears only
                            // after the first attached response.
                            initDiaLogDada();
                        }
                        isfirstload = false;
                    }
                }
            }

        };
        mainInfo.enqueue(callback);
    }

    /**
     * Configures pull-to-refresh on mPtrFrame; a refresh simply calls loadData again with the same
     * page and area.
     */
    private void initRefulsh() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
                // Called right after enqueueing the request, so the header closes without waiting
                // for the response.
                mPtrFrame.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Blocks the pull gesture unless the sticky layout is scrolled to its top, so
                // pulling down inside scrolled content scrolls instead of refreshing.
                return idStick.getScrollY() == 0;
            }
        });
        // Pull resistance 1.7, refresh threshold 1.2 times the header height, and close animations
        // of 200 ms and 1000 ms.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With this false the refresh starts on release past the threshold rather than while still
        // pulling; the header stays shown during the refresh.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

    }

    /**
     * Fills every section from one payload; on the first load it also closes the dialog opened by
     * loadData.
     */
    private void initView(MainInfo.ObjectBean objectBean) {
        DialogShow.closeDialog();
        //广告
        if (!isLode) {
            for (final MainInfo.ObjectBean.AdvertiseBean bean : objectBean.advertise) {
                MyTextSliderView sliderView = new MyTextSliderView(mContext);
                sliderView.image(bean.vcIconUrl);
                sliderView.description(bean.vcTitle);
                // Set inside the loop, so it turns true only when at least one advert exists.
                isLode = true;
                sliderLayout.addSlider(sliderView);
                sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                // bean is a fresh final variable on each pass, so each slide opens its own
                // advert's link and icon under a fixed title.
                sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {

                        Intent intent = new Intent(mContext, NewsWebActivity.class);
                        intent.putExtra("vcTitle","新闻");
                        intent.putExtra("vcJumpLink",bean.vcJumpLink);
                        intent.putExtra("vcIconUrl",bean.vcIconUrl);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
        // Must be assigned before handleModuleData, which reads Tablemodule as the server list.
        Tablemodule = objectBean.module;
        //判断一下是否第一次下载,如果是第一次的话就直接显示全部的moudle，如果不是的话就显示local里的moudle
        List<MainInfo.ObjectBean.ModuleBean> moduleBeen = handleModuleData();
        showTableLayout(moduleBeen);


        //显示服务数据
        initTopServe(objectBean.serveTop);
        // Still true on the first call because loadData clears the flag only after initView
        // returns, so news tabs are built once and are not replaced on refresh or area change.
        if (isfirstload) {
            initViewPager(objectBean.news);
        }
    }

    /**
     * 处理模块数据
     */
    private List<MainInfo.ObjectBean.ModuleBean> handleModuleData() {
        List<MainInfo.ObjectBean.ModuleBean> localModules = preferencesUtil.getList("localModules" + areaInfo.getNId(), MainInfo.ObjectBean.ModuleBean.class);
        List<MainInfo.ObjectBean.ModuleBean> list;
        if (localModules != null) {
            for (MainInfo.ObjectBean.ModuleBean bean :
                    Tablemodule) {
                // Resets the flag on every server bean so only those matched below end up marked
                // as local.
                bean.setLocaled(false);
            }
            Iterator<MainInfo.ObjectBean.ModuleBean> itLocal =
                    localModules.iterator();
            Iterator<MainInfo.ObjectBean.ModuleBean> itTableMudule =
                    Tablemodule.iterator();
            list = new ArrayList<MainInfo.ObjectBean.ModuleBean>();
            while (itLocal.hasNext()) {
                MainInfo.ObjectBean.ModuleBean localModuleBean = itLocal.next();
                boolean isExist = false;
                for (MainInfo.ObjectBean.ModuleBean newModuleBean : Tablemodule) {
                    // Matching is by module id, and the server bean is added, not the saved copy,
                    // so the grid shows current server data in the saved order.
                    if (localModuleBean.nModuleId == newModuleBean.nModuleId) {
                        isExist = true;
                        list.add(newModuleBean);
                        newModuleBean.setLocaled(true);
                        break;
                    }
                }
                if (!isExist) {
                    // Drops the stale entry from the saved list being walked; the list written
                    // back is the separately built list.
                    itLocal.remove();
                }
            }
            // Shadows the field and re-reads the area from preferences for the save key.
            AreaInfo.ObjectsBean areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
            preferencesUtil.putList("localModules" + areaInfo.getNId(), list);
            // When no saved module survives, the full server list is shown, though the empty list
            // has already been saved.
            if (list.size() != 0) {
            } else {
                list = Tablemodule;
            }
        } else {
            list = Tablemodule;
        }
        return list;
    }

    /**
     * 加载顶部服务数据
     */
    private void initTopServe(List<MainInfo.ObjectBean.ServeTopBean> serveTop) {
        tvServeTopLeft.setText(serveTop.get(0).vcModule);
        Glide.with(mContext).load(serveTop.get(0).vcIconUrl).apply(new RequestOptions().fitCenter()).into(ivServeTopLeft);

        tvServeTopRight1.setText(serveTop.get(1).vcModule);
        Picasso.with(mContext).load(serveTop.get(1).vcIconUrl).resize(60, 60).centerCrop().into(ivServeTopRight1);
        tvServeTopRight2.setText(serveTop.get(2).vcModule);
        Picasso.with(mContext).load(serveTop.get(2).vcIconUrl).resize(60, 60).centerCrop().into(ivServeTopRight2);
        tvServeTopRight3.setText(serveTop.get(3).vcModule);
        Picasso.with(mContext).load(serveTop.get(3).vcIconUrl).resize(60, 60).centerCrop().into(ivServeTopRight3);
        tvServeTopRight4.setText(serveTop.get(4).vcModule);
        Picasso.with(mContext).load(serveTop.get(4).vcIconUrl).resize(60, 60).centerCrop().into(ivServeTopRight4);
        tvServeTopRight5.setText(serveTop.get(5).vcModule);
        Picasso.with(mContext).load(serveTop.get(5).vcIconUrl).resize(60, 60).centerCrop().into(ivServeTopRight5);
    }

    /**
     * Builds one NewsFragment per news class, in server order, with the class name as its type and
     * tab title; the two lists stay index-aligned for NewsPagerAdapter.
     */
    private void initViewPager(List<MainInfo.ObjectBean.NewsBean> news) {
        List<String> newsClasses = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        for (MainInfo.ObjectBean.NewsBean newsBean : news) {
            newsClasses.add(newsBean.vcClass);
            NewsFragment newsFragment = new NewsFragment();
            newsFragment.setData(newsBean.areaNews);
            newsFragment.setType(newsBean.vcClass);
            fragmentList.add(newsFragment);
        }
        //初始化viewpager数据
        NewsPagerAdapter pagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), fragmentList, newsClasses);
        idStickynavlayoutViewpager.setAdapter(pagerAdapter);
        // Creates tabs from the adapter's page titles and keeps the tab selection and the pager in
        // step.
        tbLayout.setupWithViewPager(idStickynavlayoutViewpager);
    }

    /**
     * Binds the module grid; the last adapter position opens module editing and every other
     * position dispatches on the module id.
     */
    private void showTableLayout(List<MainInfo.ObjectBean.ModuleBean> module) {
        adapter = new TableAdapter(mContext, module);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == adapter.getItemCount() - 1) {
                    Intent intent = new Intent(mContext, ModuleEditActivity.class);
                    // Sends the full server list, not the ordered one shown, so the editor can
                    // offer modules that are not currently listed.
                    intent.putExtra("modules", (Serializable) Tablemodule);
                    mContext.startActivity(intent);
                } else {
                    MainInfo.ObjectBean.ModuleBean moduleBean = adapter.getDatas().get(position);
                    final int nModuleId = adapter.getDatas().get(position).nModuleId;
                    // Ids 17, 20, 1 and 19 get special screens; any other id opens TableActivity
                    // with the module bean in a bundle under moduleInfo.
                    if (nModuleId == 17) {
                        mContext.startActivity(new Intent(mContext, CouponActivity.class));
                    } else if (nModuleId == 20) {
                        ToastUtils.showToast(getContext(), "暂未开通，敬请期待");
                    } else if (nModuleId == 1) {
                        mContext.startActivity(new Intent(getActivity(), LivingPaymentActivity.class));
                    } else if (nModuleId == 19) {
                        // For module 19, function type 1 opens the web page directly, type 2 needs
                        // login first, and any other type falls back to TableActivity.
                        if (moduleBean.nFunctionType == 1) {
                            Intent intent = new Intent(getActivity(), GoodsWebActivity.class);
                            intent.putExtra("vcJumpLink", moduleBean.vcJumpLink);
                            intent.putExtra("vcTitle", moduleBean.vcModuleName);
                            startActivity(intent);
                        } else if (moduleBean.nFunctionType == 2) {
                            if (!App.LoginState) {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            } else {
                                Intent intent = new Intent(getActivity(), GoodsWebActivity.class);
                                intent.putExtra("vcJumpLink", moduleBean.vcJumpLink);
                                intent.putExtra("vcTitle", moduleBean.vcModuleName);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(mContext, TableActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("moduleInfo", adapter.getDatas().get(position));
                            intent.putExtra("bundle", bundle);
                            mContext.startActivity(intent);

                        }

                    } else {
                        Intent intent = new Intent(mContext, TableActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("moduleInfo", adapter.getDatas().get(position));
                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // Five modules per row.
        reTable.setLayoutManager(new GridLayoutManager(mContext, 5));
        reTable.setAdapter(adapter);
    }


    /**
     * Delivered on the main thread, so views may be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowMessageEvent(HomeMessageEvent messageEvent) {
        // A new area reloads everything, but after the first load the slider and news tabs are
        // kept because isLode is set and isfirstload is false.
        if (messageEvent.getmMainMsg().equals("selectArea")) {
            areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
            mainTitle.setText(areaInfo.getVcArea());
            loadData();
        } else if (messageEvent.getmMainMsg().equals("reflush_table")) {
            List<MainInfo.ObjectBean.ModuleBean> moduleBeen = handleModuleData();
            adapter.setDatas(moduleBeen);
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The six top tiles pass their serveTop index to OnItemClick; the two more entries open full
     * lists.
     */
    @OnClick({R.id.ll_serve_top_left, R.id.ll_serve_top_right1, R.id.ll_serve_top_right2, R.id.ll_serve_top_right3, R.id.ll_serve_top_right4, R.id.ll_serve_top_right5, R.id.ll_tv_serve_top_more, R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //顶部服务
            case R.id.ll_serve_top_left:
                OnItemClick(0);
                break;
            case R.id.ll_serve_top_right1:
                OnItemClick(1);
                break;
            case R.id.ll_serve_top_right2:
                OnItemClick(2);
                break;
            case R.id.ll_serve_top_right3:
                OnItemClick(3);
                break;
            case R.id.ll_serve_top_right4:
                OnItemClick(4);
                break;
            case R.id.ll_serve_top_right5:
                OnItemClick(5);
                break;
            case R.id.ll_tv_serve_top_more:
                getActivity().startActivity(new Intent(getActivity(), ConvenienceActivity.class));
                break;
            //更多
            case R.id.ll_more:
                getActivity().startActivity(new Intent(getActivity(), MoreNewsActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * Dispatches a top tile by its nHtml code from the last payload: 0 news list, 1 web page, 2 to
     * 4 fixed screens, 5 and 6 login-gated screens, 7 property; other codes do nothing.
     */
    private void OnItemClick(int Index) {
        if (mObjectBean == null) {
            return;
        }
        int nHtml = mObjectBean.serveTop.get(Index).nHtml;
        switch (nHtml) {
            //新闻
            case 0:
                Intent mIntentNews = new Intent(getActivity(), ConvenienceNewsActivity.class);
                mIntentNews.putExtra("title", mObjectBean.serveTop.get(Index).vcModule);
                // The service id is sent as a String under nid, not as a number.
                mIntentNews.putExtra("nid", String.valueOf(mObjectBean.serveTop.get(Index).nserviceId));
                startActivity(mIntentNews);
                break;
            //加载WEB页面
            case 1:
                Intent mIntent = new Intent(getActivity(), ConvenienceWebActivity.class);
                mIntent.putExtra("title", mObjectBean.serveTop.get(Index).vcModule);
                // The link extra key here is VcJumpLink, with a capital V, unlike the slider and
                // module intents.
                mIntent.putExtra("VcJumpLink", mObjectBean.serveTop.get(Index).vcJumpLink);
                startActivity(mIntent);
                break;
            case 2:
                startActivity(new Intent(getActivity(), PublicFeelingActivity.class));
                break;
            case 3:
                startActivity(new Intent(getActivity(), WorkProcessActivity.class));
                break;
            case 4:
                startActivity(new Intent(getActivity(), FarmProfilesActivity.class));
                break;
            case 5:
                //电影
                if (App.LoginState) {
                    startActivity(new Intent(getActivity(), FilmListActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case 6:
                //公交位置
                if (App.LoginState) {
                    startActivity(new Intent(getActivity(), BusLocationActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case 7:
                //物业
                Intent intent = new Intent(getActivity(), PropertyActivity.class);
                startActivity(intent);
                break;
            default:break;
        }
    }

    /**
     * Pager over the fragments built in initViewPager; titles are looked up by the same index, so
     * the title list must be at least as long as the fragment list.
     */
    class NewsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> list_fragment;
        private final List<String> list_Title;

        public NewsPagerAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return list_Title.get(position);
        }
    }
}
