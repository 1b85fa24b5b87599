/*
 * Hands reply text to each handler and checks what it sets: its own fields, the ConfigManager
 * singleton, SdkInfo and the merge_sdk preferences file of a Robolectric Activity. The singleton
 * and SdkInfo keep their values from one test to the next. A test that checks a flag or ipuEcpm
 * therefore first resets it, to show that the reply under test set it.
 */
package com.obnorex.merge.httpv2.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.obnorex.merge.data.DataStore;
import com.obnorex.merge.entity.AdPosition;
import com.obnorex.merge.entity.AdUnit;
import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.manager.ConfigManager;
import com.obnorex.merge.util.SdkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {

    /**
     * One supplier with two units, the second with no adSid, priority or dayLimit, and one
     * position carrying all three lists.
     */
    private static final String CONFIG_WITH_SOURCES = "{\"status\":1,\"videoCount\":4,\"ecpm1\":20,"
            + "\"suppliers\":[{\"type\":\"net1\",\"appid\":\"a1\",\"appKey\":\"k1\",\"units\":["
            + "{\"unitType\":\"video\",\"unitId\":\"v1\",\"adSid\":\"s1\",\"priority\":2,\"dayLimit\":9},"
            + "{\"unitType\":\"banner\",\"unitId\":\"b1\"}]}],"
            + "\"positions\":[{\"name\":\"home\",\"unitTypes\":[\"video\"],\"suppliers\":[\"net1\"],"
            + "\"suppliersPercent\":[\"100\"],\"showModel\":1,\"rate\":50,\"params\":\"p\"}]}";

    /** Ecpm conditions in the shape of the 20008 and 20010 replies. */
    private static String events(String gtVal) {
        // Wraps one ipuEcpm condition with the given lower bound in the events, conditionGroups,
        // conditions nesting that the ecpm handlers read.
        return "\"events\":[{\"conditionGroups\":[{\"conditions\":["
                + "{\"conditionKey\":\"ipuEcpm\",\"gtVal\":" + gtVal + "}]}]}]";
    }

    private Activity activity;
    /**
     * The same instance every test and handler uses, so values carry over between tests.
     */
    private final ConfigManager config = ConfigManager.getInstance();

    @Before
    public void setActivity() {
        // A new Activity for each test, registered in SdkInfo so handlers store into its
        // preferences, which stored() reads back.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkInfo.setActivity(activity);
    }

    private SharedPreferences stored() {
        // Same file name and mode as DataStore, so this reads exactly what the handlers wrote.
        return activity.getSharedPreferences("merge_sdk", Context.MODE_PRIVATE);
    }

    @Test
    public void configReplySetsSettingsAdUnitsAndPositions() {
        // Reset first so the later check shows this reply, not an earlier test, set the flag.
        config.adSourcesLoaded = false;
        new ConfigResponse().onResponse(CONFIG_WITH_SOURCES);
        assertEquals(1, config.status);
        assertEquals(4, config.videoCount);
        assertEquals(20, config.ecpm1);
        // Neither arpu nor advertControlCount is in the reply; these are the values the handler
        // gives them when absent.
        assertEquals(1500, config.arpu);
        assertEquals(-1, config.advertControlCount);
        // Two units, not more, though earlier tests may have loaded the same reply, so a reply
        // with suppliers replaces the units.
        assertEquals(2, config.adUnits.size());
        // Every unit takes type, appid and appKey from its supplier and is initialised while
        // loading.
        for (AdUnit unit : config.adUnits) {
            assertEquals("net1", unit.type);
            assertEquals("a1", unit.appid);
            assertEquals("k1", unit.appKey);
            assertTrue(unit.inited);
        }
        // Units keep the reply's order: v1 first with its dayLimit 9, the banner unit second.
        assertEquals("v1", config.adUnits.get(0).unitId);
        assertEquals(9, config.adUnits.get(0).dayLimit);
        assertEquals("banner", config.adUnits.get(1).unitType);
        assertTrue(config.adSourcesLoaded);
        // Exactly one position, so positions from earlier replies do not pile up.
        assertEquals(1, config.adPositions.size());
        AdPosition position = config.adPositions.get(0);
        assertEquals("home", position.name);
        assertEquals(Arrays.asList("video"), position.unitTypes);
        assertEquals(Arrays.asList("net1"), position.suppliers);
        assertEquals(Arrays.asList("100"), position.suppliersPercent);
        assertEquals(50, position.rate);
        assertEquals("p", position.params);
    }

    @Test
    public void configReplyWithoutSuppliersKeepsAdUnits() {
        new ConfigResponse().onResponse(CONFIG_WITH_SOURCES);
        // Cleared after the full reply so the check below shows the second reply did not set it
        // again.
        config.adSourcesLoaded = false;
        new ConfigResponse().onResponse("{\"status\":2}");
        assertEquals(2, config.status);
        // Without a suppliers key the units stay as the first reply left them, and the position
        // stays too.
        assertEquals(2, config.adUnits.size());
        assertEquals(1, config.adPositions.size());
        assertEquals(false, config.adSourcesLoaded);
    }

    @Test
    public void configPositionWithoutListsIsStillAdded() {
        new ConfigResponse().onResponse("{\"positions\":[{\"name\":\"bare\",\"rate\":5},"
                + "{\"name\":\"next\",\"unitTypes\":[\"video\"]}]}");
        // Both entries are added. The first has no lists at all yet keeps empty ones and its rate
        // 5; the second has only unitTypes.
        assertEquals(2, config.adPositions.size());
        assertEquals(5, config.adPositions.get(0).rate);
        assertTrue(config.adPositions.get(0).suppliers.isEmpty());
        assertEquals(Arrays.asList("video"), config.adPositions.get(1).unitTypes);
    }

    @Test
    public void strategyReplyIsStoredAndOnlyActiveIpuEcpmCounts() {
        String biz = "{\"strategy\":[{\"promotionName\":\"a\",\"strategyConditions\":["
                + "{\"status\":1,\"strategyKey\":\"ipuEcpm\",\"gtVal\":42.7},"
                + "{\"status\":0,\"strategyKey\":\"ipuEcpm\",\"gtVal\":99}]}]}";
        new StrategyResponse().onResponse(biz);
        // Only the condition with status 1 counts. Its 42.7 is cut to the int 42, and the status 0
        // entry's 99 is ignored.
        assertEquals(42, config.ipuEcpm);
        // The whole reply text is stored, not just the chosen value.
        assertEquals(biz, DataStore.getStrategy(activity));
    }

    @Test
    public void ecpmEventReplyIsStoredAndEmptyReplyFallsBackToIt() {
        String biz = "{" + events("30.9") + "}";
        new EcpmEventResponse().onResponse(biz);
        // 30.9 becomes 30, and the reply text is stored for later fallback.
        assertEquals(30, config.ipuEcpm);
        assertEquals(biz, DataStore.getEcpmCondition(activity));

        // Zeroed so the empty reply below must restore 30 from the stored condition to pass.
        config.ipuEcpm = 0;
        EcpmEventResponse empty = new EcpmEventResponse();
        empty.onResponse("");
        // The handler keeps the empty text it was given in biz.
        assertEquals("", empty.biz);
        assertEquals(30, config.ipuEcpm);
    }

    @Test
    public void trackEventReplySetsSourceTypeAndFallsBackWithoutEvents() {
        String biz = "{\"sourceType\":3," + events("7.8") + "}";
        TrackEventResponse response = new TrackEventResponse();
        response.onResponse(biz);
        assertEquals(3, response.sourceType);
        // 7.8 truncates to 7; sourceType is read alongside the events.
        assertEquals(7, config.ipuEcpm);
        assertEquals(biz, DataStore.getTrackCondition(activity));

        config.ipuEcpm = 0;
        // A reply without events still sets sourceType to 2. It leaves the stored condition alone
        // and restores ipuEcpm 7 from it.
        response.onResponse("{\"sourceType\":2}");
        assertEquals(2, response.sourceType);
        assertEquals(7, config.ipuEcpm);
        assertEquals(biz, DataStore.getTrackCondition(activity));
    }

    @Test
    public void paySwitchReplySetsSwitchesAndAmounts() {
        new PaySwitchResponse().onResponse("{\"wechatSwitch\":1,\"zfbSwitch\":0,\"amountList\":[1,5]}");
        assertEquals(1, config.wechatSwitch);
        assertEquals(0, config.zfbSwitch);
        // The amounts array is kept as its JSON text.
        assertEquals("[1,5]", config.amountList);
    }

    @Test
    public void userIdReplySetsAndStoresIdsThenFiresEvents() {
        config.userIdSaved = false;
        config.userReady = false;
        new UserIdResponse().onResponse("{\"userId\":\"u7\",\"qmhdId\":\"q7\"}");
        assertEquals("u7", SdkInfo.userId);
        assertEquals("q7", SdkInfo.alywId);
        // Both ids are read back from the preferences file, not SdkInfo, to show they were saved.
        assertEquals("u7", stored().getString("userId", null));
        assertEquals("q7", stored().getString("alywId", null));
        // One reply sets both userIdSaved and userReady, the two flags reset at the start.
        assertTrue(config.userIdSaved);
        assertTrue(config.userReady);
    }

    @Test
    public void refreshReplyFiresUserReady() {
        config.userReady = false;
        // Even an empty reply sets userReady.
        new RefreshResponse().onResponse("");
        assertTrue(config.userReady);
    }

    @Test
    public void userProfileReplySetsAndStoresProfileKeepingOpenIdWhenEmpty() {
        UserProfileResponse response = new UserProfileResponse();
        response.onResponse("{\"userId\":\"u8\",\"openid\":\"wx8\",\"nickname\":\"Ann\","
                + "\"headimgurl\":\"http://img/a.png\"}");
        assertEquals("u8", response.userId);
        assertEquals("u8", SdkInfo.userId);
        assertEquals("wx8", SdkInfo.getWeixinOpenId());
        assertEquals("Ann", response.nickname);
        assertEquals("http://img/a.png", response.headImgUrl);
        assertEquals("wx8", stored().getString("openId", null));
        assertEquals("Ann", stored().getString("nickname", null));
        assertEquals("http://img/a.png", stored().getString("headImgUrl", null));

        // Second reply with an empty openid: the earlier openid stays in SdkInfo and in the file,
        // while nickname is overwritten.
        response.onResponse("{\"userId\":\"u8\",\"openid\":\"\",\"nickname\":\"Bo\"}");
        assertEquals("wx8", SdkInfo.openId);
        assertEquals("wx8", stored().getString("openId", null));
        assertEquals("Bo", stored().getString("nickname", null));
    }

    @Test
    public void amountRepliesSetTheirFields() {
        String biz = "{\"isMatch\":1,\"piggyGold\":2,\"smallAmount\":3,\"bigAmount\":4}";
        MatchAmountResponse match = new MatchAmountResponse();
        match.onResponse(biz);
        GoldAmountResponse gold = new GoldAmountResponse();
        gold.onResponse(biz);
        // Both handlers read the same four keys from the same reply text.
        assertEquals(Arrays.asList(1, 2, 3, 4),
                Arrays.asList(match.isMatch, match.piggyGold, match.smallAmount, match.bigAmount));
        assertEquals(Arrays.asList(1, 2, 3, 4),
                Arrays.asList(gold.isMatch, gold.piggyGold, gold.smallAmount, gold.bigAmount));
    }

    @Test
    public void riskUserReplySetsFlagsAndKeepsMinusOneForMissing() {
        RiskUserResponse response = new RiskUserResponse();
        response.onResponse("{\"isAliRiskUser\":0,\"isReyunRiskUser\":1,\"advertFrequency\":3}");
        assertEquals(0, response.isAliRiskUser);
        assertEquals(1, response.isReyunRiskUser);
        // The key missing from the reply reads as -1, not 0.
        assertEquals(-1, response.isShumengRiskUser);
        assertEquals(3, response.advertFrequency);
    }

    @Test
    public void markRepliesStoreThatTheyArrived() {
        new ResetResponse().onResponse("");
        new ClearDataResponse().onResponse("{}");
        new ClearCacheResponse().onResponse("{}");
        // Each of the three replies stores its own flag; the empty text of the first still counts.
        assertTrue(stored().getBoolean("biz30014Received", false));
        assertTrue(stored().getBoolean("biz30026Received", false));
        assertTrue(stored().getBoolean("biz30028Received", false));
    }

    @Test
    public void sourceTypeRepliesReadSourceTypeWithTheirDefaults() {
        SourceTypeResponse2 response2 = new SourceTypeResponse2();
        SourceTypeResponse response = new SourceTypeResponse();
        response2.onResponse("{}");
        response.onResponse("{}");
        // With no sourceType key the two handlers differ: one defaults to 1, the other to 0.
        assertEquals(1, response2.sourceType);
        assertEquals(0, response.sourceType);
        response2.onResponse("{\"sourceType\":5}");
        response.onResponse("{\"sourceType\":6}");
        assertEquals(5, response2.sourceType);
        assertEquals(6, response.sourceType);
    }

    @Test
    public void assetUrlReplySetsUrls() {
        AssetUrlResponse response = new AssetUrlResponse();
        response.onResponse("{\"assUrl\":\"http://a/x.zip\",\"manifestUrl\":\"http://a/m.json\"}");
        assertEquals("http://a/x.zip", response.assUrl);
        assertEquals("http://a/m.json", response.manifestUrl);
    }

    @Test
    public void moneyRepliesSetBalances() {
        String biz = "{\"piggyGold\":10,\"smallMoney\":20,\"bigMoney\":30}";
        MoneyRangeResponse range = new MoneyRangeResponse();
        PiggyMoneyResponse piggyMoney = new PiggyMoneyResponse();
        PiggyRangeResponse piggyRange = new PiggyRangeResponse();
        PiggyResponse piggy = new PiggyResponse();
        // All four read piggyGold, smallMoney and bigMoney from the same reply text.
        for (BaseResponse response : new BaseResponse[] {range, piggyMoney, piggyRange, piggy}) {
            response.onResponse(biz);
        }
        assertEquals(Arrays.asList(10, 20, 30), Arrays.asList(range.piggyGold, range.smallMoney, range.bigMoney));
        assertEquals(Arrays.asList(10, 20, 30),
                Arrays.asList(piggyMoney.piggyGold, piggyMoney.smallMoney, piggyMoney.bigMoney));
        assertEquals(Arrays.asList(10, 20, 30),
                Arrays.asList(piggyRange.piggyGold, piggyRange.smallMoney, piggyRange.bigMoney));
        assertEquals(Arrays.asList(10, 20, 30), Arrays.asList(piggy.piggyGold, piggy.smallMoney, piggy.bigMoney));
    }

    @Test
    public void statusRepliesSetStatus() {
        StatusResponse status = new StatusResponse();
        OrderStatusResponse orderStatus = new OrderStatusResponse();
        status.onResponse("{\"status\":2}");
        orderStatus.onResponse("{\"status\":3}");
        assertEquals(2, status.status);
        assertEquals(3, orderStatus.status);
    }

    @Test
    public void taskReplySetsProgress() {
        TaskResponse response = new TaskResponse();
        response.onResponse("{\"taskReqNext\":2,\"taskRewardCurr\":50,\"smallMoney\":120}");
        assertEquals(2, response.taskReqNext);
        assertEquals(50, response.taskRewardCurr);
        assertEquals(120, response.smallMoney);
    }

    @Test
    public void withdrawReplyReadsFeeFromWithdrawVo() {
        WithdrawResponse response = new WithdrawResponse();
        response.onResponse("{\"withdrawVo\":{\"userID\":\"u1\",\"fee\":30}}");
        // fee comes from inside withdrawVo. A later reply with only a top-level fee leaves 30 in
        // place.
        assertEquals(30, response.fee);
        response.onResponse("{\"fee\":99}");
        assertEquals(30, response.fee);
    }

    @Test
    public void textRepliesKeepTheText() {
        RawTextResponse raw = new RawTextResponse();
        ExtraTextResponse extra = new ExtraTextResponse();
        raw.onResponse("ok");
        extra.onResponse("more");
        assertEquals("ok", raw.text);
        assertEquals("more", extra.text);
    }

    @Test
    public void gameDataReplySetsThreeSlots() {
        GameDataResponse response = new GameDataResponse();
        response.onResponse("{\"frGameData\":\"a\",\"seGameData\":\"b\"}");
        assertEquals("a", response.frGameData);
        assertEquals("b", response.seGameData);
        // The slot absent from the reply becomes an empty string rather than null.
        assertEquals("", response.thGameData);
    }

    @Test
    public void logOnlyRepliesLogTheirBiz() {
        BaseResponse[] responses = {new AckResponse2(), new NoopResponse21(), new NoopResponse22(),
                new NoopResponse24(), new AckResponse(), new EventAckResponse(), new RewardAckResponse(),
                new NotifyAckResponse()};
        String[] bizes = {"30006", "30021", "30022", "30024", "50000", "50004", "50006", "50008"};
        for (int i = 0; i < responses.length; i++) {
            // Cleared before each handler so a match can only come from that handler's log line.
            ShadowLog.clear();
            responses[i].onResponse("{\"ok\":1}");
            // Each handler logs the number paired with it in bizes, then biz:, then the reply
            // text.
            String expected = bizes[i] + " biz:{\"ok\":1}";
            assertTrue(expected, ShadowLog.getLogs().stream().anyMatch(log -> expected.equals(log.msg)));
        }
    }
}
