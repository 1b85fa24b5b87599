/*
 * Parses the biz 30030 JSON payload into three public int fields that the caller reads after
 * handle returns.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz=30030的回调
 */
public final class MoneyRangeResponse extends BaseResponse {

    public int piggyGold;
    public int smallMoney;
    public int bigMoney;

    @Override
    public void handle(String data) {
        LogInfo.info("30030 biz:" + data);

        // A null or empty payload leaves the fields unchanged, which is 0 for a fresh instance.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joData = new JSONObject(data);
                // Missing or non-numeric keys become 0 through optInt.
                piggyGold = joData.optInt("piggyGold");
                smallMoney = joData.optInt("smallMoney");
                bigMoney = joData.optInt("bigMoney");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
