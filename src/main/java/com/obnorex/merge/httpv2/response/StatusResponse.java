/*
 * Reads the integer status from the biz 30034 JSON payload into a public field.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz=30034的回调
 */
public final class StatusResponse extends BaseResponse {

    public int status;

    @Override
    public void handle(String data) {
        LogInfo.info("30034 biz:" + data);

        // An empty payload keeps the previous status; a payload without a numeric status sets it
        // to 0.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joData = new JSONObject(data);
                status = joData.optInt("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
