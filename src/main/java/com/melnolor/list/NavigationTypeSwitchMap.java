/*
 * Builds a lookup from ProductNavigationType ordinals to case numbers: COLUMN becomes 1, CIRCLE
 * becomes 2, and any other constant stays 0.
 */
package com.melnolor.list;

import com.norvotec.refactormodel.ProductNavigationType;

public abstract class NavigationTypeSwitchMap {

    public static final int[] $SwitchMap$com$norvotec$refactormodel$ProductNavigationType;

    static {
        // Sized by the number of enum constants, so every ordinal is a valid index.
        int[] switchMap = new int[ProductNavigationType.values().length];
        try {
            switchMap[ProductNavigationType.COLUMN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        // A separate try for each constant means a NoSuchFieldError for one still leaves the other
        // mapped.
        try {
            switchMap[ProductNavigationType.CIRCLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        $SwitchMap$com$norvotec$refactormodel$ProductNavigationType = switchMap;
    }
}
