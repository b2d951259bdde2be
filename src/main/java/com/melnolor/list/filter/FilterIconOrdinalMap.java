/*
 * Builds, once at class load, a table from each FilterIcon ordinal to a case number from 1 to 5
 * for the five listed constants.
 */
package com.melnolor.list.filter;

import com.norvotec.refactorresponse.FilterIcon;

public abstract class FilterIconOrdinalMap {
    public static final int[] $SwitchMap$com$norvotec$refactorresponse$FilterIcon;

    static {
        // Slots for unlisted constants stay 0. Each assignment is wrapped so that if a constant is
        // absent from FilterIcon at run time, its NoSuchFieldError is caught and class
        // initialisation goes on.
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
