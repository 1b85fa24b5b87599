/*
 * Handles biz 20008 by caching an ECPM condition JSON and deriving an integer threshold from it. A
 * non-empty payload is saved to DataStore, and an empty one falls back to the last saved
 * condition, so a value carries over between responses. In both cases parseIpuEcpm walks the
 * events, conditionGroups and conditions arrays. Its result is written to the shared ipuEcpm field
 * of the ConfigManager singleton.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.data.DataStore;
import com.obnorex.merge.manager.ConfigManager;
import com.obnorex.merge.util.LogInfo;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz=20008的回调
 */
public final class EcpmEventResponse extends BaseResponse {

    /**
     * Raw payload from the most recent handle call, kept unparsed and possibly null or empty.
     */
    String biz;

    /**
     * 解析得到ks预估ecpm
     */
    private static int parseIpuEcpm(String condition) {
        // Stays 0 when the input is empty, fails to parse before a match, or holds no ipuEcpm
        // condition.
        int ipuEcpm = 0;
        if (!TextUtils.isEmpty(condition)) {
            try {
                JSONObject jb = new JSONObject(condition);
                JSONArray jarrEvents = jb.optJSONArray("events");
                if (jarrEvents != null) {
                    for (int i = 0; i < jarrEvents.length(); i++) {
                        // getJSONObject throws if an event is not an object; the catch below then
                        // keeps whatever value was found before it.
                        JSONObject jbEvent = jarrEvents.getJSONObject(i);
                        JSONArray jarrConditionGroups = jbEvent.optJSONArray("conditionGroups");
                        if (jarrConditionGroups != null && jarrConditionGroups.length() > 0) {
                            for (int j = 0; j < jarrConditionGroups.length(); j++) {
                                JSONObject jbConditionGroup = jarrConditionGroups.optJSONObject(j);
                                JSONArray jarrConditions = jbConditionGroup.optJSONArray("conditions");
                                if (jarrConditions != null && jarrConditions.length() > 0) {
                                    for (int k = 0; k < jarrConditions.length(); k++) {
                                        JSONObject jbCondition = jarrConditions.optJSONObject(k);
                                        // Each match overwrites the value, so the last ipuEcpm
                                        // condition across all events wins. gtVal is truncated by
                                        // the int cast, so matches of 5.5 and then 12.9 give 12. A
                                        // missing gtVal yields NaN, which the cast turns into 0.
                                        if ("ipuEcpm".equals(jbCondition.optString("conditionKey"))) {
                                            ipuEcpm = (int) jbCondition.optDouble("gtVal");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogInfo.info("ks ipuEcpm:" + ipuEcpm);
        return ipuEcpm;
    }

    @Override
    public void handle(String data) {
        biz = data;
        LogInfo.info("20008 biz:" + data);
        boolean empty = TextUtils.isEmpty(data);
        if (!empty) {
            // Only a non-empty payload replaces the stored condition.
            DataStore.saveEcpmCondition(SdkInfo.getActivity(), data);
        } else {
            // An empty payload reuses the stored condition; if that is empty too, parsing yields
            // 0.
            data = DataStore.getEcpmCondition(SdkInfo.getActivity());
        }
        // The shared value is overwritten on every call, even when the result is 0.
        ConfigManager.getInstance().ipuEcpm = parseIpuEcpm(data);
    }
}
