/*
 * Report form for one article: the user picks a reason from a radio group, may add a comment, and
 * submits. onClick requires a chosen reason and a comment under 50 characters, then shows a
 * progress dialog and calls setReport. setReport sends articleId, the reason label and the comment
 * through HttpUtils. A response with nRes 1 finishes the activity; any other response shows a
 * failure toast and leaves the form open.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.listener.CustomGlobalLayoutListener;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import retrofit2.Call;
import retrofit2.Response;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.rb_laji)
    RadioButton rbLaji;
    @BindView(R.id.rb_bushi)
    RadioButton rbBushi;
    @BindView(R.id.rb_youhai)
    RadioButton rbYouhai;
    @BindView(R.id.rb_yinhui)
    RadioButton rbYinhui;
    @BindView(R.id.rb_weifa)
    RadioButton rbWeifa;
    @BindView(R.id.rb_renshen)
    RadioButton rbRenshen;
    @BindView(R.id.rb_chaoxi)
    RadioButton rbChaoxi;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.report_RG)
    RadioGroup reportRG;
    @BindView(R.id.report_Comment)
    EditText reportComment;
    @BindView(R.id.report_button)
    Button reportBtn;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    private CustomGlobalLayoutListener customGlobalLayoutListener;
    /**
     * Read once from the launching intent in initTitle and sent as is, null if the extra is
     * absent.
     */
    private String articleId; //文章ID


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        initTitle();

    }

    private void initTitle() {
        articleId = getIntent().getStringExtra("articleId");
        inLeftText.setText("帖子");
        inCenterTitle.setText("请选择举报类型");
        // The listener gets the scroll view, root layout and comment field, and runs on each
        // global layout of the scroll view's tree.
        customGlobalLayoutListener = new CustomGlobalLayoutListener(this, scrollView, rootView, reportComment);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(customGlobalLayoutListener);
        reportComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor appears on the first touch; returning false lets the EditText still
                // handle the touch itself, such as taking focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    reportComment.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.in_back, R.id.report_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.in_back:
                finish();
                break;
            case R.id.report_button:
                // An empty string from getRadioGroupSelect means no reason button is checked.
                if (getRadioGroupSelect().equals("")) {
                    ToastUtils.showToast(ReportActivity.this, "请选择举报类型");
                } else {
                    // The two length checks are complementary, so exactly one runs: 49 characters
                    // opens the dialog and sends, 50 or more only shows the toast.
                    if(reportComment.getText().length() < 50){
                            // The dialog is opened before the request starts so that setReport's
                            // callback can close it.
                            DialogShow.showRoundProcessDialog(ReportActivity.this);
                            setReport();};
                    if(reportComment.getText().length() >= 50){
                        ToastUtils.showToast(ReportActivity.this,"举报内容过多,请简洁扼要...");
                    }
                }
                break;
        }
    }

    /**
     * Reads articleId, the reason label and the comment at call time. The progress dialog is
     * closed on every server response.
     */
    public void setReport() {
        // The reason is read again at send time, so the label text on the checked button is the
        // value the server receives.
        Call<ServerResponse> mCall = HttpUtils.getInstance().ReportPost(articleId, getRadioGroupSelect(), reportComment.getText().toString());
        mCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                // Success needs a non-null body and nRes equal to 1; a missing body counts as
                // failure.
                if (response.body() != null && response.body().getnRes() == 1) {
                    ToastUtils.showToast(ReportActivity.this, "举报成功");
                    // The toast is shown before finish, and the dialog is closed before the
                    // activity goes away.
                    DialogShow.closeDialog();
                    finish();
                }else{
                    DialogShow.closeDialog();
                    ToastUtils.showToast(ReportActivity.this, "举报失败");
                }
            }
        });
    }

    /**
     * Maps the checked id to that button's label. getCheckedRadioButtonId returns -1 when nothing
     * is checked, which matches no case and yields "". Changing a button's text therefore changes
     * the submitted value.
     */
    public String getRadioGroupSelect() {
        String reportInfo = "";
        switch (reportRG.getCheckedRadioButtonId()) {
            case R.id.rb_laji:
                reportInfo = rbLaji.getText().toString();
                break;
            case R.id.rb_bushi:
                reportInfo = rbBushi.getText().toString();
                break;
            case R.id.rb_youhai:
                reportInfo = rbYouhai.getText().toString();
                break;
            case R.id.rb_weifa:
                reportInfo = rbWeifa.getText().toString();
                break;
            case R.id.rb_yinhui:
                reportInfo = rbYinhui.getText().toString();
                break;
            case R.id.rb_renshen:
                reportInfo = rbRenshen.getText().toString();
                break;
            case R.id.rb_chaoxi:
                reportInfo = rbChaoxi.getText().toString();
                break;
            case R.id.rb_other:
                reportInfo = rbOther.getText().toString();
                break;
        }
        return reportInfo;
    }

}
