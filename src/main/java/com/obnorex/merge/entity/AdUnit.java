/*
 * Holds one ad unit's settings as read from a supplier entry, plus inited, which starts false and
 * becomes true only through init.
 */
package com.obnorex.merge.entity;

/**
 * One ad unit of a supplier, from the config reply.
 */
public final class AdUnit {

    public String type;
    public String appid;
    public String appKey;
    public String unitType;
    public String unitId;
    public String adSid;
    public int priority;
    public int dayLimit;

    public boolean inited;

    /**
     * Records that the unit was initialised; no ad network is named, so none is called.
     */
    public void init() {
        inited = true;
    }
}
