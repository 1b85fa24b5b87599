/*
 * Keeps the reply handlers' strings and flags in one private preferences file, looked up again
 * from the Context passed to each call. Every write goes through save or mark, which use apply:
 * the value is in memory at once and reaches disk in the background, so a read right after a save
 * already sees it. Strings come back through get. Flags are only ever set to true here.
 */
package com.obnorex.merge.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The values that the reply handlers store, kept in one SharedPreferences file of the Context
 * passed in.
 */
public final class DataStore {

    /**
     * ResponseHandlerTest reads this same file name directly, so renaming it here alone breaks
     * those reads.
     */
    private static final String PREFS_NAME = "merge_sdk";

    private DataStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static String get(Context context, String key) {
        // A key never saved gives an empty string rather than null, so these getters never return
        // null.
        return prefs(context).getString(key, "");
    }

    private static void mark(Context context, String key) {
        // No method here clears a flag, so once marked it stays true for as long as the file keeps
        // it.
        prefs(context).edit().putBoolean(key, true).apply();
    }

    public static void saveUserId(Context context, String userId) {
        save(context, "userId", userId);
    }

    public static void saveAlywId(Context context, String alywId) {
        save(context, "alywId", alywId);
    }

    public static void saveOpenId(Context context, String openId) {
        save(context, "openId", openId);
    }

    public static void saveNickname(Context context, String nickname) {
        save(context, "nickname", nickname);
    }

    public static void saveHeadImgUrl(Context context, String headImgUrl) {
        save(context, "headImgUrl", headImgUrl);
    }

    public static void saveEcpmCondition(Context context, String condition) {
        save(context, "ecpmCondition", condition);
    }

    public static String getEcpmCondition(Context context) {
        return get(context, "ecpmCondition");
    }

    public static void saveTrackCondition(Context context, String condition) {
        save(context, "trackCondition", condition);
    }

    public static String getTrackCondition(Context context) {
        return get(context, "trackCondition");
    }

    public static void saveStrategy(Context context, String strategy) {
        save(context, "strategy", strategy);
    }

    public static String getStrategy(Context context) {
        return get(context, "strategy");
    }

    public static void markBiz30014Received(Context context) {
        mark(context, "biz30014Received");
    }

    public static void markBiz30026Received(Context context) {
        mark(context, "biz30026Received");
    }

    public static void markBiz30028Received(Context context) {
        mark(context, "biz30028Received");
    }
}
