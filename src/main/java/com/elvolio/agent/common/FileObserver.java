/*
 * One platform observer per folder is built by the constructor, and start and stop switch all of
 * them together. The callback is read at each event, so setCallback may come before or after
 * start; while it is unset, events are dropped. create ignores its context.
 */
package com.elvolio.agent.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Watches the screenshot and camera folders and reports each new picture's absolute path. The
 * callback runs on the observer's own thread.
 */
public class FileObserver {

    public interface Callback {
        void onFileCreated(String path);
    }

    /**
     * A file is reported once it is closed after writing or moved into the folder, not while it is
     * still being written.
     */
    private static final int EVENTS = android.os.FileObserver.CLOSE_WRITE | android.os.FileObserver.MOVED_TO;
    private final List<android.os.FileObserver> observers = new ArrayList<>();
    private Callback callback;

    private FileObserver() {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        watch(new File(pictures, "Screenshots"));
        watch(new File(dcim, "Screenshots"));
        watch(new File(dcim, "Camera"));
    }

    public static FileObserver create(Context context) {
        return new FileObserver();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        for (android.os.FileObserver observer : observers) {
            observer.startWatching();
        }
    }

    public void stop() {
        for (android.os.FileObserver observer : observers) {
            observer.stopWatching();
        }
    }

    private void watch(final File dir) {
        observers.add(new android.os.FileObserver(dir.getAbsolutePath(), EVENTS) {
            @Override
            public void onEvent(int event, String path) {
                if (path != null && callback != null) {
                    // The event path is relative to the watched folder, so it is joined to dir to
                    // form the absolute path.
                    callback.onFileCreated(new File(dir, path).getAbsolutePath());
                }
            }
        });
    }
}
