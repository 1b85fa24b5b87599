/*
 * Command 30044 request carrying the caller-set taskReq together with the SdkInfo project, user
 * and qmhdId values, serialized through BaseRequest.buildPayload.
 */
package com.obnorex.merge.httpv2.request;

import com.obnorex.merge.http.BaseRequest;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONObject;

public final class TaskRequest extends BaseRequest {

    public TaskRequest() {
        super();
        cmd = 30044;
    }

    /**
     * Sent as is, including 0 when left unset.
     */
    public int taskReq;

    @Override
    public final String buildPayload() {
        JSONObject json = new JSONObject();
        try {
            json.put("projectId", SdkInfo.projectId);
            json.put("userId", SdkInfo.userId);
            json.put("qmhdId", SdkInfo.alywId);
            json.put("taskReq", taskReq);
            payload = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.buildPayload();
    }
}
