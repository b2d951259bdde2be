/*
 * Passes a ProductDataHolder's pill style, pill settings and material value down to composed
 * content, and reads the style and settings back. localStyle and localSettings are I_2 values,
 * each made from the policy f0_2.d and a DefaultValueFactory. providePromoPill hands all three
 * values to u.b in one array, with content run inside a restartable lambda. currentStyle and
 * currentSettings look up the matching I_2 through the composer.
 */
package promo;

import androidx.compose.animation.core.F_2;
import androidx.compose.material3.w0_2;
import androidx.compose.runtime.I_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.r0_2;
import androidx.compose.runtime.u;

import com.melnolor.analytics.ui.DefaultValueFactory;
import com.melnolor.browse.BrowseComposeLambda;
import com.melnolor.browse.BrowseComposeLambda2;

public abstract class PromoPillLocals {

    public static final I_2 localStyle;
    public static final I_2 localSettings;

    static {
        DefaultValueFactory styleDefault = new DefaultValueFactory(7);
        f0_2 policy = f0_2.d;
        localStyle = new I_2(policy, styleDefault);
        DefaultValueFactory settingsDefault = new DefaultValueFactory(8);
        localSettings = new I_2(policy, settingsDefault);
    }

    /**
     * In changed, bits 1 to 3 (mask 14) describe promoPillViewModel and bits 4 to 6 (mask 112)
     * describe content.
     */
    public static final void providePromoPill(ProductDataHolder promoPillViewModel, androidx.compose.runtime.internal.a_2 content, j_2 composer, int changed) {
        int dirty;
        n_2 composerImpl = (n_2) composer;
        composerImpl.Y(635758739);
        if ((changed & 14) == 0) {
            // Records 4 when composerImpl.g returns true and 2 when it returns false, in the low
            // group of dirty.
            dirty = (composerImpl.g(promoPillViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            // Records 32 or 16 for content in the same way, from composerImpl.i.
            dirty |= composerImpl.i(content) ? 32 : 16;
        }
        // With changed at 0 and both checks false, dirty is 2 | 16 = 18, and 18 & 91 = 18, so the
        // body is skipped through Q() when C() is true. If g returns true, dirty is 20 and 20 & 91
        // = 16, so the body runs.
        if ((dirty & 91) == 18 && composerImpl.C()) {
            composerImpl.Q();
        } else {
            PillStyle style = promoPillViewModel.style;
            q0_2 styleValue = localStyle.a(style);
            PillSettings settings = promoPillViewModel.settings;
            q0_2 settingsValue = localSettings.a(settings);
            I_2 materialLocal = w0_2.a;
            // All three values come from fields of promoPillViewModel and go to u.b in one array,
            // so content sees them together.
            u.b(new q0_2[]{styleValue, settingsValue, F_2.p(promoPillViewModel.material.localValue, materialLocal)},
                    androidx.compose.runtime.internal.g_2.b(composerImpl, -837231277, true, new BrowseComposeLambda(6, promoPillViewModel, content)),
                    composerImpl, 56);
        }
        // Restarts this composable with the same arguments on recomposition.
        r0_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new BrowseComposeLambda2(promoPillViewModel, content, changed, 6);
        }
    }

    public static final PillSettings currentSettings(j_2 composer) {
        n_2 composerImpl = (n_2) composer;
        // Each reader wraps its lookup between X with its own fixed key and t(false).
        composerImpl.X(-1043549662);
        PillSettings settings = (PillSettings) composerImpl.m(localSettings);
        composerImpl.t(false);
        return settings;
    }

    public static final PillStyle currentStyle(j_2 composer) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.X(-19799819);
        PillStyle style = (PillStyle) composerImpl.m(localStyle);
        composerImpl.t(false);
        return style;
    }
}
