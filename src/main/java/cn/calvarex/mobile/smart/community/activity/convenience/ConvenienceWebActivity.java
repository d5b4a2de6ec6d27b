package cn.calvarex.mobile.smart.community.activity.convenience;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.calvarex.mobile.smart.community.activity.GoodsWebActivity;

/**
 * Web page of a convenience service (payment pages, place introductions, feedback, records).
 * Callers hand the title as "title" and the address as "VcJumpLink"; the page itself is shown
 * the way GoodsWebActivity shows its "vcTitle" and "vcJumpLink", cookies included.
 */
public class ConvenienceWebActivity extends GoodsWebActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.putExtra("vcTitle", intent.getStringExtra("title"));
        intent.putExtra("vcJumpLink", intent.getStringExtra("VcJumpLink"));
        super.onCreate(savedInstanceState);
    }
}
