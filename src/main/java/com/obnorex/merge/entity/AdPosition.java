/*
 * Holds one ad position's settings. The three lists are final and start empty, so a position whose
 * entry lacks a list keeps an empty one, never null.
 */
package com.obnorex.merge.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad position, from the config reply.
 */
public final class AdPosition {

    public String name;
    public String params;
    public int showModel;
    public int delayTime;
    public int dayLimit;
    public int invlLimit;
    public int rate;
    public int style;

    public final List<String> unitTypes = new ArrayList<>();
    public final List<String> suppliers = new ArrayList<>();
    public final List<String> suppliersPercent = new ArrayList<>();
}
