/*
 * Shows a searchable list of areas loaded from the server and hands the chosen area's nAreaId back
 * to the calling screen. onCreate binds the views, sets up the RecyclerView and then starts the
 * request. The response fills list, shows it, and copies its models into dataList with name taken
 * from organizationName. Each keystroke filters dataList into list2 through searchByTel and
 * redisplays it with showCustomer, which builds a new adapter every time; the cancel button
 * restores the full list. Tapping a row puts nAreaId on the launching intent, sets result 1001 and
 * finishes.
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
import cn.calvarex.mobile.smart.community.adapter.SearchPlaceAdapter;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.LivePaymentPlaceSearchModel;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/*
* 生活缴费地点,返回整个界面
* */

public class LivePaymentPlaceSearchActivity extends BaseActivity {
    /**
     * Display states passed to changeStates.
     */
    private static final int NoThing = 0;
    private static final int Show = 1;
    private static final int Cant_find = 2;

    private Intent intent;
    private List<AreaInfo.ObjectsBean> mAreaInfo;
    private boolean isSelect; // 是否已选中

    private EditText editMobile;

    private TextView tvKey;
    private RecyclerView superRecyclerView;
    private RelativeLayout rlCantFind;
    private SearchPlaceAdapter adapter;
    /**
     * Backing list for each new adapter, cleared and refilled from whatever list showCustomer
     * receives.
     */
    private List<LivePaymentPlaceSearchModel> customerList = new ArrayList<>();
    /**
     * Search source for searchByTel; it holds the same model objects as list, so the name set on
     * them is seen through both lists.
     */
    private List<LivePaymentPlaceSearchModel> dataList = new ArrayList<>();
    /**
     * Result list reused by every search; searchByTel clears it first and returns this same
     * object.
     */
    private List<LivePaymentPlaceSearchModel> list2 = new ArrayList<>();
    /**
     * Match count from the last searchByTel, read by the text watcher to choose a display state.
     */
    int customerNum = 0;
    /**
     * Full area list built once from the response; the cancel button shows it again.
     */
    private List<LivePaymentPlaceSearchModel> list = new ArrayList<LivePaymentPlaceSearchModel>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_payment_search);
        ButterKnife.bind(this);
        showTopbarLeft(null);
        showTopbarTitle("选择区域");

        // Kept so a row click can return nAreaId on the same intent that started this activity.
        intent = getIntent();
        InitId();
        InitRecycleView();
        // Runs after the view setup because its callback writes to superRecyclerView.
        InitDate();
    }

    @SuppressLint("SetTextI18n")
    private void InitId() {
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the full list with an empty keyword and isFirst true; setText("") then
                // fires the watcher with empty text, which takes the NoThing branch.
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

    /*
     * 网络请求获取地点、网络
     */

    private void InitDate() {
        HttpUtils.getInstance().getAreaInfo().enqueue(new Callback<AreaInfo>() {
            @Override
            public void onResponse(Call<AreaInfo> call, Response<AreaInfo> response) {
                // On any other status only a toast appears, so list and dataList stay empty and
                // every later search matches nothing.
                if (response.code() == 200) {
                    mAreaInfo = response.body().getObjects();

                    for (int i = 0; i < mAreaInfo.size(); i++) {
                        list.add(new LivePaymentPlaceSearchModel(mAreaInfo.get(i).getVcArea(),
                                mAreaInfo.get(i).getVcAddress(), mAreaInfo.get(i).getNId()));
                    }
                    // Shown before the name copy below; name only matters for searching, not for
                    // this first display.
                    showCustomer(list, "", true);
                    if (list != null && list.size() > 0) {
                        dataList.addAll(list);
                    }
                    // name is the field searchByTel matches against, so it is copied from
                    // organizationName for every model.
                    for (int j = 0; j < dataList.size(); j++) {
                        dataList.get(j).name = dataList.get(j).organizationName;
                    }

                } else {
                    ToastUtils.showToast(LivePaymentPlaceSearchActivity.this, "网络异常");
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
    public void showCustomer(List<LivePaymentPlaceSearchModel> list, final String NkeyWord, boolean isFirst) {
        // A null or empty list returns without touching the adapter; changeStates(Cant_find) hides
        // the rows from the previous call.
        if (list != null && list.size() != 0) {
            customerList.clear();
            customerList.addAll(list);
            adapter = new SearchPlaceAdapter(R.layout.item_select_area, customerList, NkeyWord, isFirst);
            superRecyclerView.setAdapter(adapter);

            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onItemClick(View view, int i) {
                    // i indexes the adapter's customerList, which holds the rows on screen.
                    int nAreaId = customerList.get(i).nAreaId;
                    intent.putExtra("nAreaId", nAreaId);
                    // The caller receives result code 1001 with the area id under the "nAreaId"
                    // key.
                    setResult(1001, intent);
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
            case Show:
                rlCantFind.setVisibility(View.INVISIBLE);
                superRecyclerView.setVisibility(View.VISIBLE);
                break;
            case Cant_find:
                rlCantFind.setVisibility(View.VISIBLE);
                superRecyclerView.setVisibility(View.INVISIBLE);
                break;
            case NoThing:
                showCustomer(list, "", true);
                rlCantFind.setVisibility(View.INVISIBLE);
                superRecyclerView.setVisibility(View.VISIBLE);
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
            // Example: with names 东区, 西区 and 东城, typing 东 puts two models in list2, customerNum
            // becomes 2, Show is applied and the list is rebuilt with keyword 东.
            if (!TextUtils.isEmpty(s)) {
                searchByTel(s);
                if (customerNum == 0) {
                    /**没有数据满足搜索条件，显示搜索关键字**/
                    changeStates(Cant_find);
                    // The typed text is shown in tvKey when nothing matches.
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
    private List<LivePaymentPlaceSearchModel> searchByTel(CharSequence key) {
        // Matches by String.contains on name, so the test is a case-sensitive substring match; the
        // key is never trimmed.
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
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
        }
    }


}
