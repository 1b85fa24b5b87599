/*
 * Reports one named event under command 30024; the caller fills eventName, and buildPayload wraps
 * it with the SdkInfo project, user and qmhdId values before BaseRequest.buildPayload runs.
 */
package com.obnorex.merge.httpv2.request;

import com.obnorex.merge.http.BaseRequest;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONObject;

public final class EventReportRequest extends BaseRequest {

    public EventReportRequest() {
        super();
        cmd = 30024;
    }

    /**
     * Must be set before buildPayload; null omits the key.
     */
    public String eventName;

    @Override
    public final String buildPayload() {
        JSONObject json = new JSONObject();
        try {
            json.put("projectId", SdkInfo.projectId);
            json.put("userId", SdkInfo.userId);
            json.put("qmhdId", SdkInfo.alywId);
            json.put("eventName", eventName);
            payload = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.buildPayload();
    }
}
