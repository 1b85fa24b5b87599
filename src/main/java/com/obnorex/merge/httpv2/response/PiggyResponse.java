/*
 * Reads three integer balances from the reply, each 0 when its key is missing.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class PiggyResponse extends BaseResponse {

    public int piggyGold;
    public int smallMoney;
    public int bigMoney;

    @Override
    public final void onResponse(String biz) {
        LogInfo.info("40000 biz:" + biz);
        if (TextUtils.isEmpty(biz)) {
            // An empty reply keeps the values from any earlier call.
            return;
        }
        try {
            // Malformed JSON throws here, before any field is written, so all three keep their old
            // values.
            JSONObject json = new JSONObject(biz);
            piggyGold = json.optInt("piggyGold");
            smallMoney = json.optInt("smallMoney");
            bigMoney = json.optInt("bigMoney");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
