/*
 * Requests settings under command 30036 with the same three SdkInfo fields as the heartbeat;
 * buildPayload reads them fresh on each call and defers to BaseRequest.buildPayload for the
 * output.
 */
package com.obnorex.merge.httpv2.request;

import com.obnorex.merge.http.BaseRequest;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONObject;

public final class SettingsRequest extends BaseRequest {

    public SettingsRequest() {
        super();
        cmd = 30036;
    }

    @Override
    public final String buildPayload() {
        JSONObject json = new JSONObject();
        try {
            json.put("projectId", SdkInfo.projectId);
            json.put("userId", SdkInfo.userId);
            json.put("qmhdId", SdkInfo.alywId);
            payload = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when a put failed.
        return super.buildPayload();
    }
}
