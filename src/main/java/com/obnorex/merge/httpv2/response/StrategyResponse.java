/*
 * Picks one number out of a promotion-strategy reply. onResponse saves a non-empty reply through
 * DataStore and parses it, or parses the saved copy when the reply is empty, so the last good
 * strategy survives an empty answer. parseIpuEcpm walks every strategy and every condition, and it
 * never returns early.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.data.DataStore;
import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.manager.ConfigManager;
import com.obnorex.merge.util.LogInfo;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the raw strategy reply and sets ConfigManager.ipuEcpm from it, or from the stored
 * strategy when the reply is empty.
 */
public final class StrategyResponse extends BaseResponse {

    @Override
    public final void onResponse(String biz) {
        LogInfo.info("20002 biz:" + biz);
        // 选择ipuEcpm这个策略key所对应的gtval
        boolean empty = TextUtils.isEmpty(biz);
        if (!empty) {
            DataStore.saveStrategy(SdkInfo.getActivity(), biz);
            ConfigManager.getInstance().ipuEcpm = parseIpuEcpm(biz);
        } else {
            // fall back to the stored strategy
            String strategy = DataStore.getStrategy(SdkInfo.getActivity());
            ConfigManager.getInstance().ipuEcpm = parseIpuEcpm(strategy);
        }

    }

    /**
     * Returns 0 when the text is empty, is malformed, or has no active ipuEcpm condition; a JSON
     * error after a match still returns the value found so far.
     */
    private static int parseIpuEcpm(String biz) {
        int ipuEcpm = 0;
        if (!TextUtils.isEmpty(biz)) {
            try {
                JSONObject json = new JSONObject(biz);

                // 取出ipuEcpm策略
                JSONArray strategy = json.optJSONArray("strategy");
                if (strategy != null) {
                    for (int i = 0; i < strategy.length(); i++) {
                        JSONObject promotionStrategy = strategy.getJSONObject(i);
                        String promotionName = promotionStrategy.optString("promotionName");
                        LogInfo.info("promotionName:" + promotionName);
                        JSONArray strategyConditions = promotionStrategy.optJSONArray("strategyConditions");
                        if (strategyConditions != null) {
                            for (int j = 0; j < strategyConditions.length(); j++) {
                                JSONObject condition = strategyConditions.getJSONObject(j);
                                int status = condition.optInt("status");
                                // Only conditions with status 1 count; a missing status reads as 0
                                // and is skipped.
                                if (status == 1) {
                                    String key = condition.optString("strategyKey");
                                    // If several active conditions use this key, the last one in
                                    // array order wins.
                                    if ("ipuEcpm".equals(key)) {
                                        // 取出gtVal
                                        ipuEcpm = (int) condition.optDouble("gtVal");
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
        LogInfo.info("ry ipuEcpm:" + ipuEcpm);
        return ipuEcpm;
    }
}
