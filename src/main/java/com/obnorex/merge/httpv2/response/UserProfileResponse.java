/*
 * Parses the biz 30004 profile payload. The user id goes into SdkInfo and DataStore on every
 * successful parse, the openid only when it is non-empty. Nickname and avatar URL are kept both in
 * public fields and in DataStore.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.data.DataStore;
import com.obnorex.merge.util.LogInfo;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz=30004的回调
 */
public final class UserProfileResponse extends BaseResponse {

    public String nickname;
    public String headImgUrl;
    public String userId;

    @Override
    public void handle(String data) {
        LogInfo.info("30004 biz:" + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joData = new JSONObject(data);
                // Overwritten even when the key is missing, in which case it becomes an empty
                // string.
                userId = joData.optString("userId");
                SdkInfo.userId = userId;
                DataStore.saveUserId(SdkInfo.getActivity(), userId);

                String openid = joData.optString("openid");
                // An empty openid keeps the previously stored one instead of clearing it.
                if (!TextUtils.isEmpty(openid)) {
                    SdkInfo.openId = openid;
                    DataStore.saveOpenId(SdkInfo.getActivity(), openid);
                }

                nickname = joData.optString("nickname");
                // The JSON key is the all-lowercase headimgurl.
                headImgUrl = joData.optString("headimgurl");
                // Unlike openid, a missing nickname or avatar URL is saved as an empty string.
                DataStore.saveNickname(SdkInfo.getActivity(), nickname);
                DataStore.saveHeadImgUrl(SdkInfo.getActivity(), headImgUrl);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
