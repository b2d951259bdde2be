/*
 * Shows a top app bar with an arrow navigation icon and the stored title, unless Compose lets the
 * group be skipped. The bar gets the title, NavigationIcons.Arrow and the object stored for
 * navigationManagerLocal cast to ComposeViewOwner. It also gets nulls, false and zero for the
 * other options, then the composer and two integer flags. Each of the three switch branches runs
 * these same steps with the same arguments, so variant changes nothing about the result.
 */
package com.melnolor.account.affiliate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.I_2;

import com.melnolor.ComposeViewOwner;
import com.melnolor.compose.composables.topappbar.NavigationIcons;
import com.melnolor.list.product.KoinViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.shell.NavigationScreens;
import app.list.ui.TextTitle;

public final class AffiliateNavigationContent implements Function2 {

    /**
     * Chooses a switch branch: 0, 1 and every other value each have a branch, and all three build
     * the same bar.
     */
    public final int variant;
    /**
     * Despite its name it holds a TextTitle, which is passed as the first argument of topAppBar,
     * the title slot also used for the acknowledgements bar.
     */
    public final TextTitle onBack;

    public AffiliateNavigationContent(TextTitle onBack, int variant) {
        this.variant = variant;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // The body is bypassed only when the flags masked with 11 equal 2 and the
                    // composer is skipping; for example flags 2 or 6 give 2 and may skip, while
                    // flags 3 gives 3 and runs.
                    if ((((Number) o1).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    } else {
                        NavigationIcons icons = NavigationIcons.Arrow;
                        I_2 local = NavigationScreens.navigationManagerLocal;
                        ComposerImpl impl = (ComposerImpl) composer;
                        // The object found for navigationManagerLocal must be a ComposeViewOwner, or the
                        // cast throws ClassCastException.
                        ComposeViewOwner viewOwner = (ComposeViewOwner) impl.m(local);
                        // The same two integer flags, 197168 and 984, are used in all three
                        // branches.
                        KoinViewModelFactory.topAppBar(onBack, icons, viewOwner, null, null, false, null, 0L, null, null, impl, 197168, 984);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    } else {
                        NavigationIcons icons = NavigationIcons.Arrow;
                        I_2 local = NavigationScreens.navigationManagerLocal;
                        ComposerImpl impl = (ComposerImpl) composer;
                        // As in variant 0, a value that is not a ComposeViewOwner makes this cast
                        // throw ClassCastException.
                        ComposeViewOwner viewOwner = (ComposeViewOwner) impl.m(local);
                        KoinViewModelFactory.topAppBar(onBack, icons, viewOwner, null, null, false, null, 0L, null, null, impl, 197168, 984);
                    }
                    return Unit.INSTANCE;
                }
            // Reached for any variant other than 0 or 1, including 2 and negative values.
            default:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    } else {
                        NavigationIcons icons = NavigationIcons.Arrow;
                        I_2 local = NavigationScreens.navigationManagerLocal;
                        ComposerImpl impl = (ComposerImpl) composer;
                        // As in the other branches, a value that is not a ComposeViewOwner makes
                        // this cast throw ClassCastException.
                        ComposeViewOwner viewOwner = (ComposeViewOwner) impl.m(local);
                        KoinViewModelFactory.topAppBar(onBack, icons, viewOwner, null, null, false, null, 0L, null, null, impl, 197168, 984);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
