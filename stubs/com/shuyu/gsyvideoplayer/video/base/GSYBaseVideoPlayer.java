// Stand-in for GSYVideoPlayer's base player view (its decoders are native and can't run here): takes the URL and title and reports play state, without decoding video.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    private static final int NORMAL = 0, PREPARING = 1, PLAYING = 2, PAUSE = 5;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;
    private int state = NORMAL;
    private String url;
    private String title;
    private boolean fullscreen;
    private boolean locked;
    private boolean needLockFull;
    private VideoAllCallBack callBack;
    private LockClickListener lockClickListener;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        LinearLayout top = new LinearLayout(context);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(backButton);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = addButton(android.R.drawable.ic_media_play, Gravity.CENTER);
        fullscreenButton = addButton(android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.RIGHT);
        lockButton = addButton(android.R.drawable.ic_lock_lock, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        lockButton.setVisibility(GONE);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == NORMAL) {
                    startPlayLogic();
                } else if (state == PLAYING) {
                    onVideoPause();
                } else if (state == PAUSE) {
                    onVideoResume();
                }
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full screen here is only a flag that shows the lock button and calls back, and
                // the view keeps its size. The real player moves playback into a separate
                // full-screen player on the window.
                fullscreen = !fullscreen;
                lockButton.setVisibility(fullscreen && needLockFull ? VISIBLE : GONE);
                if (callBack != null) {
                    if (fullscreen) {
                        callBack.onEnterFullscreen(url, title, GSYBaseVideoPlayer.this);
                    } else {
                        callBack.onQuitFullscreen(url, title, GSYBaseVideoPlayer.this);
                    }
                }
            }
        });
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking only flips the flag and tells the listener. No controls are hidden and
                // no touches are blocked, unlike the real player.
                locked = !locked;
                if (lockClickListener != null) {
                    lockClickListener.onClick(v, locked);
                }
            }
        });
    }

    private ImageView addButton(int icon, int gravity) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    /**
     * cacheWithPlay is ignored in this stub. The real player uses it to cache the stream while it
     * plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        state = NORMAL;
        startButton.setImageResource(android.R.drawable.ic_media_play);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    /** Starts the set-up URL: preparing is reported at once, prepared (now playing) on the main thread after. */
    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        state = PREPARING;
        if (callBack != null) {
            callBack.onStartPrepared(url, title, this);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (state != PREPARING) {
                    return;
                }
                state = PLAYING;
                startButton.setImageResource(android.R.drawable.ic_media_pause);
                if (callBack != null) {
                    callBack.onPrepared(url, title, GSYBaseVideoPlayer.this);
                }
            }
        });
    }

    public void onVideoPause() {
        if (state == PLAYING) {
            state = PAUSE;
            startButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    public void onVideoResume() {
        if (state == PAUSE) {
            state = PLAYING;
            startButton.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    /**
     * Only the state goes back to NORMAL; nothing is freed. The real release frees the player's
     * media resources.
     */
    public void release() {
        state = NORMAL;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /** The floating small window of the real player is not drawn here; playback goes on in this view. */
    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
    }

    public void hideSmallVideo() {
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }
}
