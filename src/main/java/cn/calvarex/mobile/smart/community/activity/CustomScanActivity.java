/*
 * Camera screen that IntentIntegrator starts (setCaptureActivity) from the mine page. The
 * CaptureManager reads the scan options from the intent, decodes with the DecoratedBarcodeView and
 * returns the result to the caller, which hands it to scanCard. swichLight turns the torch on and
 * off; it is hidden on devices without a flash.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CustomScanActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {

    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView mDBV;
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
    @BindView(R.id.tv_switch)
    TextView swichLight;

    private CaptureManager captureManager;
    /**
     * Follows the torch state reported by onTorchOn and onTorchOff, not the click itself; the
     * toggle picks its action from it.
     */
    private boolean isLightOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scan);
        ButterKnife.bind(this);
        showTopbarLeft(null);
        showTopbarTitle("扫一扫");
        // The back area gets its own listener here, since this activity has no @OnClick methods.
        topbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Registered before any torch change, so the label follows every on or off that the view
        // reports.
        mDBV.setTorchListener(this);
        // On devices without a flash the toggle is hidden, but it still gets its listener below.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            swichLight.setVisibility(View.GONE);
        }
        swichLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is not changed here; onTorchOn and onTorchOff update isLightOn and the
                // text once the view has switched the torch.
                if (isLightOn) {
                    mDBV.setTorchOff();
                } else {
                    mDBV.setTorchOn();
                }
            }
        });

        // The manager is built only after the view is bound, and must exist before onResume calls
        // into it; initializeFromIntent reads the caller's scan settings and any saved state, then
        // decode waits for one barcode.
        captureManager = new CaptureManager(this, mDBV);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    public void onTorchOn() {
        isLightOn = true;
        swichLight.setText("关闭闪光灯");
    }

    @Override
    public void onTorchOff() {
        isLightOn = false;
        swichLight.setText("打开闪光灯");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager starts and stops the camera together with the activity's lifecycle.
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the manager save its state so initializeFromIntent can restore it after the
        // activity is recreated.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the camera permission result so the manager can start the preview once
        // permission is granted.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees the key first (it handles keys such as volume up and down for the
        // torch); only keys it does not handle reach the default handling.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
