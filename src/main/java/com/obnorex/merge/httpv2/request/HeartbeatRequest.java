/*
 * Heartbeat body for command 30032 carrying only the project, user and qmhdId values from SdkInfo;
 * it has no per-call fields, so every instance builds the same JSON for the current SdkInfo state.
 */
package com.obnorex.merge.httpv2.request;

import com.obnorex.merge.http.BaseRequest;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONObject;

public final class HeartbeatRequest extends BaseRequest {

    public HeartbeatRequest() {
        super();
        cmd = 30032;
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
        return super.buildPayload();
    }
}
