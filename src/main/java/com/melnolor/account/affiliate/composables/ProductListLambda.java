/*
 * Draws a TopAppBar with the captured title, choosing by switching_field between two forms.
 * Selector 0 gives a bar with no navigation icon, and any other value gives one with an arrow
 * icon. Both branches cast the value from navigationManagerLocal to ComposeViewOwner and share the
 * masked-argument check that calls Q() instead of drawing.
 */
package com.melnolor.account.affiliate.composables;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;

import app.list.ui.TextTitle;
import app.shell.NavigationScreens;

import com.melnolor.ComposeViewOwner;
import com.melnolor.compose.composables.topappbar.NavigationIcons;
import com.melnolor.list.product.TopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductListLambda implements Function2 {
    public final int switching_field;
    public final TextTitle title$delegate;

    /**
     * The title comes first and the selector second, unlike the field order.
     */
    public ProductListLambda(TextTitle title, int i) {
        this.switching_field = i;
        this.title$delegate = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        switch (this.switching_field) {
            case 0:
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 11) != 2 || !((n_2) composer).C()) {
                    n_2 composerImpl = (n_2) composer;
                    // The icon slot is null here and the trailing integers are 197120 and 986. The
                    // arrow branch passes 197168 and 984 with its icon.
                    TopAppBarKt.TopAppBar(this.title$delegate, null, (ComposeViewOwner) composerImpl.m(NavigationScreens.navigationManagerLocal), null, null, false, null, 0L, null, null, composerImpl, 197120, 986);
                    break;
                } else {
                    ((n_2) composer).Q();
                    break;
                }
            // Every selector other than 0 lands here, so 1 and any larger or negative value draw
            // the arrow bar.
            default:
                if ((((Number) obj2).intValue() & 11) != 2 || !((n_2) composer).C()) {
                    NavigationIcons icons = NavigationIcons.Arrow;
                    n_2 composerImpl = (n_2) composer;
                    TopAppBarKt.TopAppBar(this.title$delegate, icons, (ComposeViewOwner) composerImpl.m(NavigationScreens.navigationManagerLocal), null, null, false, null, 0L, null, null, composerImpl, 197168, 984);
                    break;
                } else {
                    ((n_2) composer).Q();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
