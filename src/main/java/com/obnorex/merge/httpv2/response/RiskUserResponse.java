/*
 * Parses four integer flags from the biz 30010 payload into public fields, using -1 for any value
 * not received.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz=30010的回调
 */
public final class RiskUserResponse extends BaseResponse {

    /**
     * -1 is both the starting value and the optInt fallback for a missing key, so it stays
     * distinct from a received 0.
     */
    public int isAliRiskUser = -1;
    public int isReyunRiskUser = -1;
    public int isShumengRiskUser = -1;
    public int advertFrequency = -1;

    @Override
    public void handle(String data) {
        LogInfo.info("30010 biz:" + data);
        // A null or empty payload leaves every field at -1 or at its previous value.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joData = new JSONObject(data);
                isAliRiskUser = joData.optInt("isAliRiskUser", -1);
                isReyunRiskUser = joData.optInt("isReyunRiskUser", -1);
                isShumengRiskUser = joData.optInt("isShumengRiskUser", -1);
                advertFrequency = joData.optInt("advertFrequency", -1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
