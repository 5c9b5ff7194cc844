/*
 * Runs once when the process starts, so SettingUtil has a context before any screen reads a stored
 * setting.
 */
package com.cyvolia.jieli;

import android.app.Application;

import com.cyvolia.jieli.Utils.SettingUtil;

/**
 * The application: hands SettingUtil its context before any screen starts.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before any partner client reads KEY_PHON, or SettingUtil would have no
        // context to read with.
        SettingUtil.init(this);
    }
}
