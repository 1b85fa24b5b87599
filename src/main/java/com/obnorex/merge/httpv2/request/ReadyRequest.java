/*
 * Body for command 30038, holding just the project, user and qmhdId values taken from SdkInfo when
 * buildPayload is called.
 */
package com.obnorex.merge.httpv2.request;

import com.obnorex.merge.http.BaseRequest;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONObject;

public final class ReadyRequest extends BaseRequest {

    public ReadyRequest() {
        super();
        cmd = 30038;
    }

    @Override
    public final String buildPayload() {
        JSONObject json = new JSONObject();
        try {
            json.put("projectId", SdkInfo.projectId);
            json.put("userId", SdkInfo.userId);
            json.put("qmhdId", SdkInfo.alywId);
            // Assigned only after every put succeeds, so a failed put leaves payload as it was.
            payload = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.buildPayload();
    }
}
