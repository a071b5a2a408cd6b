/*
 * Plays a live video stream with Tencent's TXLivePlayer above a web page, and adds a scrolling
 * comment (danmaku) overlay, drag gestures for volume and brightness, and a fullscreen toggle.
 * When the onLiveStarted hook gets a stream URL, it builds one RTMP URL for each clarity, sizes
 * the video box and calls startPlayback. startPlayback picks a URL by smoothClarity, lets
 * validateUrl set playType and starts the player, whose onPlayEvent callbacks drive the loading
 * spinner and the danmaku display. Lifecycle methods, taps and clarity switches share the playing
 * and paused flags: live streams are stopped in onStop and restarted in onResume, while on-demand
 * types are only paused and resumed. initViews must run before any playback call, since it creates
 * the player, its config and the views the other methods use.
 */
package com.elvolio.agent.live;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.VideoPlayerBinding;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.ScreenUtils;
import com.elvolio.agent.util.ShareDialog;
import com.elvolio.agent.web.BaseWebActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Serves as the click listener for the bound buttons and as the player's event listener, so both
 * paths update the same playback flags.
 */
public class LiveDetailActivity extends BaseWebActivity implements View.OnClickListener, ITXLivePlayListener {

    private VideoPlayerBinding binding;
    // _550 码率的流地址
    private String flvUrl;
    //rtmp流地址
    private String rtmpUrl;
    // 封面图片地址
    private String thumbnailUrl;
    // 显示播放rtmp地址的view
    private TXCloudVideoView videoView;

    // 显示加载缓冲的图标
    private ImageView loadingImage;
    /**
     * Holds the player view; its height switches between videoHeight in portrait and MATCH_PARENT
     * in fullscreen.
     */
    private FrameLayout videoContainer;

    // 暂停时居中显示的播放图标
    private ImageView playCenterImage;
    /**
     * Control strip: the first tap shows it, and a tap while it is visible toggles play/pause
     * instead; in landscape hideControlsTask hides it again.
     */
    private View playProgressView;
    // 弹幕输入窗口
    private LinearLayout danmakuInputLayout;
    /**
     * Text field inside danmakuInputLayout; its Send key ends in sendDanmaku.
     */
    private EditText danmakuEditText;


    // 当前是否正在播放
    private boolean playing;
    // 当前是否正在暂停
    private boolean paused = false;
    // 当前播放的内容类型
    private int playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
    /**
     * Passed to enableHardwareDecode on every start; with false the player decodes in software.
     */
    private boolean hardwareDecode = false;
    /**
     * Created once in initViews, changed by setCacheMode and applied again on each startPlayback.
     */
    private TXLivePlayConfig playConfig;
    // 为 true 时忽略播放进度事件
    private boolean progressReportPaused = false;
    // 当前播放模式：2 直播，3 点播
    private int playerMode = 2;
    // 当前缓存模式
    private int cacheMode = 0;
    /**
     * Set only after startPlay succeeds; at PLAY_BEGIN onPlayEvent subtracts it to log the time to
     * first render.
     */
    private long playStartTime = 0;
    /**
     * Time of the last progress event that got through, used for the 500 ms throttle in
     * onPlayEvent.
     */
    private long lastProgressTime = 0;
    // 显示 view 的模式
    private int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
    // View 的旋转角度
    private int screenRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
    // 流畅
    private boolean smoothClarity = true;
    // 视频高度
    private int videoHeight;
    //弹幕管理
    private master.flame.danmaku.danmaku.model.android.DanmakuContext danmakuContext;
    //弹幕解析
    private master.flame.danmaku.danmaku.parser.BaseDanmakuParser danmakuParser;
    //弹幕View
    private DanmakuView danmakuView;
    /**
     * When true, PLAY_BEGIN and the toggle button post danmakuToggleTask; onDestroy clears it.
     */
    private boolean danmakuEnabled = true;

    /**
     * If above 0 at PLAY_BEGIN, the player seeks there and the value goes back to 0, so the seek
     * happens once.
     */
    private int seekPosition = 0;
    private String[] giftOptions = {"免费送花", "1.00", "2.00", "3.00", "4.00", "5.00", "6.00", "其他金额"};
    private boolean defaultFlag = true;


    /**
     * Created in initViews only if still null, so one player instance serves every stop and
     * restart.
     */
    private TXLivePlayer livePlayer = null;

    private static final String TAG = "LiveDetailActivity";
    /**
     * The layout is inflated and binding assigned before super.onCreate, so overridden hooks that
     * read binding, such as initImmersionBar, see it set if the base class calls them during its
     * own onCreate.
     */
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_detail);
        super.onCreate(savedInstanceState);

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The binding listener covers layout clicks such as ll_left and iv_right; the buttons
        // below also register this activity directly.
        binding.setListener(this);
        binding.backButton.setOnClickListener(this);
        binding.screenToggle.setOnClickListener(this);
        binding.danmakuToggle.setOnClickListener(this);
        binding.sendDanmakuButton.setOnClickListener(this);
        binding.clarityText.setOnClickListener(this);
        // The web view is attached, configured and only then loaded, so the hardware-acceleration
        // flag is set before the first page load.
        binding.webViewLayout.addView(webView);
        configureWebView(webView);

        webView.loadUrl(webUrl);
        // Runs last because it creates the player and looks up views that playback and touch
        // handling need.
        initViews();

    }

    @Override
    protected void initImmersionBar() {
        // titleBar keeps the toolbar clear of the status bar, and keyboardEnable lets the layout
        // shift when the soft keyboard opens, which the danmaku input poll in onClick depends on.
        immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar)//解决状态栏和布局重叠问题，任选其一
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    /**
     * Playback is resumed only if it was running and the user had not paused it; on the first
     * resume after onCreate playing is still false, so nothing starts.
     */
    protected void onResume() {
        super.onResume();
        webView.onResume();

        // On-demand types were paused in onStop and can resume in place; live types were fully
        // stopped there, so they need a fresh startPlayback.
        if (playing && !paused) {
            if (playType == TXLivePlayer.PLAY_TYPE_VOD_FLV || playType == TXLivePlayer.PLAY_TYPE_VOD_HLS || playType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                if (livePlayer != null) {
                    livePlayer.resume();
                    playCenterImage.setVisibility(View.GONE);
                }
            } else {
                startPlayback();
            }
        }
        if (videoView != null) {
            videoView.onResume();
        }
    }

    /**
     * Only the web view is paused here; the player is handled in onStop so it keeps playing while
     * the activity is partly hidden.
     */
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    /**
     * playing is left unchanged here so that onResume knows to restart or resume.
     */
    protected void onStop() {
        super.onStop();

        // Same on-demand test as onResume; the two branches must match so that each pause or stop
        // is undone by the matching resume or restart.
        if (playType == TXLivePlayer.PLAY_TYPE_VOD_FLV || playType == TXLivePlayer.PLAY_TYPE_VOD_HLS || playType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
            if (livePlayer != null) {
                livePlayer.pause();
            }
        } else {
            stopPlayback();
        }
        if (videoView != null) {
            videoView.onPause();
        }
    }


    /**
     * Stops the player and releases the video view, then cancels any pending danmaku show task so
     * it cannot run against a torn-down view.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (livePlayer != null) {
            livePlayer.stopPlay(true); // true 代表清除最后一帧画面
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        // Clearing the flag also keeps a late PLAY_BEGIN event from posting the danmaku task
        // again.
        danmakuEnabled = false;
        uiHandler.removeCallbacks(danmakuToggleTask);

    }
    /**
     * Share data from the page goes to a ShareDialog that is created on first use and reused after
     * that.
     */
    @Override
    protected void onMessageObjectReceived(Object data) {


        if (shareDialog == null) {
            shareDialog = new ShareDialog(context, webUrl,binding.toolbar,binding.videoView);
        }
        shareDialog.shareFromJson(data);
    }

    /**
     * Builds the stream URLs, sizes the player box, and when the start succeeds marks playback as
     * running and enters fullscreen.
     */
    @Override
    protected void onLiveStarted(String videoUrl, String height, String videoTitle, String thumbnail, String expertFlag, String roomId) {
        // Keeps only the last path segment of the given URL, e.g. ".../live/abc_900.m3u8" gives
        // "abc_900.m3u8", then "abc_900" once the suffix is dropped.
        String[] array = videoUrl.split("[/]");
        this.rtmpUrl = "rtmp://YOUR_BIZ_ID.liveplay.myqcloud.com/live/" + array[array.length - 1].replace("_900.m3u8", "_900");
        this.flvUrl = rtmpUrl.replace("_900", "_550");
        this.thumbnailUrl = thumbnail;
        binding.titleText.setText(videoTitle);
        try {
            // A null or non-numeric height throws here, and the fallback is a 16:9 height from
            // the screen width, e.g. 1080 * 9 / 16 = 607.
            videoHeight = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(Integer.valueOf(height).intValue());
        } catch (Exception e) {
            videoHeight = ScreenUtils.getScreenWidth(this.context) * 9 / 16;
        }
        // 重新调整播放窗口大小
        adjustVideoLayout(this.videoContainer);
        this.videoContainer.setVisibility(View.VISIBLE);
        // The flag is set only when the player accepted the URL; this marks playback as running
        // and switches straight to landscape.
        if (startPlayback()) {
            playing = true;
            enterFullScreen();
        }
    }

    /**
     * Adds window hardware acceleration to the base web view setup, on API 14 or later only.
     */
    @Override
    protected void configureWebView(WebView webView) {
        super.configureWebView(webView);
        if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Enable hardware acceleration
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    @Override
    public void onClick(View v) {
        // Back and the screen toggle switch orientation; the screen toggle and clarity do nothing
        // until the player exists, and the toggle picks the mode from screenRotation.
        switch (v.getId()) {

            // 退出全屏模式
            case R.id.iv_back:
                exitFullScreen();
                break;
            //全屏操作
            case R.id.iv_change_screen:
                //未播放，不允许点击操作
                if (livePlayer == null)
                    return;
                //默认状态，则调整模式
                if (screenRotation == TXLiveConstants.RENDER_ROTATION_PORTRAIT)
                    enterFullScreen();
                else if (screenRotation == TXLiveConstants.RENDER_ROTATION_LANDSCAPE)
                    exitFullScreen();
                // A screenRotation that is neither portrait nor landscape leaves the screen
                // unchanged.
                break;
            //切换显示/隐藏弹幕
            case R.id.iv_danmaku:
                // The icon shows the action the next tap will take, so the close icon appears
                // while danmaku are on.
                danmakuEnabled = !danmakuEnabled;
                if (danmakuEnabled) {
                    binding.danmakuToggle.setImageResource(R.drawable.close_danmaku);
                    //弹幕
                    uiHandler.post(danmakuToggleTask);
                } else {
                    binding.danmakuToggle.setImageResource(R.drawable.open_danmaku);
                    uiHandler.removeCallbacks(danmakuToggleTask);
                    // Hiding is done here directly, because danmakuToggleTask only ever shows the
                    // view.
                    danmakuView.hide();
                }
                break;

            //发送弹幕操作
            case R.id.iv_send_danmaku:
                danmakuInputLayout.setVisibility(View.VISIBLE);
                // Captured right after the box becomes visible and before the keyboard opens, so
                // it holds the box's resting screen position.
                final int location[] = new int[2];
                danmakuInputLayout.getLocationOnScreen(location);
                danmakuEditText.setFocusable(true);
                danmakuEditText.setFocusableInTouchMode(true);
                danmakuEditText.requestFocus();
                InputMethodManager mgr = (InputMethodManager) danmakuEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(danmakuEditText, 0);
                // 输入框位置未变（软键盘已收起）时隐藏输入框
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Polls every 5000 ms: while the keyboard is up the box sits higher and
                        // the poll repeats; once its y matches the resting value again, the
                        // keyboard is taken as closed and the box is hidden.
                        int[] location2 = new int[2];
                        danmakuInputLayout.getLocationOnScreen(location2);
                        if (location2[1] == location[1])
                            danmakuInputLayout.setVisibility(View.INVISIBLE);
                        else
                            uiHandler.postDelayed(this, 5000);
                    }
                }, 5000);
                break;
            //关闭页面
            case R.id.ll_left:
                finish();
                break;
            // 分享
            case R.id.iv_right:
                webView.loadUrl("javascript:showShare()");
                break;

            case R.id.tv_clarity:
                //未播放，不允许点击操作
                if (livePlayer == null)
                    return;
                // startPlayback chooses flvUrl when smoothClarity is true and rtmpUrl otherwise,
                // so the stream must be restarted for the switch to take effect.
                smoothClarity = !smoothClarity;
                if (smoothClarity) {
                    binding.clarityText.setText("流畅");
                } else {
                    binding.clarityText.setText("高清");
                }
                // If nothing is playing, only the label changes and the next start uses the new
                // clarity.
                if (playing) {
                    stopPlayback();
                    startPlayback();
                    // A fresh start plays from the beginning, so a pause set earlier no longer
                    // applies and the flag is cleared.
                    if (paused) {
                        if (videoView != null) {
                            videoView.onResume();
                        }
                        paused = false;
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 初始化各种View
     */
    private void initViews() {
        // 初始化播放配置
        playConfig = new TXLivePlayConfig();
        // 初始化livePlayer
        if (livePlayer == null) {
            // Must exist before setCacheMode(3) below, which calls livePlayer.setConfig.
            livePlayer = new TXLivePlayer(context);
        }

        // 初始化videoContainer
        videoContainer = (FrameLayout) findViewById(R.id.fl_video);
        //触屏控件
        findViewById(R.id.all).setOnTouchListener(this::handleTouch);
        // setCacheMode(3) below changes the config because cacheMode starts at 0; calling it again
        // with 3 would return early.
        videoView = (TXCloudVideoView) findViewById(R.id.video_view);
        loadingImage = (ImageView) findViewById(R.id.loadingImageView);
        // 正在播放的中间的标志图
        playCenterImage = (ImageView) findViewById(R.id.play_in_center);
        //默认没开启播放
        playing = false;
        //设置缓存模式
        setCacheMode(3);
        playProgressView = (View) findViewById(R.id.play_progress);


        //设置弹幕的最大行数及重叠规则
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        // Caps one danmaku type at 5 lines and allows overlap for two types; the maps are keyed by
        // danmaku type code.
        maxLinesPair.put(1, 5);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        danmakuView = (DanmakuView) findViewById(R.id.sv_danmaku);

        danmakuContext = master.flame.danmaku.danmaku.model.android.DanmakuContext.create();
        // Merging of duplicate comments is off, so the same text sent twice shows twice; scroll
        // speed and text size are both scaled by 1.2.
        danmakuContext.setDanmakuStyle(2, 3.0f)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        //是否加载弹幕
        if (danmakuView != null) {
            // The parser yields an empty list, so the view starts with no comments and only shows
            // what sendDanmaku adds.
            danmakuParser = createDanmakuParser();
            danmakuView.setCallback(new master.flame.danmaku.controller.DrawHandler.Callback() {
                @Override
                public void prepared() {
                    // Drawing starts only after prepare has finished parsing, through this
                    // callback.
                    danmakuView.start();
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }
            });

            // A click on comments logs the newest one and consumes the event; an empty hit returns
            // false and the click goes on.
            danmakuView.setOnDanmakuClickListener(new master.flame.danmaku.controller.IDanmakuView.OnDanmakuClickListener() {
                @Override
                public boolean onDanmakuClick(IDanmakus danmakus) {
                    Log.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size());
                    BaseDanmaku latest = danmakus.last();
                    if (null != latest) {
                        Log.d("DFM", "onDanmakuClick: text of latest danmaku:" + latest.text);
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onViewClick(master.flame.danmaku.controller.IDanmakuView view) {
                    return false;
                }
            });

            // Parsing starts here, and prepared() then starts the view.
            danmakuView.prepare(danmakuParser, danmakuContext);
            danmakuView.showFPS(false);
            // Drawing cache is on and the FPS counter is off for normal display.
            danmakuView.enableDanmakuDrawingCache(true);
        }

        // 发送弹幕
        danmakuInputLayout = (LinearLayout) findViewById(R.id.ll_send_danmaku);
        danmakuEditText = (EditText) findViewById(R.id.et_input);
        // The Send key of the soft keyboard is handled by onEditorActionDone.
        danmakuEditText.setOnEditorActionListener(EditorActionListener.getInstance());
    }

    /**
     * 输入框的发送键：把输入的内容作为弹幕发出
     */
    static boolean onEditorActionDone(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only IME_ACTION_SEND is handled; returning false for other actions leaves them to the
        // default editor behaviour. The cast assumes the field's context is this activity.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        ((LiveDetailActivity) textView.getContext()).sendDanmaku(textView);
        // Returning true consumes the Send action even when sendDanmaku ignored blank input.
        return true;
    }

    // 发送弹幕：加到弹幕上显示，清空并收起输入框
    private void sendDanmaku(TextView input) {
        // Trimmed text is used, so input made only of spaces is dropped and the box stays open.
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Creates a right-to-left scrolling comment through the context's factory, so it follows
        // the style set in initViews.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = content;
        danmaku.isLive = true;
        // Stamped with the view's current time so it appears at once instead of waiting for a
        // later time.
        danmaku.setTime(danmakuView.getCurrentTime());
        danmakuView.addDanmaku(danmaku);
        // The field is cleared, the keyboard hidden and the box hidden, so the next Send starts
        // empty.
        input.setText("");
        CommonUtils.hideSoftKeyboard(this);
        danmakuInputLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 上次点击的坐标
     */
    private double touchDownX;
    /**
     * touchDownX/Y act as the drag anchor; they move to the current point each time a drag step
     * changes volume or brightness.
     */
    private double touchDownY;//Y轴上的坐标
    /**
     * Created when the activity object is constructed, on the main thread, so every posted task
     * runs on the UI thread.
     */
    private Handler uiHandler = new Handler();
    /**
     * Cleared once a drag has changed volume or brightness, so the lift that ends the drag is not
     * taken as a tap.
     */
    private boolean touchActive = true;
    /**
     * Delay before the fullscreen controls hide, used by scheduleHideControls.
     */
    private int hideDelayMs = 5000;

    /**
     * Splits the player area into halves: a vertical drag on the right half sets volume and on the
     * left half sets brightness, and a still tap toggles controls or playback. It returns false
     * for every action so other views still get the touch.
     */
    private boolean handleTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Records the drag anchor and re-arms tap detection for this gesture.
            case MotionEvent.ACTION_DOWN:
                touchDownX = motionEvent.getX();
                touchDownY = motionEvent.getY();
                touchActive = true;
                return false;
            case MotionEvent.ACTION_MOVE:
                double minusY = motionEvent.getY() - touchDownY;
                float x = motionEvent.getX();
                double minusX = x - touchDownX;
                boolean isRight;
                int height;
                // Portrait splits at half of getScreenWidth and scales drags by videoHeight;
                // otherwise the split uses half of getScreenHeight and the scale uses
                // getScreenWidth.
                if (screenRotation == TXLiveConstants.RENDER_ROTATION_PORTRAIT) {
                    isRight = ScreenUtils.getScreenWidth(this.context) / 2 < touchDownX ? true : false;
                    height = videoHeight;
                } else {
                    isRight = ScreenUtils.getScreenHeight(this.context) / 2 < touchDownX ? true : false;
                    height = ScreenUtils.getScreenWidth(this.context);
                }
                // A zero height makes the BigDecimal division throw; the catch below logs it and
                // that move is ignored.
                try {
                    //如果是在右侧，则调整声音
                    if (isRight) {
                        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        binding.volumeSeekBar.setMax(maxVolume);
                        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        binding.volumeSeekBar.setProgress(currentVolume);
                        BigDecimal bd = new BigDecimal(minusY);
                        BigDecimal currentHeight = new BigDecimal(height);
                        // Volume change is the drag share of the height times maxVolume, truncated
                        // toward zero, with upward drags raising it. Example: max 15, current 7,
                        // height 600, drag up 120 px gives -120/600 = -0.2, times 15 = -3, so 7 -
                        // (-3) = 10. A 30 px drag gives -0.75, which truncates to 0, so nothing
                        // changes until the drag is long enough.
                        int tempVolume = currentVolume - bd.divide(currentHeight, 4, RoundingMode.HALF_UP).multiply(new BigDecimal(maxVolume)).intValue();
                        // Clamped to 0..maxVolume so a long drag cannot go past the stream's
                        // limits.
                        if (tempVolume < 0) {
                            tempVolume = 0;
                        } else if (tempVolume > maxVolume) {
                            tempVolume = maxVolume;
                        }
                        Log.i(TAG, "tempVolume=" + tempVolume);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, tempVolume, 0);
                        binding.volumeSeekBar.setProgress(tempVolume);
                        // Only a real step moves the anchor, so small moves add up from the old
                        // anchor until they reach one full step.
                        if (currentVolume != tempVolume) {
                            binding.volumeLayout.setVisibility(View.VISIBLE);
                            touchDownX = motionEvent.getX();
                            touchDownY = motionEvent.getY();
                            touchActive = false;
                        }
                    } else {
                        ContentResolver cr = getContentResolver();
                        // Auto brightness is turned off first so that the manual value set below
                        // holds.
                        if (CommonUtils.isAutoBrightness(cr)) {
                            CommonUtils.disableAutoBrightness(this.context);
                        }
                        int brightness = CommonUtils.getBrightness(cr);
                        binding.brightnessSeekBar.setProgress(brightness);
                        BigDecimal bd = new BigDecimal(minusY);
                        BigDecimal currentHeight = new BigDecimal(height);
                        // Same scaling over 0..255. Example: brightness 100, height 600, drag up
                        // 60 px gives -0.1 times 255 = -25.5, truncated to -25, so the result is
                        // 125.
                        int tempBrightness = brightness - bd.divide(currentHeight, 4, RoundingMode.HALF_UP).multiply(new BigDecimal(255)).intValue();
                        if (tempBrightness < 0) {
                            tempBrightness = 0;
                        } else if (tempBrightness > 255) {
                            tempBrightness = 255;
                        }
                        // Applies the value to this window and also writes it to the system
                        // setting.
                        CommonUtils.setWindowBrightness((Activity) this.context, tempBrightness);
                        CommonUtils.setBrightnessAndNotify(cr, tempBrightness);
                        binding.brightnessSeekBar.setProgress(tempBrightness);
                        // As with volume, the anchor moves and tap detection is cancelled only
                        // when the value changed.
                        if (brightness != tempBrightness) {
                            binding.brightnessLayout.setVisibility(View.VISIBLE);
                            touchDownX = motionEvent.getX();
                            touchDownY = motionEvent.getY();
                            touchActive = false;
                        }
                        Log.i(TAG, "tempBrightness=" + tempBrightness);
                    }
                } catch (Exception e) {
                    // Errors from audio or settings calls are logged, and the gesture goes on with
                    // the next move event.
                    Log.e(TAG, String.valueOf(e.getMessage()));
                }
                break;
            // A lift counts as a tap only if no drag step happened and the finger moved 5 px or
            // less on each axis.
            case MotionEvent.ACTION_UP:
                // 触屏中心播放
                if (touchActive && Math.abs(motionEvent.getY() - touchDownY) <= 5 && Math.abs(motionEvent.getX() - touchDownX) <= 5) {
                    // First tap shows the controls; in landscape the back bar is shown too and
                    // both hide again after hideDelayMs.
                    if (playProgressView.getVisibility() == View.GONE) {
                        playProgressView.setVisibility(View.VISIBLE);
                        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            binding.backLayout.setVisibility(View.VISIBLE);
                            scheduleHideControls();
                        }
                    } else {
                        Log.d(TAG, "click playbtn isplay:" + playing + " ispause:" + paused + " playtype:" + playType);
                        // For on-demand types a tap flips pause; for live types a tap while
                        // playing does nothing further.
                        if (playing) {
                            if (playType == TXLivePlayer.PLAY_TYPE_VOD_FLV || playType == TXLivePlayer.PLAY_TYPE_VOD_HLS || playType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                                if (paused) {
                                    livePlayer.resume();
                                    playCenterImage.setVisibility(View.GONE);
                                } else {
                                    livePlayer.pause();
                                    playCenterImage.setVisibility(View.VISIBLE);
                                }
                                paused = !paused;
                            }
                        } else {
                            // When stopped, for example after a network disconnect or the end of
                            // playback, a tap starts the stream again.
                            boolean ret = startPlayback();
                            if (ret) {
                                playing = !playing;
                            }
                        }
                    }
                } else {
                    // Any drag or long move hides the volume and brightness overlays when the
                    // finger lifts.
                    binding.volumeLayout.setVisibility(View.GONE);
                    binding.brightnessLayout.setVisibility(View.GONE);
                }
                // Returning false leaves the touch to other views as well.
                return false;
            default:
                return false;
        }
        return false;
    }

    /**
     * 控制全屏UI控件的隐藏和显示
     */
    Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {

            // Controls are hidden only in landscape; in portrait the control strip stays visible.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                playProgressView.setVisibility(View.GONE);
                binding.backLayout.setVisibility(View.GONE);
            }
        }
    };

    // 发布 5s 后消失
    private void scheduleHideControls() {
        // Removing the pending task first restarts the countdown, so repeated calls cause one hide
        // hideDelayMs after the last call.
        uiHandler.removeCallbacks(hideControlsTask);
        uiHandler.postDelayed(hideControlsTask, hideDelayMs);
    }

    private String defaultValue = "0";

    /**
     * Returns a parser with no source data; parse() gives the result of a(), a new empty Danmakus.
     */
    private master.flame.danmaku.danmaku.parser.BaseDanmakuParser createDanmakuParser() {
        master.flame.danmaku.danmaku.parser.BaseDanmakuParser loader = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return this.a();
            }

            protected master.flame.danmaku.danmaku.model.android.Danmakus a() {
                return new Danmakus();
            }
        };
        return loader;
    }


    /**
     * 按当前清晰度开始播放直播流
     */
    private boolean startPlayback() {

        // 隐藏 暂停按钮
        playCenterImage.setVisibility(View.GONE);
        // 按清晰度选取视频流
        String videoUrl = smoothClarity ? flvUrl : rtmpUrl;

        // https 地址改为 http
        if (videoUrl != null && videoUrl.startsWith("https://")) {
            // https is turned into http before validation, so validateUrl never sees https URLs
            // from this method.
            videoUrl = "http://" + videoUrl.substring("https://".length());
        }
        //判断url是否合法
        if (!validateUrl(videoUrl))
            return false;
        // The view and listener are attached on every start because stopPlayback removes the
        // listener.
        livePlayer.setPlayerView(videoView);
        livePlayer.setPlayListener(this);

        //硬解
        livePlayer.enableHardwareDecode(hardwareDecode);
        // 画面不旋转
        livePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        //渲染模式
        livePlayer.setRenderMode(renderMode);

        // Applies the current cache settings, including any setCacheMode change made since the
        // last start.
        livePlayer.setConfig(playConfig);
        // A return value of 0 means the start was accepted; -2 gets its own message and every
        // nonzero value makes this method return false.
        int result = livePlayer.startPlay(videoUrl, playType);
        if (result == -2) {
            Toast.makeText(context, "非腾讯云链接地址，若要放开限制，请联系腾讯云商务团队", Toast.LENGTH_SHORT).show();
        }
        if (result != 0) {
            return false;
        }
        // The spinner runs until onPlayEvent sees PLAY_BEGIN; the start time feeds the
        // first-render log.
        showPlayerLoading();
        playStartTime = System.currentTimeMillis();
        return true;
    }

    /**
     * 验证视频流格式，并确定播放类型
     */
    private boolean validateUrl(String videoUrl) {
        //判断url是否合法
        if (TextUtils.isEmpty(videoUrl)
                || !(videoUrl.startsWith("http://")
                || videoUrl.startsWith("https://")
                || videoUrl.startsWith("rtmp://"))) {
            // Accepts only http, https and rtmp schemes; as a side effect the checks below set
            // playType, which startPlayback then passes to startPlay.
            Toast.makeText(context, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // playerMode picks the set of allowed formats: 2 for live and 3 for on-demand; any
            // other value rejects every URL.
            switch (playerMode) {
                // 直播
                case 2:
                    // rtmp is accepted only in live mode; an http or https URL must contain ".flv"
                    // to play as live FLV.
                    if (videoUrl.startsWith("rtmp://")) {
                        playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
                    } else if ((videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) && videoUrl.contains(".flv")) {
                        playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
                    } else {
                        Toast.makeText(context, "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    break;
                // 点播
                case 3:
                    if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) {
                        // Checks run in order, so a URL containing both ".flv" and ".m3u8" is
                        // treated as FLV; only the ".mp4" check ignores case.
                        if (videoUrl.contains(".flv")) {
                            playType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
                        } else if (videoUrl.contains(".m3u8")) {
                            playType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
                        } else if (videoUrl.toLowerCase().contains(".mp4")) {
                            playType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
                        } else {
                            Toast.makeText(context, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    } else {
                        Toast.makeText(context, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    break;
                default:
                    Toast.makeText(context, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                    return false;
            }
        }
        return true;
    }

    /**
     * Hides the spinner and stops with the last frame cleared; the listener is removed first so
     * late events from the stopped stream are not handled.
     */
    private void stopPlayback() {
        hidePlayerLoading();
        if (livePlayer != null) {
            livePlayer.setPlayListener(null);
            livePlayer.stopPlay(true); // true代表清除最后一帧画面
        }
    }

    /**
     * Assumes the image's drawable is an AnimationDrawable; the null check covers the time before
     * initViews has found the view.
     */
    private void showPlayerLoading() {
        if (loadingImage != null) {
            loadingImage.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
            animationDrawable.start();
        }
    }

    /**
     * Counterpart of showPlayerLoading; called on PLAY_BEGIN and by stopPlayback.
     */
    private void hidePlayerLoading() {
        if (loadingImage != null) {
            loadingImage.setVisibility(View.GONE);
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
            animationDrawable.stop();
        }
    }

    /**
     * 设置播放器缓存策略
     * 1：自动调节，缓存时间1秒
     * 2：固定缓存5秒
     * 3：自动调节，缓存时间5~10秒
     */
    public void setCacheMode(int mode) {
        // Returns early when the mode is unchanged, so an equal value reapplies nothing.
        if (cacheMode == mode) {
            return;
        }

        // The mode is recorded before the switch, so a value outside 1 to 3 is stored but changes
        // no config.
        cacheMode = mode;

        switch (cacheMode) {
            case 1:
                playConfig.setAutoAdjustCacheTime(true);
                playConfig.setMaxAutoAdjustCacheTime(1);
                playConfig.setMinAutoAdjustCacheTime(1);
                // Each case pushes the changed config to the player at once; startPlayback applies
                // it again on the next start.
                livePlayer.setConfig(playConfig);
                break;
            case 2:
                playConfig.setAutoAdjustCacheTime(false);
                playConfig.setCacheTime(5);
                livePlayer.setConfig(playConfig);
                break;
            case 3:
                playConfig.setAutoAdjustCacheTime(true);
                playConfig.setMaxAutoAdjustCacheTime(10);
                playConfig.setMinAutoAdjustCacheTime(5);
                livePlayer.setConfig(playConfig);
                break;
        }
    }

    @Override
    public void onPlayEvent(int i, Bundle bundle) {
        // PLAY_BEGIN ends the spinner, then either does a pending seek or, if danmaku are on,
        // reposts the show task.
        if (i == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            hidePlayerLoading();
            // 需要时跳转到指定进度
            if (seekPosition > 0) {
                livePlayer.seek(seekPosition);
                seekPosition = 0;
            } else if (danmakuEnabled) {
                //弹幕
                uiHandler.removeCallbacks(danmakuToggleTask);
                // Removing first keeps repeated PLAY_BEGIN events from queuing more than one show
                // task.
                uiHandler.post(danmakuToggleTask);
            }
            long cost = (System.currentTimeMillis() - playStartTime);
            Log.d("AutoMonitor", "PlayFirstRender,cost=" + cost);
        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // Progress events return early in every path, so they never reach the error toast at
            // the end.
            if (this.progressReportPaused) {
                return;
            }
            int progress = bundle.getInt("EVT_PLAY_PROGRESS");
            int duration = bundle.getInt("EVT_PLAY_DURATION");
            long time = System.currentTimeMillis();
            // Events less than 500 ms after the last accepted one are dropped; abs also covers a
            // clock that moves backwards.
            if (Math.abs(time - lastProgressTime) < 500) {
                // 500ms 内只处理一次
                return;
            }
            lastProgressTime = time;
            return;
        } else {
            // Disconnect and end stop the player and clear both flags, so the next tap or onResume
            // treats playback as stopped.
            if (i == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || i == TXLiveConstants.PLAY_EVT_PLAY_END) {
                stopPlayback();
                playing = false;
                paused = false;
            } else if (i == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                // Rebuffering shows the spinner again until the next PLAY_BEGIN.
                showPlayerLoading();
            }
        }

        String msg = bundle.getString("EVT_DESCRIPTION");
        // Any negative event code also shows the player's description as a toast.
        if (i < 0) {
            Toast.makeText(context, bundle.getString("EVT_DESCRIPTION"), Toast.LENGTH_SHORT).show();
        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            hidePlayerLoading();
        }
    }

    /**
     * Only logs player statistics: CPU, resolution, speed, frame rate and bitrates.
     */
    @Override
    public void onNetStatus(Bundle bundle) {
        Log.d(TAG, "Current status, CPU:" + bundle.getString("CPU_USAGE") +
                ", RES:" + bundle.getInt("VIDEO_WIDTH") + "*" + bundle.getInt("VIDEO_HEIGHT") +
                ", SPD:" + bundle.getInt("NET_SPEED") + "Kbps" +
                ", FPS:" + bundle.getInt("VIDEO_FPS") +
                ", ARA:" + bundle.getInt("AUDIO_BITRATE") + "Kbps" +
                ", VRA:" + bundle.getInt("VIDEO_BITRATE") + "Kbps");
    }

    /**
     * 调整播放视频窗口的大小
     *
     * @param view 要调整的视图
     */
    private void adjustVideoLayout(View view) {
        // Changes the view's current params object in place, giving full width and the height from
        // videoHeight.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = videoHeight;
    }

    /**
     * 进入全屏模式
     */
    private void enterFullScreen() {
        // Sets screenRotation to landscape, which the screen toggle and the gesture split read;
        // the player's render rotation stays portrait as set in startPlayback.
        binding.screenToggle.setImageResource(R.drawable.exit_full_screen);
        screenRotation = TXLiveConstants.RENDER_ROTATION_LANDSCAPE;
        enterFullscreen();
        binding.toolbar.setVisibility(View.GONE);
        // Forces landscape and stretches the container to fill its parent.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //重设布局全屏
        ViewGroup.LayoutParams layoutParams = this.videoContainer.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.videoContainer.setLayoutParams(layoutParams);
        //显示返回UI
        binding.backLayout.setVisibility(View.VISIBLE);
        // The back bar appears at once and hides after hideDelayMs unless something restarts the
        // countdown.
        scheduleHideControls();
    }

    /**
     * 退出全屏模式
     */
    private void exitFullScreen() {
        // Reverses enterFullScreen: portrait, toolbar shown, container back to videoHeight.
        binding.screenToggle.setImageResource(R.drawable.full_screen);
        screenRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
        this.exitFullscreen();
        binding.toolbar.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        adjustVideoLayout(this.videoContainer);
        binding.backLayout.setVisibility(View.GONE);
        // The danmaku input box and back bar are hidden, and the control strip is shown because
        // nothing hides it in portrait.
        danmakuInputLayout.setVisibility(View.INVISIBLE);
        playProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示\隐藏弹幕
     */
    Runnable danmakuToggleTask = new Runnable() {
        boolean active = true;

        // Only shows the overlay; hiding is done directly in onClick.
        @Override
        public void run() {
            danmakuView.show();
        }
    };


}
