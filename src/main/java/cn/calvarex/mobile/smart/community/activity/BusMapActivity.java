/*
 * Shows one bus line on an AMap map: the route polyline, a marker per station, and bus markers
 * refreshed by polling. The caller passes the line as busStationBean, an optional station to focus
 * as stopStationsBean, and a refresh period in seconds as mTimer, all through the Intent. onCreate
 * builds the MapView, draws the fixed layers, then starts the poll. Each poll response posts a
 * delayed RESRESH_BUS message whose handling polls again, so the loop runs until onStop removes
 * pending messages, and onRestart starts it again. MapView lifecycle calls are forwarded from the
 * matching activity callbacks.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.model.BusBean;
import cn.calvarex.mobile.smart.community.model.BusLocationInfo;
import cn.calvarex.mobile.smart.community.model.BusStationInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BusMapActivity extends BaseActivity {

    @BindView(R.id.topbar_left)
    RelativeLayout topbarLeft;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    /**
     * Poll period in milliseconds, derived in onCreate from the seconds passed in the Intent.
     */
    private int mTimer;
    private static final int RESRESH_BUS = 1;
    private BusStationInfo.ObjectBean busStationBean;//公交站
    private BusStationInfo.ObjectBean.StationsBean firstStation;
    private BusStationInfo.ObjectBean.StationsBean stopStationsBean;
    AMap aMap;
    MyLocationStyle myLocationStyle;
    private UiSettings mUiSettings;
    private MapView mMapView;

    private Marker marker;
    private Polyline polyline;
    private List<Marker> busMarker;
    private List<BusBean> busLocationList;

    private LBSTraceClient mTraceClient;

    private Call<BusLocationInfo> busCall;

    /**
     * Built with the no-argument constructor on the thread creating the activity, so messages are
     * handled on the main thread, where the map markers are changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RESRESH_BUS) {
                loadBusLoaction();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busmap);
        ButterKnife.bind(this);
        initTitle();
        busStationBean = (BusStationInfo.ObjectBean) getIntent().getSerializableExtra("busStationBean");
        stopStationsBean = (BusStationInfo.ObjectBean.StationsBean) getIntent().getSerializableExtra("stopStationsBean");
        // Seconds to milliseconds: an extra of 10 gives 10000. With no extra the period is 0, and
        // each next poll is scheduled to run right away.
        mTimer = getIntent().getIntExtra("mTimer", 0) * 1000;
        // Requires a non-null busStationBean with a non-empty stations list. The first station
        // supplies the line and direction used by every poll.
        firstStation = busStationBean.stations.get(0);

        LatLng centerPoint = null;
        if (stopStationsBean != null) {
            centerPoint = new LatLng(stopStationsBean.vcLat, stopStationsBean.vcLon);//定位到传入的公交站
        } else {
            centerPoint = new LatLng(firstStation.vcLat, firstStation.vcLon);//定位第一个公交站
        }
        AMapOptions mapOptions = new AMapOptions();
        // Zoom 15 with no tilt or rotation, centred on the chosen station.
        mapOptions.camera(new CameraPosition(centerPoint, 15, 0, 0));
        // The map view is created in code so the initial camera can be passed in. It must get
        // onCreate with the saved state before its map is used.
        mMapView = new MapView(this, mapOptions);
        mMapView.onCreate(savedInstanceState);
        frameLayout.addView(mMapView);

        // In a freshly created activity aMap is always null here, so this takes the map from the
        // new view.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        setMap();
        drawLine();
        showStationMarker();
        // Starts the polling loop; every later poll comes from the handler.
        loadBusLoaction();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Polling that onStop halted starts again when the activity returns from the stopped
        // state.
        loadBusLoaction();
    }

    /**
     * Shows a progress dialog and fetches current bus positions for the first station's line and
     * direction.
     */
    private void loadBusLoaction() {
        DialogShow.showRoundProcessDialog(this,"更新车辆位置...");
        busCall = HttpUtils.getBusInstance().busGPSPosition(firstStation.vcBusLine, firstStation.vcLineDirec);
        busCall.enqueue(new Callback<BusLocationInfo>() {
                    @Override
                    public void onResponse(Call<BusLocationInfo> call, Response<BusLocationInfo> response) {
                        super.onResponse(call, response);
                        // The next poll is scheduled before any drawing. An empty or null list
                        // therefore keeps the loop going and leaves the previous bus markers on
                        // the map.
                        refreshBusLocationAtTime();
                        if (issuccess) {
                            busLocationList = response.body().getObjects();
                            if (busLocationList != null && busLocationList.size() != 0) {
                                showBusMaker(busLocationList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BusLocationInfo> call, Throwable t) {
                        if (call.isCanceled()) {
                            DialogShow.closeDialog();
                            return;
                        }
                        super.onFailure(call, t);
                        // A failed request still schedules the next attempt, so a network error
                        // only delays the refresh by one period.
                        refreshBusLocationAtTime();
                    }
                });
    }

    private void refreshBusLocationAtTime() {
        // One message is posted per response, so there is a single pending poll as long as one
        // request is in flight at a time.
        handler.sendEmptyMessageDelayed(RESRESH_BUS, mTimer);
    }

    /**
     * Replaces all bus markers. Old ones are removed from the map and the list is emptied, then
     * one marker is added per bus with its line and plate in the info window.
     */
    private void showBusMaker(List<BusBean> busLocationList) {
        removeBusMakers();
        if (busMarker == null) {
            busMarker = new ArrayList<>();
        } else {
            busMarker.clear();
        }
        for (BusBean objectsBean : busLocationList) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.draggable(false);//Marker不可拖动
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bus)));
            markerOption.setFlat(true);// 设置marker平贴地图效果
            markerOption.visible(true);
            markerOption.title("线路: " + objectsBean.vcBusLine).snippet("车牌号: " + objectsBean.vcBusNo);
            markerOption.position(new LatLng(objectsBean.lat, objectsBean.lon));
            // marker ends up pointing at the last bus added; removal relies on busMarker, not on
            // this field.
            marker = aMap.addMarker(markerOption);
            marker.setInfoWindowEnable(true);
            busMarker.add(marker);

            marker.setClickable(true);
        }
    }

    /**
     * Takes the markers off the map but leaves the list as it is; showBusMaker clears it
     * afterwards.
     */
    private void removeBusMakers() {
        if (busMarker != null && busMarker.size() != 0) {
            for (Marker marker : busMarker) {
                marker.remove();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops any pending poll and the request in flight so that no request starts while the
        // activity is stopped.
        handler.removeCallbacksAndMessages(null);
        if (busCall != null) {
            busCall.cancel();
        }
    }

    private void setMap() {
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setScaleControlsEnabled(true);
        myLocationStyle = new MyLocationStyle();
        // The style gets its location type before it is applied to the map and is changed again on
        // the same object afterwards; location updates use a 2000 ms interval.
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        mUiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        myLocationStyle.myLocationType(0);
    }

    private void showStationMarker() {
        // Lets only the first station open its info window when no station was passed in.
        boolean isSelect = true;
        for (BusStationInfo.ObjectBean.StationsBean stationsBean : busStationBean.stations) {

            MarkerOptions markerOption = new MarkerOptions();
            markerOption.draggable(false);//Marker不可拖动
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.maker_bus_station)));
            markerOption.setFlat(true);// 设置marker平贴地图效果
            markerOption.title("线路: " + stationsBean.vcBusLine).snippet("站牌: " + stationsBean.vcStation);
            markerOption.visible(true);
            markerOption.position(new LatLng(stationsBean.vcLat, stationsBean.vcLon));
            marker = aMap.addMarker(markerOption);

            if (stopStationsBean == null) {
                if (isSelect) {
                    marker.showInfoWindow();
                    isSelect = false;
                }
            } else {
                // With a target station, every station whose name matches opens its info window.
                // TextUtils.equals also treats two null names as equal.
                if (TextUtils.equals(stopStationsBean.vcStation, stationsBean.vcStation)) {
                    marker.showInfoWindow();
                }
            }
        }
    }

    private void drawLine() {

        // The route runs through the plots points, which are separate from the stations used for
        // markers. It is drawn 5 wide in the given colour.
        List<LatLng> LatLngList = new ArrayList<>();
        for (BusStationInfo.ObjectBean.PlotsBean plotsBean : busStationBean.plots) {
            LatLngList.add(new LatLng(plotsBean.vcLat, plotsBean.vcLon));
        }

        polyline = aMap.addPolyline(new PolylineOptions().
                addAll(LatLngList).width(5).color(Color.parseColor("#1296db")));
    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("公交定位");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.topbar_left)
    public void onViewClicked(View view) {
        // Only the back area is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
        }
    }
}
