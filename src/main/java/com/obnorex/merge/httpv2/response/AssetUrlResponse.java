/*
 * Turns the biz 30018 JSON payload into two public URL strings that the caller reads once handle
 * returns.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz=30018的回调
 */
public final class AssetUrlResponse extends BaseResponse {

    /**
     * Stays null until a payload parses; after that, a missing key gives an empty string rather
     * than null.
     */
    public String assUrl;
    public String manifestUrl;

    @Override
    public void handle(String data) {
        LogInfo.info("30018 biz:" + data);
        // A null or empty payload skips parsing, so both fields keep their earlier values.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joData = new JSONObject(data);
                assUrl = joData.optString("assUrl");
                manifestUrl = joData.optString("manifestUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
