/*
 * Builds a static int table indexed by NavigationIcons ordinal, so switches can branch on Arrow as
 * 1 and Cross as 2; any other ordinal keeps the default 0.
 */
package app.list.ui;

import com.melnolor.compose.composables.topappbar.NavigationIcons;

public abstract class NavigationIconsMapping {
    public static final int[] $SwitchMap$com$melnolor$compose$composables$topappbar$NavigationIcons;

    // Maps NavigationIcons ordinals to switch case numbers.
    static {
        int[] mapping = new int[NavigationIcons.values().length];
        // Swallowing NoSuchFieldError lets a constant missing at run time leave its slot at 0
        // instead of failing class initialization.
        try {
            mapping[NavigationIcons.Arrow.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationIcons.Cross.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$compose$composables$topappbar$NavigationIcons = mapping;
    }
}
