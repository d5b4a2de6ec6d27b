/*
 * Shows a list of items for one module under a three-tab drop-down menu (category, sub-area, sort
 * order), and swaps the list fragment whenever a filter changes. onCreate reads the module from
 * the launching intent. initData then asks the server for the area's classification data. When the
 * response arrives, initView fills the three menus, installs the fragment and hands menus and
 * content to DropDownMenu. Sub-area and sort picks are pushed into the current fragment, which
 * then refreshes. Category picks arrive as EventBus messages that rebuild the title and fragment,
 * and mNTypeId, mNSubAreaId and mOrderby carry the filters into each new fragment.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.ListDropDownAdapter;
import cn.calvarex.mobile.smart.community.adapter.Menu1LeftAdapter;
import cn.calvarex.mobile.smart.community.adapter.Menu1RightAdapter;
import cn.calvarex.mobile.smart.community.fragment.SecondHandFragment;
import cn.calvarex.mobile.smart.community.fragment.TableFragment;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.MainInfo;
import cn.calvarex.mobile.smart.community.model.MoudleClassifyInfo;
import cn.calvarex.mobile.smart.community.model.eventbusbean.MainMessageEvent;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.view.DropDownMenu;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TableActivity extends BaseActivity {
    @BindView(R.id.topbar_left_img)
    ImageButton topbarLeftImg;
    @BindView(R.id.topbar_left_text)
    TextView topbarLeftText;
    @BindView(R.id.topbar_left)
    RelativeLayout topbarLeft;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_img)
    ImageButton topbarRightImg;
    @BindView(R.id.topbar_right_text)
    TextView topbarRightText;
    @BindView(R.id.topbar_right)
    RelativeLayout topbarRight;
    /**
     * Holds the three tabs and their pop-up views; item handlers update its tab text and close it
     * after each pick.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    private RecyclerView rvContent;


    /**
     * Module name from the launching module; used as the first tab label and to choose which
     * category menu 1 starts on.
     */
    private String onetableName;
    private String[] priority = {"人气优先", "好评优先", "最新发布"};
    public double mMyLatitude;//我的纬度
    public double mMyLongitude;//我的经度
    private int mNPage = 1;//页数
    private int mNsize = 2;
    public int mNAreaId;
    /**
     * Stays 0 until a second-level category is chosen through message 100003; each new fragment
     * receives the current value.
     */
    private int mNTypeId = 0;//模块类型
    /**
     * Null until a sort entry is picked, so the first fragment is always created with a null
     * ordering.
     */
    private String mOrderby = null;
    /**
     * Stays 0 until a sub-area is picked; it is copied into every fragment that initFragment
     * creates later.
     */
    private int mNSubAreaId = 0;
    private static final int SECONDHANDGOODS_MODULE_ID = 2;
    private static final int FOOD_MODULE_ID = 4;
    /**
     * Starts as the launching module's id and is replaced by the chosen detail item's module id.
     * The value 2 selects SecondHandFragment, the publish text button and the PublishActivity
     * path.
     */
    private int mNModuleId;
    /**
     * The fragment currently shown in R.id.fl_view. The menu listeners read this field at click
     * time, so they always reach the newest fragment after initFragment replaces it.
     */
    private BaseFragment baseFragment;
    private MainInfo.ObjectBean.ModuleBean moduleInfo;
    /**
     * These three lists come from the server response in initView and stay null until it arrives,
     * so menu clicks, events and the publish button depend on that response having loaded.
     */
    private List<MoudleClassifyInfo.ObjectBean.ClassifyBean> classify;
    private List<MoudleClassifyInfo.ObjectBean.SubAreasBean> subAreas;
    private List<MoudleClassifyInfo.ObjectBean.OrderByBean> orderBy;
    /**
     * These name lists run parallel to subAreas and orderBy: index i in a name list is entry i in
     * its source list, and the item listeners rely on that.
     */
    private List<String> subAreasName;
    private List<String> orderByName;
    private ListDropDownAdapter menu2Adapter;
    private ListDropDownAdapter menu3Adapter;
    private ListDropDownAdapter menu4Adapter;
    /**
     * Kept as a field so onEvent can swap the right-hand list's data when another category is
     * chosen on the left.
     */
    private Menu1RightAdapter menu1RightAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        ButterKnife.bind(this);
        // Registration lets onEvent receive Message posts; onDestroy undoes it so a finished
        // activity stops getting events.
        EventBus.getDefault().register(this);
        // The caller must supply a "bundle" extra holding a Serializable "moduleInfo"; neither is
        // checked for null here.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        moduleInfo = (MainInfo.ObjectBean.ModuleBean) bundle.getSerializable("moduleInfo");
        mNModuleId = moduleInfo.nModuleId;

        // The request is asynchronous, so the menus and list fragment appear only after the
        // classification response returns.
        initData();

    }

    /**
     * Runs from initView and again after every category change, because mNModuleId may move
     * between 2 and other ids. Each branch sets both right-hand views, so switching back and forth
     * fully resets the top bar.
     */
    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarRight.setVisibility(View.VISIBLE);
        topbarTitle.setText("商品列表");
        // Example: module id 2 shows the text button, which onClick routes to PublishActivity; any
        // other id shows the search icon, which opens SearchGoodsActivity.
        if (mNModuleId == 2) {
            topbarRightText.setVisibility(View.VISIBLE);
            topbarRightImg.setVisibility(View.INVISIBLE);
            topbarRightText.setText("宝贝发布");
            topbarRight.setClickable(true);
        } else {
            topbarRightText.setVisibility(View.INVISIBLE);
            topbarRightImg.setVisibility(View.VISIBLE);
            topbarRightImg.setClickable(false);
            topbarRightImg.setBackgroundResource(R.mipmap.ic_search2);
        }
    }


    private void initData() {
        onetableName = moduleInfo.vcModuleName;
        // Area info stored under "areaInfo" supplies the id that scopes the classification request
        // and becomes mNAreaId.
        AreaInfo.ObjectsBean areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        mNAreaId = areaInfo.getNId();
        // Retrofit's enqueue runs the request off the main thread; on Android it delivers
        // onResponse on the main thread, where initView can touch views.
        Call<MoudleClassifyInfo> call = HttpUtils.getInstance().moduleClassify(mNAreaId);
        call.enqueue(new retrofit2.Callback<MoudleClassifyInfo>() {
            @Override
            public void onResponse(Call<MoudleClassifyInfo> call, Response<MoudleClassifyInfo> response) {
                MoudleClassifyInfo classifyInfo = response.body();
                if (classifyInfo == null)
                    return;
                initView(classifyInfo);
            }

            @Override
            public void onFailure(Call<MoudleClassifyInfo> call, Throwable t) {
                // On failure the error is only logged, so the menus and list never get built.
                logger.e(t);
            }
        });

    }

    private void initView(MoudleClassifyInfo classifyInfo) {
        classify = classifyInfo.object.classify;
        orderBy = classifyInfo.object.orderBy;
        subAreas = classifyInfo.object.subAreas;
        //标题
        initTitle();
        final List<String> tabList = new ArrayList<>();
        tabList.add(onetableName);
        // Initial tab labels are the module name, the first sub-area and the first ordering, so
        // both lists must hold at least one entry.
        tabList.add(subAreas.get(0).vcSubArea);
        tabList.add(orderBy.get(0).vcName);

        //init dropdownview
        final List<View> popViews = new ArrayList<>();
        // pop_menu1 holds two RecyclerViews, left for categories and right for their detail items,
        // which loadMenu1 fills.
        View menu1 = getLayoutInflater().inflate(R.layout.pop_menu1, null);
        loadMenu1(menu1, classifyInfo);
        ListView menu2 = new ListView(this);
        menu2.setDividerHeight(0);
        subAreasName = new ArrayList<>();
        for (MoudleClassifyInfo.ObjectBean.SubAreasBean data : subAreas) {
            subAreasName.add(data.vcSubArea);
        }
        menu2Adapter = new ListDropDownAdapter(this, subAreasName);
        menu2.setAdapter(menu2Adapter);

        ListView menu3 = new ListView(this);
        menu3.setDividerHeight(0);
        orderByName = new ArrayList<>();
        for (MoudleClassifyInfo.ObjectBean.OrderByBean data : orderBy) {
            orderByName.add(data.vcName);
        }
        menu3Adapter = new ListDropDownAdapter(this, orderByName);
        menu3.setAdapter(menu3Adapter);

        // The order here must match tabList: index 0 is category, 1 is sub-area and 2 is sort
        // order.
        popViews.add(menu1);
        popViews.add(menu2);
        popViews.add(menu3);
        //init context view
        View contentView = getLayoutInflater().inflate(R.layout.table_contentview, null);

        initFragment();
        setClick(menu2, menu3);
        dropDownMenu.setDropDownMenu(tabList, popViews, contentView);
    }

    private void initFragment() {
        switch (mNModuleId) {
            // Module 2 gets SecondHandFragment without a module id; every other module gets
            // TableFragment told its module id.
            case 2:
                baseFragment = new SecondHandFragment();
                break;
            default:
                baseFragment = new TableFragment();
                baseFragment.setmNModuleId(mNModuleId);
                break;

        }
        // Copying the current filters means a fragment rebuilt after a category change keeps the
        // chosen sub-area and ordering.
        baseFragment.setmNTypeId(mNTypeId);
        baseFragment.setmNSubAreaId(mNSubAreaId);
        baseFragment.setmOrderby(mOrderby);
        if (isFinishing() || this == null)
            return;
        // commitAllowingStateLoss lets the swap go through even after the activity saved its
        // state, since this runs from network callbacks and events at any time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_view, baseFragment).commitAllowingStateLoss();
    }

    private void setClick(ListView menu2, ListView menu3) {
        menu2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes subAreasName and subAreas alike, so the label and
                // id always come from the same entry.
                menu2Adapter.setCheckItem(position);
                dropDownMenu.setTabText(subAreasName.get(position));
                mNSubAreaId = subAreas.get(position).nSubAreaId;
                baseFragment.setmNSubAreaId(mNSubAreaId);
                // The fragment refreshes with the new sub-area; the sort listener below passes the
                // same argument after changing the ordering.
                baseFragment.refreshandloadMore(12345);
                dropDownMenu.closeMenu();
            }
        });

        menu3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menu3Adapter.setCheckItem(position);
                dropDownMenu.setTabText(orderByName.get(position));
                mOrderby = orderBy.get(position).vcOrderBy;
                baseFragment.setmOrderby(mOrderby);
                baseFragment.refreshandloadMore(12345);
                dropDownMenu.closeMenu();
            }
        });
    }


    private void loadMenu1(View menu1, MoudleClassifyInfo classifyInfo) {
        int selectPosition = 0;
        // Picks the first category whose name equals the module name. If none match,
        // selectPosition stays 0. Example: names [A, B, C] with onetableName "B" give 1, so the
        // left list highlights row 1 and the right list shows B's detail items.
        for (int i = 0; i < classify.size(); i++) {
            if (TextUtils.equals(onetableName, classify.get(i).vcModuleName)) {
                selectPosition = i;
                break;
            }
        }
        RecyclerView menu1ReLeft = (RecyclerView) menu1.findViewById(R.id.menu1_releft);
        RecyclerView menu1ReRightt = (RecyclerView) menu1.findViewById(R.id.menu1_reright);
        menu1ReLeft.setLayoutManager(new LinearLayoutManager(this));
        // classifyInfo.object.classify is the same list already stored in classify, so left-list
        // positions index into that field.
        Menu1LeftAdapter menu1LeftAdapter = new Menu1LeftAdapter(this, classifyInfo.object.classify, selectPosition);
        menu1ReLeft.setAdapter(menu1LeftAdapter);
        menu1ReRightt.setLayoutManager(new LinearLayoutManager(this));
        // Requires classify to be non-empty, because index 0 is used when nothing matches.
        List<MoudleClassifyInfo.ObjectBean.ClassifyBean.ClassifyDetailListBean> classifyDetailList = classify.get(selectPosition).classifyDetailList;
        menu1RightAdapter = new Menu1RightAdapter(classifyDetailList);
        menu1ReRightt.setAdapter(menu1RightAdapter);

    }

    /**
     * EventBus delivers Messages here on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(Message msg) {
        // Code 100002 carries an int index into classify; only the right list and the tab label
        // change, and the fragment stays as it is.
        if (msg.what == 100002) {
            int selectPosition = (int) msg.obj;
            menu1RightAdapter.setData(classify.get(selectPosition).classifyDetailList);
            menu1RightAdapter.notifyDataSetChanged();
            dropDownMenu.setTabText(classify.get(selectPosition).vcModuleName);
        } else if (msg.what == 100003) {
            MoudleClassifyInfo.ObjectBean.ClassifyBean.ClassifyDetailListBean classifyDetailListBean = (MoudleClassifyInfo.ObjectBean.ClassifyBean.ClassifyDetailListBean) msg.obj;
            dropDownMenu.setTabText(classifyDetailListBean.vcTypeName);
            mNModuleId = classifyDetailListBean.nModuleId;
            mNTypeId = classifyDetailListBean.nTypeId;
            initTitle();
            // The sub-area and ordering filters carry over because initFragment reads the fields,
            // which this branch does not reset.
            initFragment();
            dropDownMenu.closeMenu();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both coordinates exactly 0 count as no location yet, so every resume posts
        // "get_location" until App holds a position.
        if (App.mMyLatitude == 0 && App.mMyLongitude == 0) {
            EventBus.getDefault().post(new MainMessageEvent("get_location"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.topbar_left, R.id.topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
            case R.id.topbar_right:
                if (mNModuleId == 2) {
                    // Every category with module id 2 stores its detail list in App; if several
                    // match, the last one wins.
                    for (MoudleClassifyInfo.ObjectBean.ClassifyBean classifyBean : classify){
                        if (classifyBean.nModuleId == 2){
                            App.getInstance().setClassifyDetailList(classifyBean.classifyDetailList);
                        }
                    }
                    // The sub-area list is passed through the App singleton rather than as an
                    // intent extra.
                    App.getInstance().setSubAreas(subAreas);
                    Intent intent = new Intent(this, PublishActivity.class);
                    startActivity(intent);
                } else {
                    // The search screen receives the current module id, which may have changed
                    // through a category pick.
                    Intent intent = new Intent(this, SearchGoodsActivity.class);
                    intent.putExtra("moduleId",mNModuleId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
