/*
 * Displays the text of a scanned code. onCreate reads the "scanResult" extra from the launching
 * Intent, makes the left top-bar button and the title visible, and writes the text into a
 * TextView. Tapping the left top-bar area finishes the activity.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;

/*扫描二维码的结果显示界面*/

public class ORCodeActicity extends BaseActivity {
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
    @BindView(R.id.tv_orcode)
    TextView tvOrcode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orcode);
        // Binding must come after setContentView, because the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        String scanResult = getIntent().getStringExtra("scanResult");
        initTitle();

        // The scanned text is shown as it is, with no parsing or checking.
        tvOrcode.setText(scanResult);

    }


    private void initTitle() {
        // Only the left button and the title are made visible; the right-side views stay as the
        // layout defines them.
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("二维码详情");
    }

    @OnClick(R.id.topbar_left)
    public void onViewClicked() {
        finish();
    }
}
