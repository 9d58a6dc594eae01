package com.bubblebox.mymvp.bubble_base;

import android.app.Application;

/**
 * Application base that keeps the running instance for code without a Context of its own.
 */
public class BubbleBaseApplication extends Application {
    /**
     * Null until onCreate has run.
     */
    private static BubbleBaseApplication instance;

    public static BubbleBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
