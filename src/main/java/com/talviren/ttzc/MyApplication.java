package com.talviren.ttzc;

import android.app.Application;

import com.talviren.commonlib.utils.ToastUtils;

/**
 * Hands the application context to ToastUtils at start.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.INSTANCE.init(this);
    }
}
