/*
 * Builds the request body for command 30034 from three SdkInfo values read when buildPayload runs,
 * then defers to BaseRequest.buildPayload for the returned string.
 */
package com.obnorex.merge.httpv2.request;

import com.obnorex.merge.http.BaseRequest;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONObject;

public final class AccountInfoRequest extends BaseRequest {

    public AccountInfoRequest() {
        super();
        cmd = 30034;
    }

    @Override
    public final String buildPayload() {
        JSONObject json = new JSONObject();
        try {
            json.put("projectId", SdkInfo.projectId);
            json.put("userId", SdkInfo.userId);
            json.put("qmhdId", SdkInfo.alywId);
            // If a put throws, payload keeps its earlier value.
            payload = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.buildPayload();
    }
}
