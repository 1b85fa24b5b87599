/*
 * Applies the remote configuration reply to the ConfigManager singleton. onResponse parses the
 * JSON and copies the scalar settings, using fixed defaults for absent keys. It then rebuilds the
 * ad source list from "suppliers" and the ad position list from "positions". Each unit under a
 * supplier becomes its own AdUnit carrying the supplier's type, appid and appKey. A JSONException
 * stops processing at the failing step, so settings written before it stay applied.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.entity.AdPosition;
import com.obnorex.merge.entity.AdUnit;
import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.manager.ConfigManager;
import com.obnorex.merge.util.LogInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigResponse extends BaseResponse {

    @Override
    public final void onResponse(String biz) {
        LogInfo.info("20000 biz:" + biz);
        // An empty reply leaves every ConfigManager value as it was.
        if (TextUtils.isEmpty(biz)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(biz);
            // optInt returns 0 for a missing or non-numeric key unless a default is given, so an
            // absent "status" becomes 0 while an absent "logAble" becomes 1.
            ConfigManager.getInstance().status = json.optInt("status");
            ConfigManager.getInstance().logAble = json.optInt("logAble", 1);
            ConfigManager.getInstance().rtStatistics = json.optInt("rtStatistics", 1);
            ConfigManager.getInstance().setReyunInit(json.optInt("reyunInit"));
            ConfigManager.getInstance().initVideoCount = json.optInt("initVideoCount");

            ConfigManager.getInstance().videoCount = json.optInt("videoCount");
            ConfigManager.getInstance().videoCount2 = json.optInt("videoCount2");
            ConfigManager.getInstance().ecpm1 = json.optInt("ecpm1");
            ConfigManager.getInstance().ecpm3 = json.optInt("ecpm3");
            // The defaults matter: a reply without "arpu" sets 1500, and one without
            // "advertControlCount" sets -1, not 0.
            ConfigManager.getInstance().arpu = json.optInt("arpu", 1500);
            ConfigManager.getInstance().event8 = json.optInt("event8", 1000);
            ConfigManager.getInstance().naturalRealNameSwitch = json.optInt("naturalRealNameSwitch", 1);
            ConfigManager.getInstance().naturalRealNameFail = json.optInt("naturalRealNameFail", 1);
            ConfigManager.getInstance().notNaturalRealNameSwitch = json.optInt("notNaturalRealNameSwitch", 1);
            ConfigManager.getInstance().notNaturalRealNameFail = json.optInt("notNaturalRealNameFail", 1);
            ConfigManager.getInstance().eventPercent = json.optInt("eventPercent", 100);
            ConfigManager.getInstance().riskControlChannel = json.optInt("riskControlChannel", 2);
            ConfigManager.getInstance().advertControlCount = json.optInt("advertControlCount", -1);

            // 广告源设置
            JSONArray suppliers = json.optJSONArray("suppliers");
            LogInfo.info("set ad soucrce:" + suppliers);
            // A missing "suppliers" array keeps the current ad sources; an empty one still clears
            // them, after logging an error.
            if (suppliers != null) {
                if (suppliers.length() == 0) {
                    LogInfo.error("广告源为空，可能还没配置");
                }
                // Cleared before the loop so that units from an earlier reply are not mixed with
                // these.
                ConfigManager.getInstance().clearAdSources();
                for (int i = 0; i < suppliers.length(); i++) {
                    // getJSONObject throws if an element is not an object, which aborts the rest
                    // of the parse, including positions.
                    JSONObject source = suppliers.getJSONObject(i);
                    String type = source.optString("type");
                    String appid = source.optString("appid");
                    String appKey = source.optString("appKey");

                    // A supplier without "units" adds nothing; for example, a supplier with two
                    // units yields two AdUnits sharing its type, appid and appKey.
                    JSONArray units = source.optJSONArray("units");
                    if (units != null) {
                        for (int j = 0; j < units.length(); j++) {
                            AdUnit adUnit = new AdUnit();
                            adUnit.type = type;
                            adUnit.appid = appid;
                            adUnit.appKey = appKey;


                            JSONObject unit = units.getJSONObject(j);
                            adUnit.unitType = unit.optString("unitType");
                            adUnit.unitId = unit.optString("unitId");
                            adUnit.adSid = unit.optString("adSid");
                            adUnit.priority = unit.optInt("priority");
                            adUnit.dayLimit = unit.optInt("dayLimit");

                            LogInfo.info("add source2:" + adUnit);
                            // init runs before the unit is handed to ConfigManager.
                            adUnit.init();
                            ConfigManager.getInstance().addAdUnit(adUnit);
                        }
                    }
                }
                // Called once after all units are added, even when the array was empty.
                ConfigManager.getInstance().onAdSourcesLoaded();
            }
            // 广告位设置
            JSONArray positions = json.optJSONArray("positions");
            // Same rule as for suppliers: a missing array keeps the old positions, and an empty
            // one clears them.
            if (positions != null) {
                if (positions.length() == 0) {
                    LogInfo.error("广告位为空，可能还没配置");
                }
                // Here the list is cleared directly, rather than through a ConfigManager method as
                // for the ad sources.
                ConfigManager.getInstance().adPositions.clear();
                for (int i = 0; i < positions.length(); i++) {
                    JSONObject position = positions.getJSONObject(i);
                    AdPosition adPosition = new AdPosition();
                    adPosition.name = position.optString("name");
                    // unitTypes, suppliers and suppliersPercent are read as strings in order;
                    // getString converts numbers, so a percent of 30 is stored as "30".
                    JSONArray unitTypes = position.optJSONArray("unitTypes");
                    if (unitTypes != null) {
                        for (int j = 0; j < unitTypes.length(); j++) {
                            adPosition.unitTypes.add(unitTypes.getString(j));
                        }
                    }
                    JSONArray positionSuppliers = position.optJSONArray("suppliers");
                    if (positionSuppliers != null) {
                        for (int j = 0; j < positionSuppliers.length(); j++) {
                            adPosition.suppliers.add(positionSuppliers.getString(j));
                        }
                    }
                    JSONArray suppliersPercent = position.optJSONArray("suppliersPercent");
                    if (suppliersPercent != null) {
                        for (int j = 0; j < suppliersPercent.length(); j++) {
                            adPosition.suppliersPercent.add(suppliersPercent.getString(j));
                        }
                    }
                    // Missing numeric keys become 0, and a missing "params" becomes an empty
                    // string.
                    adPosition.showModel = position.optInt("showModel");
                    adPosition.delayTime = position.optInt("delayTime");
                    adPosition.dayLimit = position.optInt("dayLimit");
                    adPosition.invlLimit = position.optInt("invlLimit");
                    adPosition.rate = position.optInt("rate");
                    adPosition.style = position.optInt("style");
                    adPosition.params = position.optString("params");
                    ConfigManager.getInstance().addAdPosition(adPosition);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
