/*
 * Reads the withdrawal result from a nested "withdrawVo" object, taking the user id string and the
 * fee.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawResponse extends BaseResponse {

    private String userId;
    public int fee;

    @Override
    public final void onResponse(String biz) {
        LogInfo.info("40000 biz:" + biz);
        if (TextUtils.isEmpty(biz)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(biz);

            // Without that object neither field changes, even though the reply itself parsed.
            JSONObject withdrawVo = jsonObject.optJSONObject("withdrawVo");
            if (withdrawVo != null) {
                // The key is "userID" with capital letters; a missing fee reads as 0.
                userId = withdrawVo.optString("userID");
                fee = withdrawVo.optInt("fee");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
