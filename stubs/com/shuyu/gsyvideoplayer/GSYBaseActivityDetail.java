// Stand-in for GSYVideoPlayer's GSYBaseActivityDetail: a detail screen that sets up its player from the option builder and follows its play state.
package com.shuyu.gsyvideoplayer;

import android.support.v7.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class GSYBaseActivityDetail extends AppCompatActivity implements VideoAllCallBack {
    protected boolean isPlay;
    protected OrientationUtils orientationUtils;

    public void initVideo() {
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        orientationUtils.setEnable(false);
    }

    public void initVideoBuilderMode() {
        initVideo();
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    public abstract GSYBaseVideoPlayer getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        orientationUtils.setEnable(true);
        isPlay = true;
    }

    /**
     * Here entering full screen calls clickForFullScreen; GSYVideoPlayer's class leaves this
     * callback empty and calls clickForFullScreen from the full-screen button listener that
     * initVideo sets.
     */
    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        clickForFullScreen();
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPlay && getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().release();
        }
    }
}
