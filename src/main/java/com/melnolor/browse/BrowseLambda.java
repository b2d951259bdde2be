/*
 * Runs one of two composable bodies chosen by variant, against a value whose type depends on that
 * variant. Variant 0 treats the value as a BrowseFragment and draws BrowseScreen. Any other
 * variant treats the value as a title string and draws a top bar using the navigation manager read
 * from the composition.
 */
package com.melnolor.browse;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.I_2;

import com.melnolor.ComposeViewOwner;
import com.melnolor.list.product.ProductListTopBar;

import app.util3.CommonHelpers;
import app.shell.NavigationScreens;
import app.list.ui.TextTitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrowseLambda implements Function2 {
    public final int variant;
    /**
     * Must be a BrowseFragment when variant is 0 and a String otherwise. invoke casts by variant,
     * so a mismatched pair throws ClassCastException.
     */
    public final Object value;

    public BrowseLambda(Object obj, int i) {
        this.variant = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.value;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj;
                // Skips only when intValue & 11 is 2 and composerImpl.C() is true, in which case
                // Q() runs and nothing is drawn.
                if ((intValue & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.a;
                    }
                }
                BrowseFragment browseFragment = (BrowseFragment) obj3;
                // Passes the fragment's screen model and a DepartmentMenuClickHandler bound to the
                // same fragment.
                CommonHelpers.BrowseScreen((BrowseScreenModel) browseFragment.viewModel.getValue(), new DepartmentMenuClickHandler(browseFragment), composer, 8);
                return Unit.a;
            default:
                int intValue2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj;
                if ((intValue2 & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.C()) {
                        composerImpl2.Q();
                        return Unit.a;
                    }
                }
                // For example, new BrowseLambda("Shoes", 1) yields a top bar titled Shoes.
                TextTitle textTitle = new TextTitle((String) obj3);
                I_2 compositionLocal = NavigationScreens.navigationManagerLocal;
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                // The navigationManagerLocal value read from the composition must be a ComposeViewOwner, or
                // the cast throws.
                ProductListTopBar.TopBar(textTitle, null, (ComposeViewOwner) composerImpl3.m(compositionLocal), null, null, true, null, 0L, null, null, composerImpl3, 1769984, 922);
                return Unit.a;
        }
    }
}
