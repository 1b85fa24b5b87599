/*
 * Builds the command 40000 body: the caller sets bizType, fee, giveGold, extra and txKey, and
 * buildPayload adds the SdkInfo identity fields and the openid from SdkInfo.getWeixinOpenId before
 * BaseRequest.buildPayload runs.
 */
package com.obnorex.merge.httpv2.request;

import com.obnorex.merge.http.BaseRequest;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONObject;

public final class WithdrawRequest extends BaseRequest {

    public WithdrawRequest() {
        super();
        cmd = 40000;
    }

    /**
     * The int fields are always sent, as 0 when unset; null strings leave their keys out.
     */
    public int bizType;
    public int fee;
    public int giveGold;
    public String extra;
    public String txKey;

    @Override
    public final String buildPayload() {
        JSONObject json = new JSONObject();
        try {
            json.put("projectId", SdkInfo.projectId);
            json.put("appid", SdkInfo.projectId);
            json.put("userId", SdkInfo.userId);
            json.put("qmhdId", SdkInfo.alywId);
            // The openid is fetched on each build, not cached here.
            json.put("openid", SdkInfo.getWeixinOpenId());
            json.put("bizType", bizType);
            json.put("fee", fee);
            json.put("giveGold", giveGold);
            json.put("extra", extra);
            json.put("txKey", txKey);
            payload = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.buildPayload();
    }
}
