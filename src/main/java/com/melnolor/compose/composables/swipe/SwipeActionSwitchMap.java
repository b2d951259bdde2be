/*
 * Builds two int tables at class load that map SwipeActionTheme and SwipeActionPosition ordinals
 * to small case numbers. Switch statements over those enums use the tables in place of the
 * ordinals themselves.
 */
package com.melnolor.compose.composables.swipe;

import com.melnolor.list.product.SwipeAction;

/**
 * Ordinal lookup tables for switches over the swipe action theme and position.
 */
public abstract class SwipeActionSwitchMap {
    public static final int[] $SwitchMap$com$melnolor$list$product$SwipeAction$SwipeActionTheme;
    public static final int[] $SwitchMap$com$melnolor$list$product$SwipeAction$SwipeActionPosition;

    static {
        // The table is sized to the enum's current value count, so any constant not listed below
        // keeps slot 0, which matches no case. For example, PRIMARY maps to 1 and SECONDARY to 2.
        int[] themeMap = new int[SwipeAction.SwipeActionTheme.values().length];
        // Each constant is wrapped on its own so that a missing constant leaves only its own slot
        // at 0. Without the try, a missing constant would make class initialization fail.
        try {
            themeMap[SwipeAction.SwipeActionTheme.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            themeMap[SwipeAction.SwipeActionTheme.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$melnolor$list$product$SwipeAction$SwipeActionTheme = themeMap;
        int[] positionMap = new int[SwipeAction.SwipeActionPosition.values().length];
        try {
            positionMap[SwipeAction.SwipeActionPosition.START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            positionMap[SwipeAction.SwipeActionPosition.END.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$melnolor$list$product$SwipeAction$SwipeActionPosition = positionMap;
    }
}
