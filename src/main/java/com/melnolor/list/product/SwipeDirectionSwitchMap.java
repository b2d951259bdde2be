/*
 * Fills, on class load, an array that maps each SwipeDirection ordinal to a switch case number:
 * StartToEnd 1, EndToStart 2, Both 3, and any other or missing constant 0.
 */
package com.melnolor.list.product;

import com.kevinnzou.compose.swipebox.SwipeDirection;

/* Maps enum ordinals to the case indices used by switch statements. */
public abstract class SwipeDirectionSwitchMap {
    public static final int[] $SwitchMap$com$kevinnzou$compose$swipebox$SwipeDirection;

    static {
        // Sized by the run-time enum, so no ordinal falls outside the array.
        int[] directionMap = new int[SwipeDirection.values().length];
        try {
            directionMap[SwipeDirection.StartToEnd.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[SwipeDirection.EndToStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[SwipeDirection.Both.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kevinnzou$compose$swipebox$SwipeDirection = directionMap;
    }
}
