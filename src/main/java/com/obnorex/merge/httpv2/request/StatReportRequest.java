/*
 * Collects per-user statistics for command 30022: callers set any of the public counters and eCPM
 * values, and buildPayload writes the identity fields from SdkInfo plus only the metrics that are
 * above zero. Unset fields keep their Java default of 0 and so drop out, which lets one class
 * carry partial reports. The result comes from BaseRequest.buildPayload after payload is set.
 */
package com.obnorex.merge.httpv2.request;

import com.obnorex.merge.http.BaseRequest;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONObject;

public final class StatReportRequest extends BaseRequest {

    public StatReportRequest() {
        super();
        cmd = 30022;
    }

    /**
     * Every metric is optional; zero or negative means it is not reported.
     */
    public int hongbaoCoin;
    public double videoEcpm;
    public double plaqueEcpm;
    public int adsClick;
    /**
     * Stored as a float but widened to double by put, so 1.1f is sent as about 1.100000023841858.
     */
    public float arpu;
    public int txNum;
    public float txAmount;
    public int gameTime;
    public double messageEcpm;
    public double halfPlaqueEcpm;
    public int ipu;
    public int payNum;
    public double payAmount;
    public int withdrawClick;
    public int withdrawReq;
    public int withdrawSucc;
    public int withdrawFail;

    @Override
    public final String buildPayload() {
        JSONObject json = new JSONObject();
        try {
            // Both projectId and appid are filled from SdkInfo.projectId.
            json.put("projectId", SdkInfo.projectId);
            json.put("appid", SdkInfo.projectId);
            json.put("userId", SdkInfo.userId);
            json.put("qmhdId", SdkInfo.alywId);
            // Among the requests here, only this one includes trackingKey.
            json.put("trackingKey", SdkInfo.trackingKey);
            // only positive values are reported
            if (hongbaoCoin > 0) {
                json.put("hongbaoCoin", hongbaoCoin);
            }
            // A NaN value fails the > 0 test and is left out; a positive infinity passes, makes
            // put throw, and payload is then not assigned.
            if (videoEcpm > 0) {
                json.put("videoEcpm", videoEcpm);
            }
            if (plaqueEcpm > 0) {
                json.put("plaqueEcpm", plaqueEcpm);
            }
            if (adsClick > 0) {
                json.put("adsClick", adsClick);
            }
            if (arpu > 0) {
                json.put("arpu", arpu);
            }
            if (txNum > 0) {
                json.put("txNum", txNum);
            }
            if (txAmount > 0) {
                json.put("txAmount", txAmount);
            }
            if (gameTime > 0) {
                json.put("gameTime", gameTime);
            }
            if (messageEcpm > 0) {
                json.put("messageEcpm", messageEcpm);
            }
            if (halfPlaqueEcpm > 0) {
                json.put("halfPlaqueEcpm", halfPlaqueEcpm);
            }
            if (ipu > 0) {
                json.put("ipu", ipu);
            }
            if (payNum > 0) {
                json.put("payNum", payNum);
            }
            if (payAmount > 0) {
                json.put("payAmount", payAmount);
            }
            if (withdrawClick > 0) {
                json.put("withdrawClick", withdrawClick);
            }
            if (withdrawReq > 0) {
                json.put("withdrawReq", withdrawReq);
            }
            if (withdrawSucc > 0) {
                json.put("withdrawSucc", withdrawSucc);
            }
            if (withdrawFail > 0) {
                json.put("withdrawFail", withdrawFail);
            }
            // Reached only if every put above succeeded.
            payload = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.buildPayload();
    }
}
