/*
 * Shows the category detail list held by the App instance in a vertical RecyclerView and hands the
 * tapped entry back to the caller as a result. onCreate binds the views, then sets up the top bar,
 * then builds the list. Tapping a row puts that row's bean in the result Intent under
 * "ClassifyDetailInfo" with RESULT_OK and closes the screen. The top-bar left button closes the
 * screen without setting a result. A caller starts this screen for a result with REQUEST_CODE and
 * reads the extra back as a Serializable.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.MoudleClassifyInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

public class SelectionSortActivity extends BaseActivity {

    /**
     * Request code under which a caller can start this screen for a result and recognise the reply
     * in onActivityResult.
     */
    public static int REQUEST_CODE = 1234;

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
    @BindView(R.id.rv_view)
    RecyclerView rvView;

    /**
     * The adapter's getData() is the list the click handler indexes into, so it must stay the same
     * list the rows were drawn from.
     */
    private SelectSortAdapter selectSortAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectionsort);
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout. It must also come before initTitle and initView, which use those fields.
        ButterKnife.bind(this);
        initTitle();
        initView();
    }

    private void initView() {
        // No request is made here; the rows come straight from the list the App singleton already
        // holds, so an empty list gives an empty screen.
        selectSortAdapter = new SelectSortAdapter(App.getInstance().getClassifyDetailList());
        rvView.setLayoutManager(new LinearLayoutManager(this));
        rvView.setAdapter(selectSortAdapter);
        selectSortAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent();
                // Position i indexes the adapter's data; for example, tapping the third row sends
                // the bean at index 2. The cast to Serializable is what putExtra needs, so the
                // bean class has to implement it or this line throws ClassCastException.
                intent.putExtra("ClassifyDetailInfo", (Serializable) selectSortAdapter.getData().get(i));
                // RESULT_OK tells the caller a category was picked; finish() then returns control
                // to it.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initTitle() {
        // Only the left part and the title are made visible here; the right part keeps whatever
        // visibility the layout gives it.
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("选择分类");
        topbarLeftText.setText("发布");
    }

    /**
     * Closing from the top bar sets no result, so the caller receives RESULT_CANCELED and no
     * extra.
     */
    @OnClick(R.id.topbar_left)
    public void onClick() {
        finish();
    }

    /**
     * Each row is inflated from item_menu1_right, and convert writes only the bean's vcTypeName
     * into menu1_right_text.
     */
    class SelectSortAdapter extends BaseQuickAdapter<MoudleClassifyInfo.ObjectBean.ClassifyBean.ClassifyDetailListBean> {
        public SelectSortAdapter(List<MoudleClassifyInfo.ObjectBean.ClassifyBean.ClassifyDetailListBean> data) {
            super(R.layout.item_menu1_right, data);
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, MoudleClassifyInfo.ObjectBean.ClassifyBean.ClassifyDetailListBean classifyDetailListBean) {
            baseViewHolder.setText(R.id.menu1_right_text, classifyDetailListBean.vcTypeName);
        }
    }
}
