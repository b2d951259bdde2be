package com.melnolor.browse;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.I_2;

import com.melnolor.ComposeViewOwner;
import com.melnolor.list.product.ProductListTopBar;

import app.shell.NavigationScreens;
import app.list.ui.TextTitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a top bar with the fixed title "Shop By Department", using the navigation owner read from
 * the composition. One shared stateless INSTANCE serves BrowseComposables.
 */
public final class ShopByDepartmentContent implements Function2 {
    public static final ShopByDepartmentContent INSTANCE = new ShopByDepartmentContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        // Any masked value other than 2 draws at once, for example 0 & 11 = 0. A value of 2 still
        // draws when composerImpl.C() is false, and otherwise Q() runs and the bar is skipped.
        if ((intValue & 11) != 2) {
            TextTitle textTitle = new TextTitle("Shop By Department");
            I_2 compositionLocal = NavigationScreens.navigationManagerLocal;
            ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj);
            // The composition value must be a ComposeViewOwner, or this cast throws.
            ProductListTopBar.TopBar(textTitle, null, (ComposeViewOwner) composerImpl.m(compositionLocal), null, null, true, null, 0L, null, null, composerImpl, 1770032, 920);
        } else {
            ComposerImpl composerImpl2 = (ComposerImpl) ((Composer) obj);
            if (composerImpl2.C()) {
                composerImpl2.Q();
            } else {
                TextTitle textTitle2 = new TextTitle("Shop By Department");
                I_2 compositionLocal2 = NavigationScreens.navigationManagerLocal;
                ComposerImpl composerImpl3 = (ComposerImpl) ((Composer) obj);
                ProductListTopBar.TopBar(textTitle2, null, (ComposeViewOwner) composerImpl3.m(compositionLocal2), null, null, true, null, 0L, null, null, composerImpl3, 1770032, 920);
            }
        }
        return Unit.a;
    }
}
