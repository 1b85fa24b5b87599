/*
 * Sends device identifiers for command 30028: callers set did, then buildPayload gathers it with
 * SdkInfo ids and the package name into a JSON payload and defers to BaseRequest.buildPayload.
 */
package com.obnorex.merge.httpv2.request;

import com.obnorex.merge.http.BaseRequest;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONObject;

public final class DeviceInfoRequest extends BaseRequest {

    public DeviceInfoRequest() {
        super();
        cmd = 30028;
    }

    /**
     * Set before buildPayload; a null value leaves the "did" key out of the JSON, since org.json's
     * put removes a mapping for null.
     */
    public String did;

    @Override
    public final String buildPayload() {
        JSONObject json = new JSONObject();
        try {
            json.put("projectId", SdkInfo.projectId);
            json.put("userId", SdkInfo.userId);
            json.put("qmhdId", SdkInfo.alywId);
            json.put("deviceId", SdkInfo.deviceId);
            json.put("imei", SdkInfo.imei);
            json.put("type", 2);
            json.put("oaid", SdkInfo.oaid);
            json.put("did", did);
            json.put("pkg", SdkInfo.pkg);
            payload = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.buildPayload();
    }
}
