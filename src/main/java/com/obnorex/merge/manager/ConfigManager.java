/*
 * Holds one eagerly created, process-wide instance whose public fields the reply handlers write
 * and the caller reads. Ad units and positions only grow through the add methods. clearAdSources
 * empties adUnits alone; nothing here empties adPositions. The three flags start false, and only
 * the on methods set them, each to true, with nothing here turning one back.
 */
package com.obnorex.merge.manager;

import com.obnorex.merge.entity.AdPosition;
import com.obnorex.merge.entity.AdUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings, ad sources and ad positions that the config and strategy replies set.
 */
public final class ConfigManager {

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same lists.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public int status;
    public int logAble;
    public int rtStatistics;
    public int initVideoCount;
    public int videoCount;
    public int videoCount2;
    public int ecpm1;
    public int ecpm3;
    public int arpu;
    public int event8;
    public int naturalRealNameSwitch;
    public int naturalRealNameFail;
    public int notNaturalRealNameSwitch;
    public int notNaturalRealNameFail;
    public int eventPercent;
    public int riskControlChannel;
    public int advertControlCount;
    public int ipuEcpm;
    public int wechatSwitch;
    public int zfbSwitch;
    /** The amounts as JSON array text. */
    public String amountList;

    private int reyunInit;

    public final List<AdUnit> adUnits = new ArrayList<>();
    public final List<AdPosition> adPositions = new ArrayList<>();

    public boolean adSourcesLoaded;
    public boolean userIdSaved;
    public boolean userReady;

    private ConfigManager() {
    }

    public void setReyunInit(int reyunInit) {
        this.reyunInit = reyunInit;
    }

    public void clearAdSources() {
        adUnits.clear();
    }

    public void addAdUnit(AdUnit adUnit) {
        adUnits.add(adUnit);
    }

    public void addAdPosition(AdPosition adPosition) {
        adPositions.add(adPosition);
    }

    public void onAdSourcesLoaded() {
        adSourcesLoaded = true;
    }

    public void onUserIdSaved() {
        userIdSaved = true;
    }

    public void onUserReady() {
        userReady = true;
    }
}
