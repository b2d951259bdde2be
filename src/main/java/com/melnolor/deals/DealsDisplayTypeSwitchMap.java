/*
 * Builds an int table at class load that maps RefactorDealsMeta.DisplayType ordinals to case
 * numbers, with Cheap mapped to 1 and Best to 2, for use by switches over the display type.
 */
package com.melnolor.deals;

import com.norvotec.refactorresponse.RefactorDealsMeta;

/**
 * Ordinal lookup table for switches over the deals display type.
 */
public abstract class DealsDisplayTypeSwitchMap {
    public static final int[] $SwitchMap$com$norvotec$refactorresponse$RefactorDealsMeta$DisplayType;

    static {
        // Any display type added later and not listed here keeps 0, which no case matches. A
        // missing Cheap or Best constant is caught, and only its own slot stays 0.
        int[] map = new int[RefactorDealsMeta.DisplayType.values().length];
        try {
            map[RefactorDealsMeta.DisplayType.Cheap.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[RefactorDealsMeta.DisplayType.Best.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$norvotec$refactorresponse$RefactorDealsMeta$DisplayType = map;
    }
}
