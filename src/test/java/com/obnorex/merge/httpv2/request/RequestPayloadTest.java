/*
 * Builds each request with known SdkInfo values and checks the JSON text it would send: its cmd,
 * the identity fields every payload carries, and which optional fields appear. Missing and
 * non-positive values matter here, since some requests drop them and others send them as they are.
 */
package com.obnorex.merge.httpv2.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.obnorex.merge.http.BaseRequest;
import com.obnorex.merge.httpv2.response.UserIdResponse;
import com.obnorex.merge.httpv2.response.UserProfileResponse;
import com.obnorex.merge.util.SdkInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestPayloadTest {

    /**
     * Runs before each test so every payload sees the same ids. The UserIdResponse call sets
     * userId and qmhdId, which payloadOf expects as u1 and q1.
     */
    @Before
    public void fillSdkInfo() {
        SdkInfo.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        SdkInfo.projectId = "p1";
        SdkInfo.deviceId = "dev1";
        SdkInfo.imei = "imei1";
        SdkInfo.oaid = "oaid1";
        SdkInfo.pkg = "com.example.game";
        SdkInfo.trackingKey = "track1";
        new UserIdResponse().onResponse("{\"userId\":\"u1\",\"qmhdId\":\"q1\"}");
    }

    /** Parses the sent text, checks its cmd and identity fields, and returns its payload. */
    private static JSONObject payloadOf(BaseRequest request, int cmd) throws Exception {
        JSONObject sent = new JSONObject(request.buildPayload());
        assertEquals(cmd, sent.getInt("cmd"));
        // getJSONObject fails unless payload was put as a nested object, which BaseRequest does.
        JSONObject payload = sent.getJSONObject("payload");
        // Every payload carries these three, so each test also checks the identity fields.
        assertEquals("p1", payload.getString("projectId"));
        assertEquals("u1", payload.getString("userId"));
        assertEquals("q1", payload.getString("qmhdId"));
        return payload;
    }

    @Test
    public void statReportSendsOnlyPositiveMetrics() throws Exception {
        StatReportRequest request = new StatReportRequest();
        request.hongbaoCoin = 5;
        request.videoEcpm = 12.5;
        request.adsClick = 0;
        request.arpu = -1f;
        // Stat reports use cmd 30022 and also send appid and trackingKey from SdkInfo.
        JSONObject payload = payloadOf(request, 30022);
        assertEquals("p1", payload.getString("appid"));
        assertEquals("track1", payload.getString("trackingKey"));
        assertEquals(5, payload.getInt("hongbaoCoin"));
        assertEquals(12.5, payload.getDouble("videoEcpm"), 0);
        // Zero and negative metrics are left out entirely rather than sent.
        assertFalse(payload.has("adsClick"));
        assertFalse(payload.has("arpu"));
        // Seven keys: projectId, userId and qmhdId from payloadOf, plus appid, trackingKey,
        // hongbaoCoin and videoEcpm. Any extra key fails this count.
        assertEquals(7, payload.length());
    }

    @Test
    public void eventReportSendsEventName() throws Exception {
        EventReportRequest request = new EventReportRequest();
        request.eventName = "level_up";
        assertEquals("level_up", payloadOf(request, 30024).getString("eventName"));
    }

    @Test
    public void deviceInfoSendsDeviceIds() throws Exception {
        DeviceInfoRequest request = new DeviceInfoRequest();
        request.did = "did1";
        JSONObject payload = payloadOf(request, 30028);
        assertEquals("dev1", payload.getString("deviceId"));
        assertEquals("imei1", payload.getString("imei"));
        // DeviceInfoRequest sends type 2 without the test setting it.
        assertEquals(2, payload.getInt("type"));
        assertEquals("oaid1", payload.getString("oaid"));
        assertEquals("did1", payload.getString("did"));
        assertEquals("com.example.game", payload.getString("pkg"));
    }

    @Test
    public void noviceSendsBothCountersEvenWhenNotPositive() throws Exception {
        NoviceRequest request = new NoviceRequest();
        request.piggyNovices = -2;
        JSONObject payload = payloadOf(request, 30030);
        // Unlike the stat report, both counters go out even at 0 or -2.
        assertEquals(0, payload.getInt("smallMoneyNovices"));
        assertEquals(-2, payload.getInt("piggyNovices"));
    }

    @Test
    public void identityOnlyRequestsSendTheirCommand() throws Exception {
        BaseRequest[] requests = {new HeartbeatRequest(), new AccountInfoRequest(),
                new SettingsRequest(), new ReadyRequest()};
        int[] cmds = {30032, 30034, 30036, 30038};
        for (int i = 0; i < requests.length; i++) {
            // A length of 3 means these carry only the identity fields that payloadOf checks.
            assertEquals(3, payloadOf(requests[i], cmds[i]).length());
        }
    }

    @Test
    public void taskSendsTaskReqEvenWhenZero() throws Exception {
        // taskReq is sent even when left at 0.
        assertEquals(0, payloadOf(new TaskRequest(), 30044).getInt("taskReq"));
    }

    @Test
    public void withdrawSendsOpenIdFromProfileReplyAndAmounts() throws Exception {
        // Handled first so the withdraw payload's openid comes from this profile reply.
        new UserProfileResponse().onResponse("{\"userId\":\"u1\",\"openid\":\"wx1\"}");
        WithdrawRequest request = new WithdrawRequest();
        request.bizType = 1;
        request.fee = 30;
        request.extra = "e";
        request.txKey = "k";
        JSONObject payload = payloadOf(request, 40000);
        assertEquals("p1", payload.getString("appid"));
        assertEquals("wx1", payload.getString("openid"));
        assertEquals(1, payload.getInt("bizType"));
        assertEquals(30, payload.getInt("fee"));
        // giveGold is sent as 0 though the test never sets it.
        assertEquals(0, payload.getInt("giveGold"));
        assertEquals("e", payload.getString("extra"));
        assertEquals("k", payload.getString("txKey"));
    }

    @Test
    public void withdrawQuerySendsAppid() throws Exception {
        assertEquals("p1", payloadOf(new WithdrawQueryRequest(), 40002).getString("appid"));
    }

    @Test
    public void nullOptionalFieldsAreLeftOut() throws Exception {
        // Built with no optional strings set, so did, eventName, extra and txKey stay null and
        // must be absent from the payload.
        assertFalse(payloadOf(new DeviceInfoRequest(), 30028).has("did"));
        assertFalse(payloadOf(new EventReportRequest(), 30024).has("eventName"));
        JSONObject withdraw = payloadOf(new WithdrawRequest(), 40000);
        assertFalse(withdraw.has("extra"));
        assertFalse(withdraw.has("txKey"));
    }
}
