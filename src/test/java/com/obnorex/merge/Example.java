/*
 * Walks the library's usual order end to end under Robolectric. It sets the Activity and caller
 * ids, then hands in the id reply so later payloads carry userId and qmhdId. It then builds two
 * request payloads, hands in a config reply and prints what ConfigManager holds. Everything passes
 * through static fields and the singleton, so each step depends on the ones before it.
 */
package com.obnorex.merge;

import android.app.Activity;

import com.obnorex.merge.entity.AdPosition;
import com.obnorex.merge.entity.AdUnit;
import com.obnorex.merge.httpv2.request.DeviceInfoRequest;
import com.obnorex.merge.httpv2.request.StatReportRequest;
import com.obnorex.merge.httpv2.response.ConfigResponse;
import com.obnorex.merge.httpv2.response.UserIdResponse;
import com.obnorex.merge.manager.ConfigManager;
import com.obnorex.merge.util.SdkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Uses the library as its caller would: fills SdkInfo, hands replies to their handlers and prints
 * the payloads to send. Run it with {@code mvn -B -q test -Dtest=Example}; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // Set first because the reply handlers store their values through this Activity's
        // preferences.
        SdkInfo.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        SdkInfo.projectId = "demo-project";
        SdkInfo.deviceId = "device-42";
        SdkInfo.imei = "860000000000042";
        SdkInfo.oaid = "oaid-42";
        SdkInfo.pkg = "com.example.demo";
        SdkInfo.trackingKey = "tracking-42";

        // The server's 30000 reply gives the user's ids.
        new UserIdResponse().onResponse("{\"userId\":\"10001\",\"qmhdId\":\"q-20001\"}");

        // Built after the id reply, so the payload also carries the userId and qmhdId that reply
        // set.
        DeviceInfoRequest device = new DeviceInfoRequest();
        device.did = "did-42";
        System.out.println("DeviceInfoRequest payload: " + device.buildPayload());

        // Only metrics above zero reach the payload, so the fields left unset here stay out of it.
        StatReportRequest stat = new StatReportRequest();
        stat.hongbaoCoin = 120;
        stat.videoEcpm = 35.5;
        stat.gameTime = 600;
        System.out.println("StatReportRequest payload: " + stat.buildPayload());

        // The server's 20000 reply: settings, one supplier with two units, one position.
        new ConfigResponse().onResponse("{\"status\":1,\"videoCount\":5,\"ecpm1\":30,"
                + "\"suppliers\":[{\"type\":\"net1\",\"appid\":\"app-1\",\"appKey\":\"key-1\",\"units\":["
                + "{\"unitType\":\"video\",\"unitId\":\"v-1\",\"priority\":1},"
                + "{\"unitType\":\"banner\",\"unitId\":\"b-1\",\"priority\":2}]}],"
                + "\"positions\":[{\"name\":\"home\",\"unitTypes\":[\"video\",\"banner\"],"
                + "\"suppliers\":[\"net1\"],\"suppliersPercent\":[\"100\"],\"rate\":50}]}");

        // The reply has no arpu or eventPercent key, so the printed values are the ones the
        // handler sets when a key is missing; ResponseHandlerTest expects arpu 1500 in that case.
        ConfigManager config = ConfigManager.getInstance();
        System.out.println("ConfigManager: status=" + config.status + " videoCount=" + config.videoCount
                + " ecpm1=" + config.ecpm1 + " arpu=" + config.arpu + " eventPercent=" + config.eventPercent);
        // Prints the two units in reply order. Each carries its supplier's type and has been
        // marked inited by the handler.
        for (AdUnit unit : config.adUnits) {
            System.out.println("ad unit: " + unit.type + " " + unit.unitType + " " + unit.unitId
                    + " priority=" + unit.priority + " inited=" + unit.inited);
        }
        for (AdPosition position : config.adPositions) {
            System.out.println("ad position: " + position.name + " unitTypes=" + position.unitTypes
                    + " suppliers=" + position.suppliers + " rate=" + position.rate);
        }
    }
}
