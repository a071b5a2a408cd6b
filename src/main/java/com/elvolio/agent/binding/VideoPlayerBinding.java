/*
 * Holds the views of a video player screen, all exposed for calling code: a cloud video view, a
 * danmaku overlay, volume and brightness seek bars, a danmaku input and several control images and
 * layouts. The only bound value is a click listener. executeBindings passes it to the toolbar
 * through ViewBindings when setListener has set bit 1 or invalidateAll has set bit 2. None of the
 * other controls get values or listeners from this class. Views are found by id through the static
 * map, except the root frame and toolbar, which are found by tag.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.elvolio.agent.widget.CustomToolBar;

import master.flame.danmaku.ui.widget.DanmakuView;

public class VideoPlayerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final View allContainer;
    public final SeekBar brightnessSeekBar;
    public final EditText danmakuInput;
    public final FrameLayout videoContainer;
    public final ImageView backButton;
    public final ImageView screenToggle;
    public final ImageView danmakuToggle;
    public final ImageView sendDanmakuButton;
    public final LinearLayout backLayout;
    public final LinearLayout brightnessLayout;
    public final LinearLayout sendDanmakuLayout;
    public final LinearLayout volumeLayout;
    public final LinearLayout webViewLayout;
    public final ImageView loadingImage;
    public final FrameLayout webContainer;
    public final LinearLayout mainContent;
    public final LinearLayout dimLayer;
    public final ImageView playInCenter;
    public final LinearLayout playProgressLayout;
    public final DanmakuView danmakuView;
    public final CustomToolBar toolbar;
    public final TextView clarityText;
    public final TextView titleText;
    public final TXCloudVideoView videoView;
    public final SeekBar volumeSeekBar;
    private final FrameLayout rootFrame;
    /**
     * Named listener here, but it is set through variable id 32 like the clickListener of the
     * other bindings in this package.
     */
    private View.OnClickListener listener;
    private long dirtyFlags;

    public VideoPlayerBinding(android.databinding.DataBindingComponent component, View view) {
        // No observable slots; the listener is a plain field.
        super(component, view, 0);
        dirtyFlags = -1;
        // 26 slots: the root frame at 0, the toolbar at 1 by tag, and the 24 views from the static
        // block at 2 to 25.
        Object[] objects = mapBindings(component, view, 26, sIncludes, sViewsWithIds);
        allContainer = (View) objects[8];
        brightnessSeekBar = (SeekBar) objects[22];
        danmakuInput = (EditText) objects[24];
        videoContainer = (FrameLayout) objects[5];
        backButton = (ImageView) objects[10];
        screenToggle = (ImageView) objects[16];
        danmakuToggle = (ImageView) objects[14];
        sendDanmakuButton = (ImageView) objects[13];
        backLayout = (LinearLayout) objects[9];
        brightnessLayout = (LinearLayout) objects[21];
        sendDanmakuLayout = (LinearLayout) objects[23];
        volumeLayout = (LinearLayout) objects[19];
        webViewLayout = (LinearLayout) objects[4];
        loadingImage = (ImageView) objects[17];
        webContainer = (FrameLayout) objects[3];
        mainContent = (LinearLayout) objects[2];
        rootFrame = (FrameLayout) objects[0];
        rootFrame.setTag(null);
        dimLayer = (LinearLayout) objects[25];
        playInCenter = (ImageView) objects[18];
        playProgressLayout = (LinearLayout) objects[12];
        danmakuView = (DanmakuView) objects[7];
        toolbar = (CustomToolBar) objects[1];
        toolbar.setTag(null);
        clarityText = (TextView) objects[15];
        titleText = (TextView) objects[11];
        videoView = (TXCloudVideoView) objects[6];
        volumeSeekBar = (SeekBar) objects[20];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the &3 test, so the first pass installs the toolbar listener, null if
            // none was set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 32 is accepted and routed to setListener; other ids return false.
        if (32 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(android.view.View.OnClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing under the lock keeps a setListener call that races this pass for
            // the next one.
            this.dirtyFlags = 0;
        }
        View.OnClickListener listener = this.listener;
        // Worked case: flags 1 after setListener, or flags 2 after invalidateAll, each give a
        // nonzero result with & 3.
        if ((dirtyFlags & 3) != 0) {
            // The toolbar is the only view that receives the listener; the back image, toggles and
            // send button get none here.
            com.elvolio.agent.util.ViewBindings.setToolbarClickListener(this.toolbar, listener);
        }
    }

    static {
        // Each id maps to the slot index read in the constructor, for example video_view to 6 for
        // videoView and mengceng to 25 for dimLayer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvolio.agent.R.id.main_content, 2);
        sViewsWithIds.put(com.elvolio.agent.R.id.ly_webview, 3);
        sViewsWithIds.put(com.elvolio.agent.R.id.ll_web_view, 4);
        sViewsWithIds.put(com.elvolio.agent.R.id.fl_video, 5);
        sViewsWithIds.put(com.elvolio.agent.R.id.video_view, 6);
        sViewsWithIds.put(com.elvolio.agent.R.id.sv_danmaku, 7);
        sViewsWithIds.put(com.elvolio.agent.R.id.all, 8);
        sViewsWithIds.put(com.elvolio.agent.R.id.ll_back, 9);
        sViewsWithIds.put(com.elvolio.agent.R.id.iv_back, 10);
        sViewsWithIds.put(com.elvolio.agent.R.id.tv_title, 11);
        sViewsWithIds.put(com.elvolio.agent.R.id.play_progress, 12);
        sViewsWithIds.put(com.elvolio.agent.R.id.iv_send_danmaku, 13);
        sViewsWithIds.put(com.elvolio.agent.R.id.iv_danmaku, 14);
        sViewsWithIds.put(com.elvolio.agent.R.id.tv_clarity, 15);
        sViewsWithIds.put(com.elvolio.agent.R.id.iv_change_screen, 16);
        sViewsWithIds.put(com.elvolio.agent.R.id.loadingImageView, 17);
        sViewsWithIds.put(com.elvolio.agent.R.id.play_in_center, 18);
        sViewsWithIds.put(com.elvolio.agent.R.id.ll_volume, 19);
        sViewsWithIds.put(com.elvolio.agent.R.id.volume_seekbar, 20);
        sViewsWithIds.put(com.elvolio.agent.R.id.ll_brightness, 21);
        sViewsWithIds.put(com.elvolio.agent.R.id.brightness_seekbar, 22);
        sViewsWithIds.put(com.elvolio.agent.R.id.ll_send_danmaku, 23);
        sViewsWithIds.put(com.elvolio.agent.R.id.et_input, 24);
        sViewsWithIds.put(com.elvolio.agent.R.id.mengceng, 25);
    }
}
