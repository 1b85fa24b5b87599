/*
 * Handles biz 20010 by reading sourceType and refreshing the shared ipuEcpm on ConfigManager from
 * a tracking condition. A payload that carries an events array is itself stored in DataStore and
 * parsed. Otherwise the condition stored earlier is parsed. parseTrackEcpm walks the events,
 * conditionGroups and conditions arrays and returns the gtVal of the last ipuEcpm condition,
 * truncated to an int.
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
 * biz=20010的回调
 */
public final class TrackEventResponse extends BaseResponse {

    /**
     * 解析得到ks预估ecpm
     */
    private static int parseTrackEcpm(String condition) {
        // Stays 0 when the input is empty, fails to parse before a match, or has no ipuEcpm
        // condition.
        int ipuEcpm = 0;
        if (!TextUtils.isEmpty(condition)) {
            LogInfo.info("ks condition:" + condition);
            try {
                JSONObject jb = new JSONObject(condition);
                JSONArray jarrEvents = jb.optJSONArray("events");
                if (jarrEvents != null) {
                    for (int i = 0; i < jarrEvents.length(); i++) {
                        // getJSONObject throws if an event is not an object; the catch then keeps
                        // whatever value was found before it.
                        JSONObject jbEvent = jarrEvents.getJSONObject(i);
                        JSONArray jarrConditionGroups = jbEvent.optJSONArray("conditionGroups");
                        if (jarrConditionGroups != null && jarrConditionGroups.length() > 0) {
                            for (int j = 0; j < jarrConditionGroups.length(); j++) {
                                JSONObject jbConditionGroup = jarrConditionGroups.optJSONObject(j);
                                JSONArray jarrConditions = jbConditionGroup.optJSONArray("conditions");
                                if (jarrConditions != null && jarrConditions.length() > 0) {
                                    for (int k = 0; k < jarrConditions.length(); k++) {
                                        JSONObject jbCondition = jarrConditions.optJSONObject(k);
                                        // Later matches overwrite earlier ones, and gtVal is
                                        // truncated, so matches of 5.5 and then 8.2 give 8. A
                                        // missing gtVal is NaN, which the cast turns into 0.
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
        LogInfo.info("track ks ipuEcpm:" + ipuEcpm);
        return ipuEcpm;
    }

    /**
     * 0 until a payload parses, and 0 again whenever the key is missing.
     */
    public int sourceType;

    @Override
    public void handle(String data) {
        LogInfo.info("20010 biz:" + data);
        // An empty payload changes nothing; in this case ipuEcpm is not refreshed from storage.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jb = new JSONObject(data);
                sourceType = jb.optInt("sourceType");
                // The presence of an events array decides whether the payload is stored as the new
                // condition.
                if (jb.optJSONArray("events") != null) {
                    if (!TextUtils.isEmpty(data)) {
                        DataStore.saveTrackCondition(SdkInfo.getActivity(), data);
                        ConfigManager.getInstance().ipuEcpm = parseTrackEcpm(data);
                    }
                } else {
                    // A payload without events falls back to the stored condition; if that is
                    // empty, the result is 0.
                    String condition = DataStore.getTrackCondition(SdkInfo.getActivity());
                    ConfigManager.getInstance().ipuEcpm = parseTrackEcpm(condition);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
