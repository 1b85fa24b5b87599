/*
 * Builds the command 30030 body from two caller-set counters plus the SdkInfo project, user and
 * qmhdId values, then returns BaseRequest.buildPayload's result.
 */
package com.obnorex.merge.httpv2.request;

import com.obnorex.merge.http.BaseRequest;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONObject;

public final class NoviceRequest extends BaseRequest {

    public NoviceRequest() {
        super();
        cmd = 30030;
    }

    /**
     * Both counters default to 0 and are sent even when zero, unlike the positive-only fields of
     * the stat report.
     */
    public int smallMoneyNovices;
    public int piggyNovices;

    @Override
    public final String buildPayload() {
        JSONObject json = new JSONObject();
        try {
            json.put("projectId", SdkInfo.projectId);
            json.put("userId", SdkInfo.userId);
            json.put("qmhdId", SdkInfo.alywId);
            json.put("smallMoneyNovices", smallMoneyNovices);
            json.put("piggyNovices", piggyNovices);
            payload = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.buildPayload();
    }
}
