/*
 * On each resume, while isNeedCheck is still true, collects the entries of needPermissions that
 * are not yet granted and asks for just those in one system request. onRequestPermissionsResult
 * turns the check off once any of them is refused. Subclasses may replace needPermissions before
 * onResume runs.
 */
package cn.calvarex.mobile.smart.community.activity.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入页面时检查定位、相机和存储权限，缺少时向用户申请
 */

public class CheckPermissionsActivity extends BaseActivity {

    private static final int PERMISSION_REQUEST_CODE = 0;

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 拒绝后在本页面内不再重复申请
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The system permission dialog pauses and resumes the activity, so without this flag a
        // refusal would trigger the same request again on every return.
        if (isNeedCheck) {
            List<String> denied = new ArrayList<>();
            for (String permission : needPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (!denied.isEmpty()) {
                ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, leaves the flag on, and
            // the next resume asks again.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isNeedCheck = false;
                }
            }
        }
    }
}
