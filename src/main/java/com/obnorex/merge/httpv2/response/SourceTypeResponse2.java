/*
 * Reads sourceType from the biz 30016 JSON payload into a public field.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz=30016的回调
 */
public final class SourceTypeResponse2 extends BaseResponse {

    /**
     * The value is 1 before any payload arrives, and again whenever the key is missing or
     * non-numeric.
     */
    public int sourceType = 1;

    @Override
    public void handle(String data) {
        LogInfo.info("30016 biz:" + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joData = new JSONObject(data);
                sourceType = joData.optInt("sourceType", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
