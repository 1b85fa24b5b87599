/*
 * Static fields shared by the whole process. Requests read them when they build their payload, so
 * the caller fills them before building one.
 */
package com.obnorex.merge.util;

import android.app.Activity;

/**
 * What the requests send and the replies set. The caller fills projectId, deviceId, imei, oaid,
 * pkg and trackingKey, and hands in its Activity; the 30000 and 30004 replies set the ids.
 */
public final class SdkInfo {

    /** Also sent as appid. */
    public static String projectId;
    public static String deviceId;
    public static String imei;
    public static String oaid;
    public static String pkg;
    public static String trackingKey;

    public static String userId;
    /** Sent as qmhdId. */
    public static String alywId;
    public static String openId;

    /**
     * Handlers that store values reach the preferences through this Activity, so it is set before
     * any reply is handled.
     */
    private static Activity activity;

    private SdkInfo() {
    }

    public static String getWeixinOpenId() {
        return openId;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        SdkInfo.activity = activity;
    }
}
