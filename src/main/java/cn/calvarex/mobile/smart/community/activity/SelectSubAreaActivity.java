/*
 * Shows the sub-areas already held by App in a list and returns the tapped one to the caller as an
 * activity result. onCreate binds the views and sets up the title bar, then builds
 * SelectAreaAdapter over App.getInstance().getSubAreas(). A tap on a row puts that bean under the
 * "SubAreasBean" extra with RESULT_OK and finishes. No network request is made here, so the list
 * shows whatever App holds when the screen opens.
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

public class SelectSubAreaActivity extends BaseActivity {
    /**
     * Request code for starting this screen for a result. It is static but not final, so any class
     * can reassign it.
     */
    public static int REQUEST_CODE = 11111;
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
    private SelectAreaAdapter selectAreaAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectionsort);
        ButterKnife.bind(this);
        initTitle();
        initView();
    }

    private void initView() {
        //获取子区域的数据
        selectAreaAdapter = new SelectAreaAdapter(App.getInstance().getSubAreas());
        rvView.setLayoutManager(new LinearLayoutManager(SelectSubAreaActivity.this));
        rvView.setAdapter(selectAreaAdapter);
        selectAreaAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent();
                MoudleClassifyInfo.ObjectBean.SubAreasBean subAreasBean = selectAreaAdapter.getData().get(i);
                // The bean is cast to Serializable for putExtra. A bean type that did not
                // implement it would throw ClassCastException at tap time.
                intent.putExtra("SubAreasBean", (Serializable) subAreasBean);
                // The only result set explicitly. Leaving through the top-left control finishes
                // with Android's default RESULT_CANCELED and no extra.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initTitle() {
        // Only the top-left container and the title are touched. The left image and the right-side
        // controls are bound but keep what the layout defines.
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("选择子区域");
        topbarLeftText.setText("发布");
    }

    @OnClick(R.id.topbar_left)
    public void onClick() {
        finish();
    }

    /**
     * Inner adapter that writes each sub-area's vcSubArea into the single text view of
     * item_menu1_right. It holds the list it was given, so row positions match the getData()
     * indexes used in the click handler.
     */
    class SelectAreaAdapter extends BaseQuickAdapter<MoudleClassifyInfo.ObjectBean.SubAreasBean> {

        public SelectAreaAdapter(List<MoudleClassifyInfo.ObjectBean.SubAreasBean> data) {
            super(R.layout.item_menu1_right, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MoudleClassifyInfo.ObjectBean.SubAreasBean subAreasBean) {
            baseViewHolder.setText(R.id.menu1_right_text, subAreasBean.vcSubArea);
        }
    }
}
