/*
 * Plays a film, series episode or channel stream inside a GSYVideoPlayer detail screen. onCreate
 * reads contentBean and folderCode from the intent, and loadFilm queries the content details and
 * fills the item list, channel and media-file fields. initView then builds an episode grid or a
 * news list and asks for the first item's address. loadFilmUrl picks a media file by type and
 * loadurl has the server validate it. Only a validated response sets mUrl and starts playback
 * through initVideoBuilderMode. Every step runs in a network callback, so each one only begins
 * after the previous response arrives. A scroll listener shrinks the player into a floating window
 * while playing and scrolled past it.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.adapter.FilmEpisodeAdapter;
import cn.calvarex.mobile.smart.community.adapter.FilmNewsAdapter;
import cn.calvarex.mobile.smart.community.model.FilmListInfo;
import cn.calvarex.mobile.smart.community.model.FlimInfo;
import cn.calvarex.mobile.smart.community.model.FlimUrl;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.video.SampleControlVideo;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FilmActivity extends GSYBaseActivityDetail {
    @BindView(R.id.player)
    SampleControlVideo player;
    @BindView(R.id.tv_filmname)
    TextView tvFilmname;
    @BindView(R.id.tv_actor)
    TextView tvActor;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.rl_episode)
    RecyclerView rlEpisode;
    @BindView(R.id.top_layout)
    NestedScrollView webTopLayout;
    @BindView(R.id.top_layout_video)
    RelativeLayout webTopLayoutVideo;
    /**
     * Set and cleared only by the scroll listener, so showSmallVideo and hideSmallVideo are each
     * called once per crossing of the player's height.
     */
    public boolean isSamll;//是否处于小窗播放状态
    /**
     * Episode or news entries from contentQuery; it stays null when the response has no
     * contentitems, and initView then falls back to mChannel or mMedia_file.
     */
    private List<FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.ContentitemsBean.ContentitemBean> mContentitemBeanList;
    private List<FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.MediaFilesBean.MediaFileBean> mMedia_file;
    private FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.ChannelsBean.ChannelBean mChannel;
    private FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean content;
    /**
     * Holds content.code from contentQuery; loadurl sends it twice to validUrlQuery, so it has to
     * be set before any address is requested.
     */
    private String channelId;
    private String mItemName;
    /**
     * The validated play address from validUrlQuery, read by getGSYVideoOptionBuilder when
     * playback is built.
     */
    private String mUrl;
    private FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.ContentitemsBean.ContentitemBean contentitemBean;
    private FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.MediaFilesBean.MediaFileBean shdFileBean;//类型 H.265
    private FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.MediaFilesBean.MediaFileBean sdFileBean;//类型 TS
    private FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.MediaFilesBean.MediaFileBean hdFileBean;//类型 IOS
    private FilmListInfo.DataBean.BodyBean.ContentsBean.ContentBean contentBean;
    private int itemIndex;
    private String folderCode;
    /**
     * The starting intent must carry a Serializable contentBean extra, because loadFilm
     * dereferences it at once. ButterKnife.bind runs before loadFilm so the views exist when the
     * network callbacks fill them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film);
        ButterKnife.bind(this);
        contentBean = (FilmListInfo.DataBean.BodyBean.ContentsBean.ContentBean) getIntent().getSerializableExtra("contentBean");
        folderCode = getIntent().getStringExtra("folderCode");
        loadFilm();
        resolveNormalVideoUI();
        //处理能否点屏幕的问题
        player.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player's controls also turns off rotation through orientationUtils,
                // and unlocking turns it back on.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        webTopLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reacts only while the player is not fullscreen and isPlay is true, so scrolling
                // before playback starts or in fullscreen leaves the layout alone.
                if (!player.isIfCurrentIsFullscreen() && scrollY >= 0 && isPlay) {
                    // Example: with a player 600 px tall, scrolling to 700 shows the floating
                    // window, and scrolling back to 500 hides it again.
                    if (scrollY > player.getHeight()) {
                        if (!isSamll) {
                            isSamll = true;
                            // 150 dp becomes 450 px on a density-3 screen, giving a 450 x 450
                            // floating window; rotation is disabled while it shows.
                            int size = CommonUtil.dip2px(FilmActivity.this, 150);
                            player.showSmallVideo(new Point(size, size), true, true);
                            orientationUtils.setEnable(false);
                        }
                    } else {
                        if (isSamll) {
                            isSamll = false;
                            orientationUtils.setEnable(true);
                            // hideSmallVideo runs 50 ms later through the video container's
                            // message queue rather than inline, after rotation has been
                            // re-enabled.
                            webTopLayoutVideo.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                   player.hideSmallVideo();
                                }
                            }, 50);
                        }
                    }
                    // Moves the video container up with the scroll, capped at its own height.
                    // Example: with a height of 600, scrollY 200 gives -200 and scrollY 900 gives
                    // -600.
                    webTopLayoutVideo.setTranslationY((scrollY <= webTopLayoutVideo.getHeight() ? -scrollY : -webTopLayoutVideo.getHeight()));
                }
            }
        });
    }

    private boolean isfirst = true;

    private void loadFilm() {
        // A content type of "电视剧" is queried with itemIndex -1 and anything else with 0; the value
        // is sent to contentQuery as a string such as "-1".
        if (TextUtils.equals("电视剧", contentBean.type)) {
            itemIndex = -1;
        } else {
            itemIndex = 0;
        }
        DialogShow.showRoundProcessDialog(this);
        HttpUtils.getInstance().contentQuery(contentBean.code, itemIndex + "",folderCode).enqueue(new Callback<FlimInfo>() {
            @Override
            public void onResponse(Call<FlimInfo> call, Response<FlimInfo> response) {
                super.onResponse(call, response);
                if (issuccess) {
                    FlimInfo flimInfo = response.body();
                    // Assumes data, body, contents and content are all present in a successful
                    // response; only the three sub-sections below are null-checked.
                    content = flimInfo.data.body.contents.content;
                    FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.ContentitemsBean contentitems = content.contentitems;
                    if (contentitems != null) {
                        mContentitemBeanList = contentitems.contentitem;
                    }
                    FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.ChannelsBean channels = content.channels;
                    if (channels != null) {
                        mChannel = channels.channel;
                    }
                    FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.MediaFilesBean media_files = content.media_files;
                    if (media_files != null) {
                        mMedia_file = media_files.media_file;
                    }
                    // Stored before initView because initView's loadFilmUrl call leads to loadurl,
                    // which sends channelId.
                    channelId = content.code;
                    initView();
                }
            }
        });
    }

    /**
     * Chooses the playback source in a fixed order: content items first, then the channel, then
     * top-level media files. The title, actors and description are filled in whichever branch
     * runs.
     */
    private void initView() {
        if (mContentitemBeanList != null && mContentitemBeanList.size() != 0) {
            // An items value of "0" shows the entries as a one-column news list; any other value
            // uses a five-column episode grid. In both cases the first entry plays automatically.
            if (!TextUtils.equals(content.items, "0")) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rlEpisode.setLayoutManager(gridLayoutManager);
                final FilmEpisodeAdapter filmEpisodeAdapter = new FilmEpisodeAdapter(mContentitemBeanList);
                rlEpisode.setAdapter(filmEpisodeAdapter);
                filmEpisodeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Marks the tapped entry, redraws the whole list, and then requests that
                        // entry's address.
                        filmEpisodeAdapter.chooseEpisode(position);
                        filmEpisodeAdapter.notifyDataSetChanged();
                        loadFilmUrl(position);
                    }
                });
                loadFilmUrl(0);
            } else {
                rlEpisode.setLayoutManager(new LinearLayoutManager(this));
                final FilmNewsAdapter filmNewsAdapter = new FilmNewsAdapter(mContentitemBeanList);
                rlEpisode.setAdapter(filmNewsAdapter);
                filmNewsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        filmNewsAdapter.chooseEpisode(position);
                        filmNewsAdapter.notifyDataSetChanged();
                        loadFilmUrl(position);
                    }
                });
                loadFilmUrl(0);
            }
        } else if (mChannel != null) {
            loadFilmUrl(0);
        } else if (mMedia_file != null) {
            loadFilmUrl(0);
        }
        tvFilmname.setText(content.name);
        // The actor and description rows are hidden completely when empty, instead of showing just
        // their label.
        if (!TextUtils.isEmpty(content.actors)) {
            tvActor.setVisibility(View.VISIBLE);
            tvActor.setText("演员：" + content.actors);
        } else {
            tvActor.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content.description)){
            tvDescribe.setVisibility(View.VISIBLE);
            tvDescribe.setText("描述：" + content.description);
        }else {
            tvDescribe.setVisibility(View.GONE);
        }

    }

    /**
     * 第几集的地址信息
     *
     * @param prosition
     */
    private void loadFilmUrl(int prosition) {
        shdFileBean = null;
        sdFileBean = null;
        hdFileBean = null;
        // prosition indexes mContentitemBeanList and must be within its size. In the channel and
        // media-file branches it is ignored.
        if (mContentitemBeanList != null && mContentitemBeanList.size() != 0) {//经过内容项加载
            contentitemBean = mContentitemBeanList.get(prosition);
            mItemName = contentitemBean.itemname;
            List<FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.MediaFilesBean.MediaFileBean> media_file = contentitemBean.media_files.media_file;
            for (FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.MediaFilesBean.MediaFileBean mediaFileBean : media_file) {
                // Sorts the files into the three type slots; other types are skipped. A null type
                // would throw, because a switch on a String does that.
                switch (mediaFileBean.type) {
                    case "H.265":
                        shdFileBean = mediaFileBean;
                        break;
                    case "TS":
                        sdFileBean = mediaFileBean;
                        break;
                    case "IOS":
                        hdFileBean = mediaFileBean;
                        break;
                }
            }
        } else if (mChannel != null) {
            String playUrl = mChannel.playUrl;
            mItemName = mChannel.name;
        } else if (mMedia_file != null && mMedia_file.size() != 0) {
            for (FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.MediaFilesBean.MediaFileBean mediaFileBean : mMedia_file) {
                switch (mediaFileBean.type) {
                    case "H.265":
                        shdFileBean = mediaFileBean;
                        break;
                    case "TS":
                        sdFileBean = mediaFileBean;
                        break;
                    case "IOS":
                        hdFileBean = mediaFileBean;
                        break;
                }
            }
        }
        // Chooses in the order H.265, then IOS, then TS. Example: an entry holding TS and IOS
        // files plays the IOS url. When no slot is filled, it falls back to mChannel.playUrl
        // when mChannel is set.
        if (shdFileBean != null) {
            loadurl(shdFileBean.url);
        } else if (hdFileBean != null) {
            loadurl(hdFileBean.url);
        } else if (sdFileBean != null) {
            loadurl(sdFileBean.url);
        }else if (mChannel != null) {
            loadurl(mChannel.playUrl);
        }
    }

    /**
     * 解析url地址
     *
     * @param url
     */
    private void loadurl(String url) {
        // Sends channelId as both of the first two arguments and an empty third argument. Only a
        // successful response whose code is 1 sets mUrl and starts playback; any other code leaves
        // the player as it is.
        HttpUtils.getInstance().validUrlQuery(channelId, channelId, "", url).enqueue(new Callback<FlimUrl>() {
            @Override
            public void onResponse(Call<FlimUrl> call, Response<FlimUrl> response) {
                super.onResponse(call, response);
                if (issuccess) {
                    FlimUrl flimUrl = response.body();
                    if (flimUrl.code == 1) {
                        mUrl = flimUrl.data.url;
                        initVideoBuilderMode();
                    }
                }
            }
        });
    }

    //配置播放视屏信息
    @Override
    public void initVideoBuilderMode() {
        // initVideo comes from the base class and runs before the options are applied. The builder
        // then configures player, with this activity receiving all video callbacks.
        if (isfirst) {
            isfirst = false;
        }
        initVideo();
        //构造者模式，进行播放数据加载
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    //播放的view
    @Override
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return player;
    }

    //构建播放的数据
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ImageView imageView = new ImageView(this);
        // Reads mUrl and mItemName when it is called, so it must run after loadurl has set mUrl.
        // Caching while playing and auto-rotation are off, touch gestures and the fullscreen lock
        // are on, and the full-screen animation is off.
        return new GSYVideoOptionBuilder()
                .setUrl(mUrl)
                .setCacheWithPlay(false)
                .setVideoTitle(mItemName)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    /**
     * Shows the launcher icon first, then has Glide draw a center-cropped frame taken 3,000,000 µs
     * (3 s) into the video at url, with wait and error icons.
     */
    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.ic_launcher);
        Glide.with(getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(3000000)
                                .centerCrop()
                                .error(R.mipmap.ic_error)
                                .placeholder(R.mipmap.ic_wait))
                .load(url)
                .into(imageView);
    }

    /**
     * Overridden with an empty body, so this callback from the base class does nothing here.
     */
    @Override
    public void clickForFullScreen() {
    }


    /**
     * On KitKat and later it first makes the status bar translucent, then SystemBarTintManager
     * paints the given color behind it.
     */
    protected void initStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams param = window.getAttributes();
            param.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(param);
        }
        SystemBarTintManager manger = new SystemBarTintManager(this);
        manger.setStatusBarTintEnabled(true);
        manger.setStatusBarTintColor(color);
    }


    /**
     * The player's own title is hidden, and its back button closes the whole activity.
     */
    private void resolveNormalVideoUI() {
        //隐藏title
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
