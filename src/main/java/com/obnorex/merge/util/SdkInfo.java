package com.obnorex.merge.util;

import android.app.Activity;

/**
 * What the requests send and the replies set. The caller fills projectId, deviceId, imei, oaid,
 * pkg and trackingKey, and hands in its Activity; the 30000 and 30004 replies set the ids.
 */
public final class SdkInfo {

    /** projectId, also sent as appid. */
    public static String l;
    /** deviceId. */
    public static String J;
    /** imei. */
    public static String y;
    /** oaid. */
    public static String T;
    /** pkg. */
    public static String w;
    /** trackingKey. */
    public static String o;

    public static String userId;
    /** Sent as qmhdId. */
    public static String alywId;
    public static String openId;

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
