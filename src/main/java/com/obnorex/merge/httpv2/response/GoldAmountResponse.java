/*
 * Parses the biz 30012 JSON payload into four public int fields that the caller reads after handle
 * returns.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz=30012的回调
 */
public final class GoldAmountResponse extends BaseResponse {

    public int isMatch;
    public int piggyGold;
    public int smallAmount;
    public int bigAmount;

    @Override
    public void handle(String data) {
        LogInfo.info("30012 biz:" + data);

        // A null or empty payload leaves every field at its previous value, which is 0 for a fresh
        // instance.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joData = new JSONObject(data);
                // optInt gives 0 for a missing or non-numeric key, so a real 0 cannot be told
                // apart from absence.
                isMatch = joData.optInt("isMatch");
                piggyGold = joData.optInt("piggyGold");
                smallAmount = joData.optInt("smallAmount");
                bigAmount = joData.optInt("bigAmount");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
