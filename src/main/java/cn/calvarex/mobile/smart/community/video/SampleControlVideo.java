/*
 * Video player view that adds nothing to the library's standard player except the two
 * constructors; the AttributeSet one is what XML inflation uses.
 */
package cn.calvarex.mobile.smart.community.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 影片详情页的播放器
 */
public class SampleControlVideo extends StandardGSYVideoPlayer {

    public SampleControlVideo(Context context) {
        super(context);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
