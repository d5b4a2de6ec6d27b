/*
 * Lets the user pick a bus line and an optional stop, then opens BusMapActivity with the results.
 * Data loads in two steps: initData fetches all lines, and picking a line calls loadStopBoardData
 * to fetch that line's stations. Each response is stored both as beans and as a parallel list of
 * labels, so a picker index finds the matching bean. isCanClick keeps the stop picker closed until
 * a station list has loaded. The submit button requires a chosen line but no stop.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.BusLineInfo;
import cn.calvarex.mobile.smart.community.model.BusStationInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BusLocationActivity extends BaseActivity {

    @BindView(R.id.submit_button)
    Button queryButton;
    @BindView(R.id.status_bar_height)
    View statusBarHeight;
    @BindView(R.id.topbar_left)
    RelativeLayout topbarLeft;
    @BindView(R.id.topbar_left_img)
    ImageButton topbarLeftImg;
    @BindView(R.id.topbar_left_text)
    TextView topbarLeftText;
    @BindView(R.id.topbar_right)
    RelativeLayout topbarRight;
    @BindView(R.id.topbar_right_img)
    ImageButton topbarRightImg;
    @BindView(R.id.topbar_right_text)
    TextView topbarRightText;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_bus_no)
    TextView tvBusNo;
    @BindView(R.id.tv_bus_stop_board)
    TextView tvBusStopBoard;
    /**
     * Becomes true after a successful station load; loadStopBoardData sets it back to false while
     * a new line's stations load.
     */
    private boolean isCanClick;
    /**
     * busLines and stringbusLines run in parallel, as do busStations and stringbusStations: label
     * i describes bean i, so a picker index works for both.
     */
    private List<BusLineInfo.ObjectsBean> busLines;
    private List<BusStationInfo.ObjectBean.StationsBean> busStations;
    private List<String> stringbusLines;
    /**
     * Stays null until the first station response, which is why the stop picker is gated by
     * isCanClick.
     */
    private ArrayList<String> stringbusStations;
    //公交线路信息
    private BusStationInfo.ObjectBean busStationBean;
    /**
     * The stop chosen in the stop picker; stays null until one is picked and is sent to the map as
     * is.
     */
    private BusStationInfo.ObjectBean.StationsBean stopStationsBean;
    /**
     * Copied from the line list response's timer field and handed to BusMapActivity unchanged.
     */
    private int mTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buslocation);
        ButterKnife.bind(this);

        initTitle();
        initData();
    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("公交定位");
    }

    private void initData() {
        // The progress dialog opens before the request is queued; the response arrives later on
        // the callback.
        DialogShow.showRoundProcessDialog(this);
        HttpUtils.getBusInstance().userGetLine().enqueue(new Callback<BusLineInfo>() {
            @Override
            public void onResponse(Call<BusLineInfo> call, Response<BusLineInfo> response) {
                super.onResponse(call, response);
                // issuccess belongs to the Callback base class and is read only after
                // super.onResponse has handled the response.
                if (issuccess) {

                    busLines = response.body().getObjects();
                    mTimer = response.body().timer;

                    handlePickerData1(busLines);
                }
            }
        });
    }

    private void handlePickerData1(List<BusLineInfo.ObjectsBean> busLines) {
        stringbusLines = new ArrayList<>();
        for (BusLineInfo.ObjectsBean busLine : busLines) {
            stringbusLines.add(busLine.vcBusLine + "(" + busLine.vcBeginPoint + "—" + busLine.vcEndPoint + ")");
        }
    }

    private void handlePickerData2(List<BusStationInfo.ObjectBean.StationsBean> busStations) {
        stringbusStations = new ArrayList<>();
        for (BusStationInfo.ObjectBean.StationsBean busStation : busStations) {
            stringbusStations.add(busStation.vcStation);
        }
    }

    @OnClick({R.id.topbar_left, R.id.tv_bus_no, R.id.tv_bus_stop_board, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
            case R.id.tv_bus_no:
                // Until the line list has loaded stringbusLines is null, so a tap does nothing.
                if (stringbusLines != null) {
                    OptionsPickerView pvOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 is the chosen row, a valid index into both stringbusLines
                            // and busLines.
                            String tx = stringbusLines.get(options1);

                            tvBusNo.setText(tx);
                            // The stop text is cleared because any earlier stop belongs to the
                            // previous line.
                            tvBusStopBoard.setText("");
                            stopStationsBean = null;

                            //到站牌
                            loadStopBoardData(options1);
                        }
                    })

                            .setSubmitText("确定")
                            .setCancelText("取消")
                            .setTitleText("车次选择")
                            .setSubCalSize(16)
                            .setTitleSize(16)
                            .setContentTextSize(20)
                            .isCenterLabel(false)
                            .setCyclic(false, false, false)
                            .setOutSideCancelable(false)
                            .isDialog(true)
                            .build();


                    pvOptions1.setPicker(stringbusLines);//条件选择器
                    pvOptions1.show();

                }
                break;
            case R.id.tv_bus_stop_board:
                // Without a loaded station list, stringbusStations and busStations would still be
                // null.
                if (!isCanClick) {
                    ToastUtils.showToast(this, "请先选择公交线路");
                    return;
                }

                OptionsPickerView pvOptions2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = stringbusStations.get(options1);
                        // The same index picks the stop bean, which keeps the label list and the
                        // bean list in step.
                        stopStationsBean = busStations.get(options1);
                        tvBusStopBoard.setText(tx);
                    }
                }).build();

                pvOptions2.setPicker(stringbusStations);
                pvOptions2.show();
                break;
            case R.id.submit_button:
                String busNO = tvBusNo.getText().toString().trim();
                tvBusStopBoard.getText().toString().trim();

                // Only the line is required; the stop board text may be empty.
                if (TextUtils.isEmpty(busNO)) {
                    ToastUtils.showToast(this, "请先选择公交线路");
                    return;
                }

                tvBusStopBoard.getText().toString().trim();

                //跳转到地图
                Intent intent = new Intent(BusLocationActivity.this, BusMapActivity.class);
                // Both beans travel as Intent extras, so their types must be Serializable or
                // Parcelable for these putExtra calls to compile.
                intent.putExtra("busStationBean", busStationBean);
                intent.putExtra("stopStationsBean", stopStationsBean);
                intent.putExtra("mTimer", mTimer);
                startActivity(intent);
                break;
        }
    }

    /**
     * 到站牌
     */

    private void loadStopBoardData(int options1) {
        // The picked line's name and direction together select which station list the server
        // returns.
        String vcBusLine = busLines.get(options1).vcBusLine;
        String vcLineDirec = busLines.get(options1).vcLineDirec;
        isCanClick = false;
        DialogShow.showRoundProcessDialog(this);
        HttpUtils.getBusInstance().userChooseStations(vcBusLine, vcLineDirec).enqueue(new Callback<BusStationInfo>() {
            @Override
            public void onResponse(Call<BusStationInfo> call, Response<BusStationInfo> response) {
                super.onResponse(call, response);
                if (issuccess) {

                    busStationBean = response.body().getObject();
                    // The whole station bean is kept for the map screen, and its stations list
                    // feeds the stop picker.
                    busStations = busStationBean.stations;
                    handlePickerData2(busStations);
                    // Set last, after the label list is built, so the stop picker never opens over
                    // a missing list.
                    isCanClick = true;
                }
            }
        });
    }
}
