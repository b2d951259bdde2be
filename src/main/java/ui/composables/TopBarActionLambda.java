/*
 * Supplies three top-bar pieces as a two-argument function of a composer and an int flag, chosen
 * by kind and all driven by one onClick callback. Kind 0 builds a full top bar with a text title
 * from resource 2132017294 and an arrow icon, passing onClick straight through. Kind 1 shows text
 * from resource 17039370 made clickable, and any other kind shows a cross icon; both wrap onClick
 * in a NavigationCallback kept in the composer and reused until the callback changes.
 */
package ui.composables;

import app.ui.arrival.NavigationCallback;
import resources.ResourceUtils;
import app.list.ui.TextTitle;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.material3.G3_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.m_2;

import com.melnolor.compose.composables.topappbar.NavigationIcons;
import com.melnolor.list.product.TopAppBars;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarActionLambda implements Function2 {
    /**
     * 0 and 1 select their own branches; every other value selects the cross-icon branch.
     */
    public final int kind;
    /**
     * Runs on click in all three branches; kind 0 hands it over directly, the others only through
     * a NavigationCallback wrapper.
     */
    public final Function0 onClick;

    public TopBarActionLambda(Function0 function0, int i) {
        this.kind = i;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                j_2 composer = (j_2) obj;
                // Skip recomposition when nothing changed
                if ((((Number) obj2).intValue() & 11) == 2 && ((n_2) composer).C()) {
                    n_2 composerImpl = (n_2) composer;
                    composerImpl.Q();
                } else {
                    String title = ResourceUtils.getStringRes(composer, 2132017294);
                    TopAppBars.topAppBar(new TextTitle(title), NavigationIcons.Arrow, this.onClick, 0L, null, null, null, composer, 48, 120);
                }
                return Unit.INSTANCE;
            case 1:
                j_2 composer2 = (j_2) obj;
                // Same mask test as above: 11 keeps bits 1, 2 and 8, and only a result of exactly
                // 2 lets C() decide.
                if ((((Number) obj2).intValue() & 11) == 2 && ((n_2) composer2).C()) {
                    n_2 composerImpl2 = (n_2) composer2;
                    composerImpl2.Q();
                } else {
                    String title2 = ResourceUtils.getStringRes(composer2, 17039370);
                    m_2 modifier = m_2.a;
                    n_2 composerImpl3 = (n_2) composer2;
                    // X with this fixed number opens the cached-callback lookup and t(false) below
                    // closes it; keep both calls, and the steps between them, together when
                    // editing.
                    composerImpl3.X(180259043);
                    Function0 function0 = this.onClick;
                    // Remembered click wrapper, rebuilt only when the callback changes
                    boolean changed = composerImpl3.g(function0);
                    Object obj3 = composerImpl3.L();
                    // A slot equal to i_2.a, as on a first run, also forces building and storing
                    // the wrapper, so clickAction is never that marker value.
                    if (changed || obj3 == i_2.a) {
                        obj3 = new NavigationCallback(function0, 19);
                        composerImpl3.i0(obj3);
                    }
                    Function0 clickAction = (Function0) obj3;
                    composerImpl3.t(false);
                    G3_2.b(title2, k_2.p(ClickableKt.b(modifier, false, null, clickAction, 7), 16), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl3, 0, 0, 131068);
                }
                return Unit.INSTANCE;
            default:
                j_2 composer3 = (j_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((n_2) composer3).C()) {
                    n_2 composerImpl4 = (n_2) composer3;
                    composerImpl4.Q();
                } else {
                    NavigationIcons navigationIcons = NavigationIcons.Cross;
                    n_2 composerImpl5 = (n_2) composer3;
                    // Same caching shape as kind 1 under a different fixed number, with 24 rather
                    // than 19 passed to NavigationCallback.
                    composerImpl5.X(-1088519237);
                    Function0 function02 = this.onClick;
                    boolean changed2 = composerImpl5.g(function02);
                    Object obj4 = composerImpl5.L();
                    if (changed2 || obj4 == i_2.a) {
                        obj4 = new NavigationCallback(function02, 24);
                        composerImpl5.i0(obj4);
                    }
                    Function0 clickAction2 = (Function0) obj4;
                    composerImpl5.t(false);
                    TopAppBars.navigationIcon(navigationIcons, 0L, clickAction2, composerImpl5, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
