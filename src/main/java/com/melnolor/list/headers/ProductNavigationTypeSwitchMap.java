/*
 * Builds, once at class load, a table from ProductNavigationType ordinals, with 1 for CIRCLE and 2
 * for COLUMN. Other constants stay 0, and a constant missing at run time is skipped by catching
 * NoSuchFieldError.
 */
package com.melnolor.list.headers;

import com.norvotec.refactormodel.ProductNavigationType;

public abstract class ProductNavigationTypeSwitchMap {
    public static final int[] $SwitchMap$com$norvotec$refactormodel$ProductNavigationType;

    static {
        int[] map = new int[ProductNavigationType.values().length];
        try {
            map[ProductNavigationType.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProductNavigationType.COLUMN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norvotec$refactormodel$ProductNavigationType = map;
    }

}
