/*
 * Copies the biz 20012 payment switches and amount list into the shared ConfigManager singleton.
 */
package com.obnorex.merge.httpv2.response;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.manager.ConfigManager;
import com.obnorex.merge.util.LogInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz=20012的回调
 */
public final class PaySwitchResponse extends BaseResponse {

    @Override
    public void handle(String data) {
        LogInfo.info("20012 biz:" + data);
        // There is no emptiness check here; an empty string makes JSONObject throw a
        // JSONException, which is caught, leaving ConfigManager unchanged.
        try {
            JSONObject joData = new JSONObject(data);
            // An absent switch key resets that switch to 0 rather than keeping the old value.
            ConfigManager.getInstance().wechatSwitch = joData.optInt("wechatSwitch", 0);
            ConfigManager.getInstance().zfbSwitch = joData.optInt("zfbSwitch", 0);
            JSONArray jsonArray = joData.optJSONArray("amountList");
            // amountList is replaced only when the key holds an array, and it is stored as that
            // array's JSON text.
            if (jsonArray != null) {
                ConfigManager.getInstance().amountList = jsonArray.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
