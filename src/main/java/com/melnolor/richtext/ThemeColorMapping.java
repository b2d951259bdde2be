/*
 * Fills, once at class load, a table indexed by ThemeColor ordinal that gives case numbers 1
 * through 5 for Primary, Secondary, OnSurfaceVariant, OnSurfaceDisabled and Error. Any other
 * constant keeps 0.
 */
package com.melnolor.richtext;

public abstract class ThemeColorMapping {
    public static final int[] $SwitchMap$com$melnolor$richtext$ThemeColor;

    static {
        int[] is = new int[ThemeColor.values().length];
        // Each assignment has its own try, so a constant missing at run time leaves only its own
        // slot at 0 instead of failing the whole table.
        try {
            is[ThemeColor.Primary.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ThemeColor.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ThemeColor.OnSurfaceVariant.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ThemeColor.OnSurfaceDisabled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ThemeColor.Error.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$richtext$ThemeColor = is;
    }
}
