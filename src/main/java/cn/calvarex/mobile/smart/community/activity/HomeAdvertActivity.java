/*
 * Shows an advert picture passed in as a serialized HomeAdvertBean under the intent key
 * homeAdvertBean. Glide loads it into a rounded-corner image that cross-fades in. Opening and
 * closing both apply the same pair of custom transition animations. Tapping the picture opens
 * CouponActivity and closes this screen when the first advert entry has no jump link, and the exit
 * icon just closes it.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.model.HomeAdvertBean;
import cn.calvarex.mobile.smart.community.view.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 跳转到电子券的页面
 */

public class HomeAdvertActivity extends Activity {

    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    /**
     * Advert entries kept for the click handler, which reads only the first one.
     */
    private List<HomeAdvertBean.ObjectsBean> objects;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeadvert);
        ButterKnife.bind(this);
        // Called right after setContentView so the entry animation replaces the default one for
        // this launch.
        overridePendingTransition(R.anim.homeadvert_activity_open,R.anim.homeadvert_activity_close);
        initView();
    }

    private void initView() {
        HomeAdvertBean homeAdvertBean = (HomeAdvertBean) getIntent().getSerializableExtra("homeAdvertBean");
        objects = homeAdvertBean.getObjects();
        System.out.println("");
        // Only the first entry's picture is shown, and the list must hold at least one entry for
        // get(0) to succeed.
        String vcPicUrl = homeAdvertBean.getObjects().get(0).vcPicUrl;
        Glide.with(this)
                .load(vcPicUrl)
                .apply(new RequestOptions().transform(new GlideRoundTransform(this, 30)))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(ivPic);
    }

    @Override
    public void finish() {
        // overridePendingTransition has to follow super.finish so the custom animation replaces
        // the default exit animation.
        super.finish();
        //第一个参数是打开的动画，第二个参数是关闭的动画，如果是打开其他activity就不用调用overridePendingTransition方法
        overridePendingTransition(R.anim.homeadvert_activity_open,R.anim.homeadvert_activity_close);
    }

    @OnClick({R.id.iv_pic, R.id.iv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                if (!TextUtils.isEmpty(objects.get(0).vcJumpLink)){

                }else {
                    // Reached only when the first entry's jump link is null or empty; finish then
                    // closes this screen with its exit animation.
                    startActivity(new Intent(HomeAdvertActivity.this,CouponActivity.class));
                    finish();
                }
                break;
            case R.id.iv_exit:
                finish();
                break;
        }
    }
}
