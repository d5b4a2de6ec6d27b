/*
 * Searches stores by keyword within the current area and module, and keeps recent keywords as a
 * search history. Focus on the search box decides which list is shown: history while editing,
 * results otherwise. A search can start from the button or from a history tap. It reads the box,
 * puts the keyword at the front of historyList, calls queryStoresByKey and rebuilds the results
 * list on success. historyList is loaded from preferencesUtil in onCreate and shared with the
 * inner history adapter. It is saved back in onStop.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.FoodAdapter;
import cn.calvarex.mobile.smart.community.model.StoreModule;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchGoodsActivity extends BaseActivity {

    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.rl_search_goods)
    RecyclerView rlSearchGoods;
    @BindView(R.id.rl_search_history)
    RecyclerView rlSearchHistory;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.rl_cant_find_over)
    RelativeLayout rlCantFindOver;
    @BindView(R.id.topbar_right_text)
    TextView topbarRightText;
    @BindView(R.id.topbar_right_img)
    ImageButton topbarRightImg;
    @BindView(R.id.topbar_right)
    RelativeLayout topbarRight;
    @BindView(R.id.fl_top)
    RelativeLayout flTop;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.ll_rel)
    LinearLayout llRel;
    @BindView(R.id.topbar_left_text)
    TextView topbarLeftText;
    @BindView(R.id.topbar_left_img)
    ImageButton topbarLeftImg;
    @BindView(R.id.topbar_left)
    RelativeLayout topbarLeft;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_key)
    TextView tvKey;
    /**
     * Newest first, and at most 10 entries after a search. Searches add to it and the history
     * adapter's delete button removes from it.
     */
    private List<String> historyList;
    private FoodAdapter goodsAdapter;
    private SearchHistoryAdapter histortAdapter;
    private InputMethodManager imm;
    private String key;
    /**
     * Page and size stay fixed at 1 and 10, so only the first page of results is requested.
     */
    private int nPage = 1;
    private int nSize = 10;
    /**
     * Read from the "moduleId" extra, or 0 if it is absent.
     */
    private int nModuleId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        // initTitle sets imm, so it must run before anything calls hideInputWindow.
        initTitle();
        initHistory();
        nModuleId = getIntent().getIntExtra("moduleId", 0);
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The flag is true when the box gains focus. History is shown while typing, and
                // results once focus leaves.
                if (b) {
                    rlSearchHistory.setVisibility(View.VISIBLE);
                    rlSearchGoods.setVisibility(View.GONE);
                } else {
                    rlSearchHistory.setVisibility(View.GONE);
                    rlSearchGoods.setVisibility(View.VISIBLE);
                }
            }
        });
        // A tap on the outer container hides the keyboard and clears focus, which switches back to
        // the results list.
        llRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputWindow(SearchGoodsActivity.this);
            }
        });


    }

    /**
     * The argument is only checked for null. The keyboard is hidden using this activity's own
     * decor window. peekDecorView can return null before the window is set up, and then only focus
     * is cleared.
     */
    public void hideInputWindow(Activity context) {
        if (context != null) {
            View v_context = getWindow().peekDecorView();
            if (v_context != null && v_context.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(v_context.getWindowToken(), 0);
            }
            // Clearing focus fires the focus listener, which shows results instead of history.
            editSearch.clearFocus();
        }
    }

    private void initHistory() {
        historyList = preferencesUtil.getList("historyList", String.class);
        // With no stored list it starts empty. The history adapter is only built here when entries
        // exist.
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        if (historyList.size() != 0) {
            createHisAdapter();
        }
    }

    private void createHisAdapter() {
        histortAdapter = new SearchHistoryAdapter(historyList);
        rlSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        rlSearchHistory.setAdapter(histortAdapter);
        histortAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The keyword is copied into the box because searchGoodsData reads the box, not
                // key.
                key = histortAdapter.getData().get(i);
                editSearch.setText(key);
                hideInputWindow(SearchGoodsActivity.this);
                searchGoodsData();
                // Rebinds so the keyword just searched again appears at the top.
                histortAdapter.setNewData(historyList);
            }
        });
    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("商品搜索");
        imm = (InputMethodManager) editSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);

    }


    @OnClick({R.id.topbar_left, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
            case R.id.btn_search:
                hideInputWindow(this);
                searchGoodsData();
                // If there was no stored history at start, the adapter is created on the first
                // search.
                if (histortAdapter == null) {
                    createHisAdapter();
                } else {
                    histortAdapter.setNewData(historyList);
                }
                break;
        }
    }

    private void searchGoodsData() {
        // A blank keyword adds nothing to history and sends no request.
        key = editSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            // Repeats are not removed. Searching "tea" twice gives two "tea" entries.
            historyList.add(0, key);
            // With 11 entries the oldest, at index 10, is dropped, leaving the 10 newest.
            if (historyList.size() > 10) {
                historyList = historyList.subList(0, 10);
            }
            // The dialog is closed in onResponse.
            DialogShow.showRoundProcessDialog(this);
            HttpUtils.getInstance().queryStoresByKey(nPage, nSize, key, App.mNareaId, nModuleId).enqueue(new Callback<StoreModule>() {
                @Override
                public void onResponse(Call<StoreModule> call, Response<StoreModule> response) {
                    // super.onResponse runs first. Then issuccess, from the base Callback, decides
                    // whether the body is used.
                    super.onResponse(call, response);
                    DialogShow.closeDialog();
                    if (issuccess) {
                        StoreModule storeModule = response.body();
                        initView(storeModule);
                    }
                }
            });
        }
    }

    private void initView(StoreModule storeModule) {
        // Each search builds a new adapter that replaces the previous results.
        goodsAdapter = new FoodAdapter(storeModule.getObjects());
        rlSearchGoods.setLayoutManager(new LinearLayoutManager(this));
        rlSearchGoods.setAdapter(goodsAdapter);
        if (goodsAdapter.getData().isEmpty()) {
            // Inflated against the list's parent for layout parameters but not attached. The
            // adapter shows it when there is no data.
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rlSearchGoods.getParent(), false);
            goodsAdapter.setEmptyView(emptyView);
        }
        goodsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(SearchGoodsActivity.this, FoodDetailActivity.class);
                // The tapped store is passed under "storeinfo" and must be Serializable for the
                // cast to succeed.
                intent.putExtra("storeinfo", (Serializable) goodsAdapter.getData().get(i));
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving on stop keeps the history across launches, including deletions made in the list.
        preferencesUtil.putList("historyList", historyList);
    }


    /**
     * Inner class, so deletes act directly on the activity's historyList.
     */
    class SearchHistoryAdapter extends BaseQuickAdapter<String> {


        public SearchHistoryAdapter(List<String> data) {
            super(R.layout.item_seachhistory, data);
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, String s) {
            baseViewHolder.setText(R.id.tv_his, s);
            baseViewHolder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the row's current layout position from historyList, then rebinds the
                    // adapter to that list.
                    historyList.remove(baseViewHolder.getLayoutPosition());
                    setNewData(historyList);
                }
            });

        }
    }
}
