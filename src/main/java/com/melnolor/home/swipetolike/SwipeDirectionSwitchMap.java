/*
 * Builds at class load a table from Direction ordinals to case numbers, where only Right maps to 1
 * and every other direction stays 0.
 */
package com.melnolor.home.swipetolike;

import com.alexstyl.swipeablecard.Direction;

public abstract class SwipeDirectionSwitchMap {
    public static final int[] $SwitchMap$com$alexstyl$swipeablecard$Direction;

    // Maps each direction ordinal to its switch case index
    static {
        int[] ordinals = new int[Direction.values().length];
        // If Right is absent at run time, the NoSuchFieldError is caught and every slot stays 0.
        try {
            ordinals[Direction.Right.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alexstyl$swipeablecard$Direction = ordinals;
    }
}
