/*
 * Shows a searchable list of payment companies for the current area and a class id from the
 * launching intent, and opens the chosen company's link in a web screen. onCreate reads the title
 * and class id, binds the views and starts the request using the area id from VillageInfo. The
 * response turns each company into a model, shows the list and copies the models into dataList
 * with name taken from organizationName. Typing filters dataList into list2 through searchByTel
 * and redisplays it via showCustomer; the cancel button restores the full list. A row click starts
 * ConvenienceWebActivity with the title and the row's VcJumpLink, then finishes this screen.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.activity.convenience.ConvenienceWebActivity;
import cn.calvarex.mobile.smart.community.adapter.PaymentSpeciesAdapter;
import cn.calvarex.mobile.smart.community.model.LivePaymentSpeciesSearchModel;
import cn.calvarex.mobile.smart.community.model.getAppLifeCompanyInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LivePaymentSpeciesSearchActivity extends BaseActivity {
    /**
     * Display states passed to changeStates.
     */
    private static final int NoThing = 0;
    private static final int Show = 1;
    private static final int Cant_find = 2;

    private Intent mIntent;
    private List<getAppLifeCompanyInfo.ObjectsBean> mSpeciesInfo;
    /**
     * Title taken from the "Name" extra and passed on as the web screen's title.
     */
    private String TitleName;
    private boolean isSelect; // 是否已选中

    private EditText editMobile;

    private TextView tvKey;
    private RecyclerView superRecyclerView;
    private RelativeLayout rlCantFind;
    private PaymentSpeciesAdapter adapter;
    /**
     * Backing list for each new adapter, cleared and refilled from the list showCustomer receives.
     */
    private List<LivePaymentSpeciesSearchModel> customerList = new ArrayList<>();
    /**
     * Search source; holds the same model objects as list, so name set here is also seen through
     * list.
     */
    private List<LivePaymentSpeciesSearchModel> dataList = new ArrayList<>();
    /**
     * Result list reused by each search, cleared at the start of searchByTel.
     */
    private List<LivePaymentSpeciesSearchModel> list2 = new ArrayList<>();
    /**
     * Number of matches from the last search; zero selects the no-match branch in the watcher.
     */
    int customerNum = 0;
    /**
     * Full company list built from the response and redisplayed by the cancel button.
     */
    private List<LivePaymentSpeciesSearchModel> list = new ArrayList<LivePaymentSpeciesSearchModel>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_payment_search);
        ButterKnife.bind(this);
        showTopbarLeft(null);
        showTopbarTitle("选择缴费种类");

        mIntent = getIntent();
        TitleName = mIntent.getStringExtra("Name");
        InitId();
        InitRecycleView();
        // The area id from VillageInfo is converted to a String; the class id and name come
        // straight from the intent extras.
        getAppLifeCompany(String.valueOf(VillageInfo.getAreaId(this.getApplicationContext())), mIntent.getStringExtra("nClassId"), mIntent.getStringExtra("Name"));
    }

    @SuppressLint("SetTextI18n")
    private void InitId() {
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the full list with no keyword; clearing the text afterwards fires the
                // watcher's empty-text branch.
                showCustomer(list, "", true);
                editMobile.setText("");
                editMobile.setHint("搜索");
            }
        });
        superRecyclerView = (RecyclerView) findViewById(R.id.super_recyclerview);
        rlCantFind = (RelativeLayout) findViewById(R.id.rl_cant_find_over);
        editMobile = (EditText) findViewById(R.id.edit_search);
        editMobile.addTextChangedListener(textWatcher);
        tvKey = (TextView) findViewById(R.id.tv_key);
    }


    private void InitRecycleView() {
        superRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        superRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * 网络请求生活缴费种类
     *
     * @param nAreaId
     */
    private void getAppLifeCompany(String nAreaId, String nClassId, final String Name) {
        Call<getAppLifeCompanyInfo> mCall = HttpUtils.getInstance().getAppLifeCompany(nAreaId, nClassId);
        mCall.enqueue(new Callback<getAppLifeCompanyInfo>() {
            @Override
            public void onResponse(Call<getAppLifeCompanyInfo> call, Response<getAppLifeCompanyInfo> response) {
                // The base Callback handles the response first, and the list is built after that.
                super.onResponse(call, response);

                mSpeciesInfo = response.body().objects;

                // Each company becomes a model of its vcCompany and vcUrl.
                for (int i = 0; i < mSpeciesInfo.size(); i++) {
                    list.add(new LivePaymentSpeciesSearchModel(mSpeciesInfo.get(i).vcCompany,
                            mSpeciesInfo.get(i).vcUrl));
                }
                // Displayed before dataList is filled; the name copy below only affects searching.
                showCustomer(list, "", true);

                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                }
                // searchByTel matches on name, so it is filled from organizationName for every
                // model.
                for (int j = 0; j < dataList.size(); j++) {
                    dataList.get(j).name = dataList.get(j).organizationName;
                }
            }
        });
    }

    /**
     * 显示顾客数据列表
     *
     * @param list
     * @param NkeyWord
     * @param isFirst // 是否第一次显示（用于区分点击"取消"显示列表）
     */
    public void showCustomer(List<LivePaymentSpeciesSearchModel> list, final String NkeyWord, boolean isFirst) {
        // With a null or empty list nothing changes; for an empty search result
        // changeStates(Cant_find) hides the previous rows.
        if (list != null && list.size() != 0) {
            customerList.clear();
            customerList.addAll(list);
            // A fresh adapter is created on every call, passing the keyword and isFirst through
            // for row rendering.
            adapter = new PaymentSpeciesAdapter(R.layout.item_select_species, customerList, NkeyWord, isFirst);
            superRecyclerView.setAdapter(adapter);

            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onItemClick(View view, int i) {
                    // This local intent shadows the mIntent field; it carries TitleName as "title"
                    // and the clicked row's link as "VcJumpLink".
                    Intent mIntent = new Intent(LivePaymentSpeciesSearchActivity.this, ConvenienceWebActivity.class);
                    mIntent.putExtra("title", TitleName);
                    mIntent.putExtra("VcJumpLink", customerList.get(i).VcJumpLink);
                    startActivity(mIntent);
                    // Finishing here means going back from the web screen skips this list.
                    finish();
                }
            });
        }
    }

    /**
     * 改变各种显示状态
     *
     * @param i
     */
    public void changeStates(int i) {
        switch (i) {
            case NoThing:
            case Show:
                rlCantFind.setVisibility(View.INVISIBLE);
                superRecyclerView.setVisibility(View.VISIBLE);
                break;
            case Cant_find:
                rlCantFind.setVisibility(View.VISIBLE);
                superRecyclerView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 搜索框设置监听功能，实现匹配数据显示顾客列表列表
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: with companies named 电力 and 燃气, typing 电 leaves one match, customerNum is
            // 1, Show is applied and the list is rebuilt with keyword 电.
            if (!TextUtils.isEmpty(s)) {
                searchByTel(s);
                if (customerNum == 0) {
                    /**没有数据满足搜索条件，显示搜索关键字**/
                    changeStates(Cant_find);
                    // With no match the typed text is shown in tvKey.
                    tvKey.setText("" + s);
                } else {
                    changeStates(Show);/**显示搜索结果列表**/
                }
                showCustomer(list2, "" + s, false);

            } else {
                changeStates(NoThing);/**输入框中无数据**/
            }
        }
    };


    /*
     * 根据输入搜索
     * return list 搜索结果
     */
    private List<LivePaymentSpeciesSearchModel> searchByTel(CharSequence key) {
        // A substring test using String.contains on name; customerNum always equals list2.size()
        // when the method returns.
        list2.clear();
        customerNum = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).name.contains(key)) {
                customerNum++;
                list2.add(dataList.get(i));
            }
        }
        return list2;
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.topbar_left})
    public void onViewClicked(View view) {
        // Only the top-bar back button is routed here, and it closes the screen without opening a
        // link.
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
        }
    }

}
