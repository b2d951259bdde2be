/*
 * Builds two lookup arrays once, when the class is initialised: one for PromoPillColor holding
 * case numbers 1 to 6, and one for PromoPillIcon holding 1 to 10. A switch on either enum reads
 * the array at the constant's ordinal and branches on the stored number, so the case numbers stay
 * fixed even if the enum constants are reordered. Each assignment has its own try block, so a
 * constant missing from the enum at run time raises NoSuchFieldError only for that slot, which
 * then stays 0, and initialisation still completes.
 */
package com.melnolor.list.product;

import com.norvotec.model.PromoPillColor;
import com.norvotec.model.PromoPillIcon;

/* Maps enum ordinals to the case indices used by switch statements. */
public abstract class PromoPillSwitchMap {
    /**
     * Indexed by PromoPillColor.ordinal(); a slot left at 0 matches no case.
     */
    public static final int[] $SwitchMap$com$norvotec$model$PromoPillColor;
    /**
     * Indexed by PromoPillIcon.ordinal(); for example, whatever ordinal Heart has, its slot holds
     * 6.
     */
    public static final int[] $SwitchMap$com$norvotec$model$PromoPillIcon;

    static {
        // Sized from values().length at run time, so every ordinal of the loaded enum has a slot.
        int[] colorMap = new int[PromoPillColor.values().length];
        try {
            colorMap[PromoPillColor.BrandRed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[PromoPillColor.Black.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[PromoPillColor.Yellow.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[PromoPillColor.ShippingGreen.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[PromoPillColor.Purple.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[PromoPillColor.Blue.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norvotec$model$PromoPillColor = colorMap;
        // Same sizing rule as the colour array, here for the icon enum.
        int[] iconMap = new int[PromoPillIcon.values().length];
        try {
            iconMap[PromoPillIcon.Sun.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iconMap[PromoPillIcon.Percentage.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iconMap[PromoPillIcon.Lightning.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iconMap[PromoPillIcon.Dollar.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iconMap[PromoPillIcon.LowStock.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iconMap[PromoPillIcon.Heart.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iconMap[PromoPillIcon.FreeShipping.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iconMap[PromoPillIcon.Star.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iconMap[PromoPillIcon.Presale.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iconMap[PromoPillIcon.ExclusiveOffer.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norvotec$model$PromoPillIcon = iconMap;
    }
}
