/*
 * Sends info and error lines to the Android log under the fixed tag MergeSdk, so one tag filter
 * catches all of them.
 */
package com.obnorex.merge.util;

import android.util.Log;

/**
 * Writes the SDK's log lines under one tag.
 */
public final class LogInfo {

    private static final String TAG = "MergeSdk";

    private LogInfo() {
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
