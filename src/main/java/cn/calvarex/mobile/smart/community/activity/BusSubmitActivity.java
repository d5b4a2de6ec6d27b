/*
 * Lets the user pick a bus line and then one bus on it, and submits that choice to the server.
 * onCreate loads the list of lines. Choosing a line fills the line text, clears the bus text and
 * loads that line's buses, after which the bus picker works. Both pickers map a selected index
 * back into busLines and busBeans, so the label lists must keep the same order as those lists.
 * Submitting checks that both texts are filled, sends the chosen BusBean's fields, and closes the
 * screen when the server reports success.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.BusBean;
import cn.calvarex.mobile.smart.community.model.BusLineInfo;
import cn.calvarex.mobile.smart.community.model.EveryBusNOInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BusSubmitActivity extends BaseActivity {

    @BindView(R.id.status_bar_height)
    View statusBarHeight;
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
    @BindView(R.id.ll_login_type_psw)
    LinearLayout llLoginTypePsw;
    @BindView(R.id.tv_bus_no)
    TextView tvBusNo;
    @BindView(R.id.tv_everty_busNO)
    TextView tvEvertyBusNO;
    @BindView(R.id.submit_button)
    Button queryButton;

    /**
     * Becomes true once a bus list for a line has loaded; until then the bus picker only shows a
     * prompt.
     */
    private boolean isCanClick;
    private List<BusLineInfo.ObjectsBean> busLines;
    private List<BusBean> busBeans;
    /**
     * Picker labels, index-aligned with busLines. It stays null until the line list has loaded,
     * and that null keeps the line picker from opening.
     */
    private ArrayList<String> stringbusLines;
    /**
     * Plates for the bus picker, index-aligned with busBeans.
     */
    private ArrayList<String> stringBusNo;
    /**
     * The bus chosen in the second picker; submitData reads all its request fields from it.
     */
    private BusBean busBean;
    /**
     * The latest bus list request; responses of earlier requests are ignored.
     */
    private Call<EveryBusNOInfo> busCall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussubmit);
        ButterKnife.bind(this);
        initTitle();
        initData();
    }

    private void initData() {
        DialogShow.showRoundProcessDialog(this);
        // Fetches all lines; a successful response fills busLines and builds the matching picker
        // labels.
        HttpUtils.getInstance().userGetLine()
                .enqueue(new Callback<BusLineInfo>() {
                    @Override
                    public void onResponse(Call<BusLineInfo> call, Response<BusLineInfo> response) {
                        super.onResponse(call, response);
                        if (issuccess) {

                            busLines = response.body().getObjects();
                            handlePickerData1(busLines);
                        }
                    }
                });
    }

    @OnClick({R.id.topbar_left, R.id.tv_everty_busNO, R.id.tv_bus_no, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bus_no:
                // Tapping before the line list has arrived does nothing.
                if (stringbusLines != null) {
                    //条件选择器
                    OptionsPickerView pvOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 indexes both stringbusLines and busLines, so the label
                            // shown and the line passed to loadStopBoardData are the same line.
                            String tx = stringbusLines.get(options1);
                            tvBusNo.setText(tx);

                            // Clearing the plate text makes submit fail validation until a bus of
                            // the new line is picked, and that pick also replaces busBean.
                            tvEvertyBusNO.setText("");
                            loadStopBoardData(options1);
                        }
                    })
                            .setSubmitText("确定")//确定按钮文字
                            .setCancelText("取消")//取消按钮文字
                            .setTitleText("车次选择")//标题
                            .setSubCalSize(16)//确定和取消文字大小
                            .setTitleSize(16)//标题文字大小
                            .setContentTextSize(20)//滚轮文字大小

                            .isCenterLabel(false)
                            .setCyclic(false, false, false)//循环与否
                            .setOutSideCancelable(false)//点击外部不dismiss
                            .isDialog(true)//是否显示为对话框样式
                            .build();
                    pvOptions1.setPicker(stringbusLines);//条件选择器
                    pvOptions1.show();
                }
                break;
            case R.id.topbar_left:
                finish();
                break;
            case R.id.tv_everty_busNO:
                if (!isCanClick) {
                    ToastUtils.showToast(this, "请先选择公交线路");
                } else {
                    // stringBusNo is non-null here because isCanClick is set only after
                    // handlePickerData2 has built it. A line with no buses shows a message instead
                    // of an empty picker.
                    if (stringBusNo.size() == 0) {
                        ToastUtils.showToast(this, "暂无公交");
                        return;
                    }
                    OptionsPickerView pvOptions2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            String tx = stringBusNo.get(options1);
                            tvEvertyBusNO.setText(tx);
                            // Same index as the label list, so busBean is the bus whose plate was
                            // shown.
                            busBean = busBeans.get(options1);
                        }
                    })
                            .build();
                    pvOptions2.setPicker(stringBusNo);//条件选择器
                    pvOptions2.show();
                }
                break;
            case R.id.submit_button:
                String busNO = tvBusNo.getText().toString().trim();
                String everyBusNo = tvEvertyBusNO.getText().toString().trim();
                // Validation uses the shown texts. A non-empty plate text means the bus picker has
                // run and busBean is set.
                if (TextUtils.isEmpty(busNO)) {
                    ToastUtils.showToast(this, "请选择公交线路");
                } else if (TextUtils.isEmpty(everyBusNo)) {
                    ToastUtils.showToast(this, "请选择车辆牌照");
                } else {
                    submitData();
                }
                break;
        }
    }

    /**
     * Sends busBean's plate, line, direction and start and end points.
     */
    private void submitData() {
        HttpUtils.getInstance()
                .submitChoose(busBean.vcBusNo, busBean.vcBusLine, busBean.vcLineDirec, busBean.vcBeginPoint, busBean.vcEndPoint)
                .enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        super.onResponse(call, response);
                        if (issuccess) {
                            // Only an nRes of 1 shows the server's message and closes the screen;
                            // any other value leaves the user on the form.
                            if (response.body().getnRes() == 1){
                                ToastUtils.showToast(BusSubmitActivity.this, response.body().getVcRes());
                                finish();
                            }
                        }
                    }
                });
    }

    private void handlePickerData1(List<BusLineInfo.ObjectsBean> busLines) {
        stringbusLines = new ArrayList<>();
        for (BusLineInfo.ObjectsBean busLine : busLines) {
            stringbusLines.add(busLine.vcBusLine + "(" + busLine.vcBeginPoint +
                    "—" + busLine.vcEndPoint + ")");
        }
    }

    /**
     * One label per bus, the plate alone, in the order of busBeans.
     */
    private void handlePickerData2(List<BusBean> busBeans) {
        stringBusNo = new ArrayList<>();

        for (BusBean busBean : busBeans) {
            stringBusNo.add(busBean.vcBusNo);
        }
    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("公交定位");
    }

    /**
     * Looks up the line by the picker index and loads its buses; isCanClick is set only when that
     * request succeeds.
     */
    private void loadStopBoardData(int options1) {
        String vcBusLine = busLines.get(options1).vcBusLine;
        isCanClick = false;
        DialogShow.showRoundProcessDialog(this);
        busCall = HttpUtils.getInstance().getBusByLine(vcBusLine);
        busCall.enqueue(new Callback<EveryBusNOInfo>() {
                    @Override
                    public void onResponse(Call<EveryBusNOInfo> call, Response<EveryBusNOInfo> response) {
                        super.onResponse(call, response);
                        if (issuccess && call == busCall) {
                            busBeans = response.body().getObjects();
                            handlePickerData2(busBeans);
                            isCanClick = true;
                        }
                    }
                });
    }
}
