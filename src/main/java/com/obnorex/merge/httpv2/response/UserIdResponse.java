/*
 * Handles biz 30000 by taking userId and qmhdId from the payload, putting them in the static
 * SdkInfo fields and in DataStore, and then notifying ConfigManager.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.data.DataStore;
import com.obnorex.merge.manager.ConfigManager;
import com.obnorex.merge.util.LogInfo;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz=30000的回调
 */
public final class UserIdResponse extends BaseResponse {

    @Override
    public void handle(String data) {
        LogInfo.info("30000 biz:" + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joData = new JSONObject(data);
                // A missing key gives an empty string, and that empty string is still published
                // and stored.
                String userId = joData.optString("userId");
                String alywId = joData.optString("qmhdId");
                // Both values are set in memory and persisted before the ConfigManager calls, so
                // they are in place when onUserIdSaved and then onUserReady run.
                SdkInfo.userId = userId;
                SdkInfo.alywId = alywId;
                DataStore.saveUserId(SdkInfo.getActivity(), userId);
                DataStore.saveAlywId(SdkInfo.getActivity(), alywId);
                // If the payload fails to parse, neither callback runs.
                ConfigManager.getInstance().onUserIdSaved();
                ConfigManager.getInstance().onUserReady();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
