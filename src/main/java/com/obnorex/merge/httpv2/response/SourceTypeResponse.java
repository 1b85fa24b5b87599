/*
 * Reads the integer sourceType from the 60002 reply.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class SourceTypeResponse extends BaseResponse {

    /**
     * Starts at 0 and is replaced only when the reply parses.
     */
    public int sourceType;

    @Override
    public final void onResponse(String biz) {
        LogInfo.info("60002 biz:" + biz);
        if (TextUtils.isEmpty(biz)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(biz);
            // A missing or non-numeric value gives 0; an empty or malformed reply leaves the
            // previous value.
            sourceType = json.optInt("sourceType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
