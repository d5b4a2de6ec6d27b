/*
 * Shows a shop's place on the map. FoodDetailActivity hands the coordinates as the String extras
 * "Latitude" and "Longitude" and the address as "vcPosition"; the camera centres on the shop and a
 * marker carries the address. The MapView follows the activity's lifecycle.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps2d.MapView;

/**
 * Needs the three String extras before onCreate runs. The coordinates go through
 * Double.parseDouble, so a missing extra throws NullPointerException, a non-numeric one throws
 * NumberFormatException, and the activity fails to start.
 */
public class ShopLocationActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.location_map_view)
    MapView mapView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_location);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before getMap is used. The later
        // lifecycle methods forward onResume, onPause, onSaveInstanceState and onDestroy in the
        // same way.
        mapView.onCreate(savedInstanceState);
        Intent mIntent = getIntent();
        String vcPosition = mIntent.getStringExtra("vcPosition");
        inCenterTitle.setText(vcPosition);
        inCenterTitle.setVisibility(View.VISIBLE);
        // Latitude comes first in LatLng. For example, extras "31.23" and "121.47" give the point
        // 31.23 north, 121.47 east.
        LatLng latLng = new LatLng(Double.parseDouble(mIntent.getStringExtra("Latitude")),
                Double.parseDouble(mIntent.getStringExtra("Longitude")));
        AMap aMap = mapView.getMap();
        // moveCamera jumps straight to zoom level 17 around the shop, with no animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        // showInfoWindow opens the marker's title bubble at once, so the address shows without a
        // tap.
        aMap.addMarker(new MarkerOptions().position(latLng).title(vcPosition)).showInfoWindow();
    }

    /**
     * The in_back bar only closes this page.
     */
    @OnClick(R.id.in_back)
    public void OnClick(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
