/*
 * Background service that watches for file changes through FileObserver and, while any activity is
 * started, shows each changed file in the newest activity's photo popup. onCreate builds the
 * observer and handler, onStartCommand starts watching and onDestroy stops it.
 */
package com.elvolio.agent.common;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import java.io.File;

/**
 * 监听文件变化
 */
public class FileChangedObserverService extends Service {
    private FileObserver fileObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate on the main thread, so openFile runs on the main thread whatever
        // thread the observer calls back on.
        handler = new Handler();
        fileObserver  =  FileObserver.create(this);
        fileObserver.setCallback(this::notifyFileChanged);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Handler handler;

    final void notifyFileChanged(final String pathname) {
        if (App.getInstance().isForeground()) {
            handler.post(() -> openFile(pathname));
        }
    }

    static void openFile(String pathname) {
        // The last stack entry is the most recently created activity still registered.
        BaseActivity activity = App.activityStack.peekLast();
        activity.showPopup(Uri.fromFile(new File(pathname)));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (fileObserver != null) {
            fileObserver.start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fileObserver != null) {
            fileObserver.stop();
        }
    }
}
