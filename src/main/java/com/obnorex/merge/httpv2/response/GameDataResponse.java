/*
 * Parses the 50002 reply into three string fields, each read from a key of the same name.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameDataResponse extends BaseResponse {

    public String frGameData;
    public String seGameData;
    public String thGameData;

    @Override
    public final void onResponse(String biz) {
        LogInfo.info("50002 biz:" + biz);
        // Empty input leaves the fields at their previous values.
        if (TextUtils.isEmpty(biz)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(biz);
            // optString gives "" for a missing key, so absent data overwrites a prior value with
            // an empty string.
            frGameData = json.optString("frGameData");
            seGameData = json.optString("seGameData");
            thGameData = json.optString("thGameData");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
