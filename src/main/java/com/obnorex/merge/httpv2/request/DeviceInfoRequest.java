package com.obnorex.merge.httpv2.request;

import com.obnorex.merge.http.BaseRequest;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONObject;

/**
 * Sends device identifiers under command 30028.
 */
public final class DeviceInfoRequest extends BaseRequest {

    public DeviceInfoRequest() {
        super();
        cmd = 30028;
    }

    public String did;

    @Override
    public final String buildPayload() {
        JSONObject json = new JSONObject();
        try {
            json.put("projectId", SdkInfo.l);
            json.put("userId", SdkInfo.userId);
            json.put("qmhdId", SdkInfo.alywId);
            json.put("deviceId", SdkInfo.J);
            json.put("imei", SdkInfo.y);
            // type is always the constant 2 here.
            json.put("type", 2);
            json.put("oaid", SdkInfo.T);
            // A null did removes the key instead of sending a null value.
            json.put("did", did);
            json.put("pkg", SdkInfo.w);
            payload = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.buildPayload();
    }
}
