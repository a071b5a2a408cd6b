/*
 * Runs a full-screen camera barcode scan and returns the decoded text to the caller as an activity
 * result. The camera is opened only once a preview surface exists. onResume opens it directly when
 * the surface is already up, or otherwise registers this activity as the surface callback so that
 * surfaceCreated opens it later. initCamera then creates a CaptureHandler, and handleDecode is the
 * public entry that receives a decoded Result. onPause stops that handler and closes the camera
 * driver, so the next onResume starts from scratch.
 */
package com.elvolio.agent.qrcode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.elvolio.agent.R;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.util.ScreenUtils;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.widget.CustomToolBar;

import java.io.IOException;
import java.util.Vector;

import zxing.camera.CameraManager;
import zxing.decoding.CaptureHandler;
import zxing.decoding.InactivityTimer;
import zxing.view.ViewfinderView;

public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {

	public static final String TAG ="MipcaActivityCapture";
	/**
	 * Created in initCamera and cleared in onPause; getHandler returns it, so callers get null
	 * while the camera is closed.
	 */
	private CaptureHandler captureHandler;

	private ViewfinderView viewfinderView;
	/**
	 * True from surfaceCreated until surfaceDestroyed; onResume uses it to decide whether the
	 * camera can be opened at once.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	
	/**
	 * Handles only message code 303, for which it shows a toast; every other code is ignored.
	 */
	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 303){
				ToastUtil.showToast(MipcaActivityCapture.this, "无法识别!");
			}
		}
	};
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // Must run before initCamera and onPause call CameraManager.get().
        CameraManager.init(getApplication());
        initViews();
    }
    
    private void initViews(){
    	viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
    	ViewGroup.LayoutParams layoutParams = viewfinderView.getLayoutParams();
    	int w = ScreenUtils.getScreenWidth(this);
    	int h = ScreenUtils.getScreenHeight(this);
    	// The viewfinder's height is 5/7 of the screen width plus 3/14 of the screen height. On a
    	// 1080x1920 screen, integer division gives 771 + 411 = 1182 px.
    	layoutParams.height = w *5/7+h * 3/14;
    	layoutParams.width = w;
    	viewfinderView.setLayoutParams(layoutParams);
    	
    	LinearLayout llScanText = (LinearLayout)findViewById(R.id.ll_scan_text);
    	ViewGroup.LayoutParams params = llScanText.getLayoutParams();
		// The text panel takes the remaining height so that the two views together fill the
		// screen; in the same example that is 1920 - 771 - 411 = 738 px.
		params.height = h - w *5/7-h * 3/14;
		params.width = w;
    	llScanText.setLayoutParams(params);

		CustomToolBar toolbar = (CustomToolBar)findViewById(R.id.wjsq_title);
		toolbar.setOnClickListener(this);
    	
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// A surface that survived the pause is reused straight away; otherwise the camera waits
		// for surfaceCreated.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		// The beep is allowed only in normal ringer mode, and silent or vibrate mode turns it off.
		// Vibration is switched back on at every resume.
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(MipcaActivityCapture.AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		vibrate = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The handler is stopped and dropped before the driver closes, so initCamera builds a new
		// one on the next resume.
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	/**
	 * Ends the scan. Empty decoded text shows a toast and finishes with result code 1. Any other
	 * text is returned under the "result" extra with code -1, which equals RESULT_OK.
	 */
	public void handleDecode(Result obj, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String resultString = obj.getText();
		if (resultString.equals("")) {
			Toast.makeText(MipcaActivityCapture.this, "Scan failed!", Toast.LENGTH_SHORT).show();
			setResult(1);
		}else {
			Intent resultIntent = new Intent();
			resultIntent.putExtra("result", resultString);
			setResult(-1, resultIntent);
		}
		MipcaActivityCapture.this.finish();
	}

	/**
	 * If openDriver throws an IOException or RuntimeException, a toast is shown, no handler is
	 * created and the preview has no decoding. Otherwise a handler is created only if none exists
	 * yet.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			ToastUtil.showToast(MipcaActivityCapture.this, "Camera unavailable!");
			return;
		} catch (RuntimeException e) {
			ToastUtil.showToast(MipcaActivityCapture.this, "Camera unavailable!");
			return;
		}
		if (captureHandler == null) {
			captureHandler = new CaptureHandler(MipcaActivityCapture.this, decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
        // The guard makes sure initCamera runs only once for each created surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not closed here; onPause does that.
        hasSurface = false;
	}
    
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return captureHandler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}
	
	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(200);
		}

	}

	/**
	 * The first press of the back key (repeat count 0) finishes with result code 1; repeats from a
	 * held key fall through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if ( event.getRepeatCount() == 0) {
				this.setResult(1);
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Only a click whose view id is ll_left ends the scan, with result code 1.
		if (v.getId() == R.id.ll_left){
			setResult(1);
			finish();
		}
	}
}
