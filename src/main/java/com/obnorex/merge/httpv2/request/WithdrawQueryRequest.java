/*
 * Builds the command 40002 body from SdkInfo alone; like the stat report, it repeats
 * SdkInfo.projectId under both "projectId" and "appid".
 */
package com.obnorex.merge.httpv2.request;

import com.obnorex.merge.http.BaseRequest;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONObject;

public final class WithdrawQueryRequest extends BaseRequest {

    public WithdrawQueryRequest() {
        super();
        cmd = 40002;
    }

    @Override
    public final String buildPayload() {
        JSONObject json = new JSONObject();
        try {
            // No caller input is needed, so buildPayload can be called straight after
            // construction.
            json.put("projectId", SdkInfo.projectId);
            json.put("appid", SdkInfo.projectId);
            json.put("userId", SdkInfo.userId);
            json.put("qmhdId", SdkInfo.alywId);
            payload = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.buildPayload();
    }
}
