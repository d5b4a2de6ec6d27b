/*
 * First-run page. SplashActivity opens it while the "welcome" preference "isWelcome" is false;
 * "立即体验" sets the flag, so later starts go straight to MainActivity, and opens MainActivity.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.welcome_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharedPreferences("welcome", Context.MODE_PRIVATE).edit().putBoolean("isWelcome", true).apply();
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
