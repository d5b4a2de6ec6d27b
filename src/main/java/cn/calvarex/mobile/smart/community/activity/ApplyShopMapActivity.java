/*
 * Lets the user pick a shop location on an AMap map and returns it to the caller. onCreate keeps
 * the launching intent, installs a keyboard-focus helper, forwards onCreate to the MapView and
 * starts a single high-accuracy location request. The location callback records the fix, fills the
 * address field and calls showMap. showMap centres the camera, pins a marker to the map centre and
 * listens for camera moves; each finished pan stores the marker's position and reverse-geocodes it
 * into the address field. The confirm button or the back key puts coordinates and address into the
 * intent under result code 1023 and finishes.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

public class ApplyShopMapActivity extends BaseActivity implements LocationSource, AMapLocationListener {
    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_left_text)
    TextView inLeftText;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.in_right_title)
    TextView inRightTitle;
    @BindView(R.id.applyShop_map_view)
    MapView applyShopMapView;
    @BindView(R.id.applyShop_address)
    EditText applyShopAddress;
    @BindView(R.id.applyShop_Position)
    ImageView applyShopPosition;
    @BindView(R.id.applyShop_fl)
    FrameLayout applyShopFl;

    /**
     * Position of the first location fix; the locate button returns the camera here.
     */
    private double firstLatitude;
    private double firstLongitude;
    /**
     * The currently chosen point. It is set from the first fix, then from the marker after every
     * pan, and is returned to the caller.
     */
    private double Latitude;
    private double Longitude;

    private Intent mIntent;
    private AMap aMap;
    private UiSettings settings;
    private String address;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * The map sets this through activate and clears it through deactivate; onLocationChanged
     * passes the fix to it so the map draws the current position.
     */
    private OnLocationChangedListener mListener = null;
    private Marker marker;
    /**
     * Stays false until the first camera-change callback after showMap. That first callback
     * therefore keeps the located address instead of the waiting text.
     */
    private boolean isFirstLocation = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyshop_map);
        ButterKnife.bind(this);
        InitTitle();
        mEditCursor(applyShopFl, applyShopAddress);
        // The MapView must receive onCreate with the saved state before InitMap calls getMap on
        // it.
        applyShopMapView.onCreate(savedInstanceState);
        InitMap();

    }


    @OnClick({R.id.applyShop_Position, R.id.in_back, R.id.in_right_title})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.applyShop_Position:
                // Returns the camera to the first fix at zoom 17 and looks up that point's
                // address. Latitude and Longitude are not updated on this path.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(firstLatitude, firstLongitude), 17));
                LatLng latLng = new LatLng(firstLatitude, firstLongitude);
                getAddressByLatlng(latLng);
                break;
            case R.id.in_back:
                finish();
                break;
            case R.id.in_right_title:
                // Confirm is refused only while the field reads exactly the initial locating text.
                // Any other text, including an address the user typed, is returned with the
                // current Latitude and Longitude.
                if (!applyShopAddress.getText().toString().equals("正在定位...")) {
                    mIntent.putExtra("Latitude", Latitude);
                    mIntent.putExtra("Longitude", Longitude);
                    mIntent.putExtra("address", applyShopAddress.getText().toString());
                    // The result is the launching intent itself with the three extras added, so
                    // InitTitle must have stored it first.
                    setResult(1023, mIntent);
                    finish();
                } else {
                    ToastUtils.showToast(getApplicationContext(), "正在请求定位...");
                }
                break;
        }
    }

    private void InitTitle() {
        // The launching intent is stored here so that both the confirm button and the back key can
        // return it as the result.
        mIntent = getIntent();
        inLeftText.setText("店铺申请");
        inCenterTitle.setText("地图");
        inRightTitle.setText("确定");
        inCenterTitle.setVisibility(View.VISIBLE);
        inRightTitle.setVisibility(View.VISIBLE);

    }

    private void InitMap() {
        aMap = applyShopMapView.getMap();
        settings = aMap.getUiSettings();
        // The activity is its own LocationSource; the map calls activate to hand over the listener
        // that onLocationChanged later feeds.
        aMap.setLocationSource(this);//设置定位监听
        settings.setMyLocationButtonEnabled(false);//是否显示定位按钮
        settings.setZoomControlsEnabled(true);//是否显示缩放按钮
        aMap.setMyLocationEnabled(true);//设置是否可以显示定位
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        initLoc();//初始化定位
    }

    private void initLoc() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息
        // With a single fix requested, onLocationChanged runs once for it, and showMap is set up
        // from that one result.
        mLocationOption.setOnceLocation(true);//获取一次定位结果
        mLocationOption.setWifiActiveScan(true);//主动刷新wifi模块
        mLocationOption.setMockEnable(false);//是否允许模拟位置
        //单位是毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位成功后回调函数
     */
    private void showMap(double lat, double lng, String address) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        // Both circle colours have zero alpha, so the accuracy circle around the position is
        // invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.interval(5000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        myLocationStyle.showMyLocation(true);// 显示定位蓝点
        settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);//是否显示缩放按钮
        settings.setScaleControlsEnabled(true);// 比例尺控件
        settings.setCompassEnabled(true);//指南针
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(
                        new LatLng(lat, lng), 17, 0, 0));//定位成功后更地图至店铺所在位置
        // The camera moves at once and is then animated to the same position over 1000 ms; the
        // animation callbacks do nothing.
        aMap.moveCamera(mCameraUpdate);
        aMap.animateCamera(mCameraUpdate, 1000, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
        // The marker is added before the camera listener is installed, so onCameraChangeFinish
        // always finds it set.
        showMarker();
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Every camera change after the first shows a waiting message until the pan ends
                // and the reverse geocode replaces it.
                if (isFirstLocation) {
                    applyShopAddress.setText("正在请求定位请稍后...");
                }
                isFirstLocation = true;
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The marker is pinned to the view's centre pixel, so after the pan its position
                // is the map point under the centre. That point becomes the chosen location.
                LatLng latLng = marker.getPosition();
                Latitude = latLng.latitude;
                Longitude = latLng.longitude;
                getAddressByLatlng(latLng);
            }
        });
    }

    /**
     * 设置定位覆盖物默认样式, 图标显示
     */
    private void showMarker() {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);
        markerOption.icon(
                BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.mark)));
        marker = aMap.addMarker(markerOption);
        // Pins the marker to the centre pixel of the map view, e.g. (540, 800) for a 1080 by 1600
        // view, so it stays there while the map moves underneath. The view must already be laid
        // out, or its width and height are still zero.
        marker.setPositionByPixels(applyShopMapView.getWidth() / 2, applyShopMapView.getHeight() / 2);
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Only keeps the listener; the location request was already started by initLoc.
        mListener = listener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is passed on to the MapView, which needs them to drive its rendering
        // and release its resources.
        applyShopMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        applyShopMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        applyShopMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        applyShopMapView.onDestroy();
    }

    /**
     * 请求逆地理位置编码
     */
    private void getAddressByLatlng(LatLng latLng) {
        //构造 GeocodeSearch 对象，并设置监听。
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        // A new GeocodeSearch and listener are made for each lookup, and the reply callback writes
        // the formatted address into the address field.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                //解析result获取地址描述信息
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                        || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                applyShopAddress.setText(formatAddress);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within 500 metres of the point, with the point given in AMap coordinates.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        //异步查询
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * 首次加载定位信息
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Only an error code of 0 counts as a fix. Any other result is ignored, which leaves
            // the field on its locating text and the map uncentred.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                firstLatitude = amapLocation.getLatitude();
                firstLongitude = amapLocation.getLongitude();
                Latitude = amapLocation.getLatitude();
                Longitude = amapLocation.getLongitude();
                // Handing the fix to the map's listener lets it draw the current position.
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                applyShopAddress.setText(amapLocation.getAddress());
                showMap(Latitude, Longitude, address);

            }
        }
    }

    /**
     * 点击屏幕后－获得屏幕焦点－弹出键盘
     */
    private void mEditCursor(final View parentRoot, final EditText mEditText) {
        // On every layout pass, compares the root view height with the bottom of the visible
        // window frame to tell whether the soft keyboard is up.
        parentRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                parentRoot.getWindowVisibleDisplayFrame(r);
                int screenHeight = parentRoot.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;

                // Take a 1920-pixel root whose visible frame ends at 1100: the gap is 820, which
                // is over 200, so the address field takes focus and the keyboard is shown. A gap
                // of 200 or less hides the cursor and drops focus.
                if (heightDifference > 200) {
                    mEditText.setFocusable(true);
                    mEditText.setFocusableInTouchMode(true);
                    mEditText.setCursorVisible(true);//设置输入框中的光标可见
                    //请求焦点
                    mEditText.requestFocus();
                    //获取焦点
                    mEditText.findFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
                } else {
                    mEditText.setCursorVisible(false);//设置输入框中的光标不可见
                    mEditText.clearFocus();// 失去焦点
                }
            }
        });

        mEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch go on to the EditText's own handling, so taps
                // still place the cursor.
                mEditText.setFocusable(true);
                mEditText.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always reports a result: the current coordinates with fixed placeholder
        // text as the address, under code 1023. The top-bar back area, by contrast, finishes
        // without setting a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 当按下的是返回键时

            mIntent.putExtra("Latitude", Latitude);
            mIntent.putExtra("Longitude", Longitude);
            mIntent.putExtra("address", "点击选择位置");
            setResult(1023, mIntent);

            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

}
