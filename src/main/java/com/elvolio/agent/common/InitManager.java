package com.elvolio.agent.common;

import android.content.Context;

/**
 * The last step of App.onCreate. Nothing in the code says what more it sets up, so init does
 * nothing.
 */
public class InitManager {
    private static final InitManager instance = new InitManager();

    public static InitManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }
}
