/*
 * Parses the 30044 reply into four integer fields, each 0 when its key is absent.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskResponse extends BaseResponse {


    public int taskReqNext;
    public int taskRewardCurr;
    private int taskRewardTotal;
    public int smallMoney;

    @Override
    public final void onResponse(String biz) {
        LogInfo.info("30044 biz:" + biz);
        // An empty reply keeps the values from earlier calls.
        if (TextUtils.isEmpty(biz)) {
            return;
        }
        try {
            // Malformed JSON throws before any field changes; once the JSON is parsed, optInt
            // cannot throw, so all four fields are set together.
            JSONObject json = new JSONObject(biz);
            taskReqNext = json.optInt("taskReqNext");
            taskRewardCurr = json.optInt("taskRewardCurr");
            taskRewardTotal = json.optInt("taskRewardTotal");
            smallMoney = json.optInt("smallMoney");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
