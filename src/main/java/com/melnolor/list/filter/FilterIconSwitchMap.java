/*
 * Fills, once at class load, an int table indexed by FilterIcon ordinal, giving the five listed
 * constants the case numbers 1 to 5.
 */
package com.melnolor.list.filter;

import com.norvotec.refactorresponse.FilterIcon;

public abstract class FilterIconSwitchMap {
    public static final int[] $SwitchMap$com$norvotec$refactorresponse$FilterIcon;

    static {
        // Any FilterIcon constant not assigned below keeps 0. A NoSuchFieldError from a listed
        // constant missing at run time is swallowed, so only that slot is skipped.
        int[] map = new int[FilterIcon.values().length];
        try {
            map[FilterIcon.MelnolorFirst.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterIcon.Melnolor.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterIcon.DickSmith.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterIcon.FastDispatch.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterIcon.FreeShipping.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norvotec$refactorresponse$FilterIcon = map;
    }

}
