/*
 * Renders one of two fixed string resources as text through a two-argument function taking a
 * composer and an int flag. titleLambda uses kind 0 and resource 2132017294; subtitleLambda, and
 * any kind other than 0, use 2132017246. Both branches return Unit.INSTANCE.
 */
package ui.composables;

import resources.ResourceUtils;

import androidx.compose.material3.G3_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContentLambda implements Function2 {
    public static final StringContentLambda titleLambda = new StringContentLambda(0);
    public static final StringContentLambda subtitleLambda = new StringContentLambda(1);
    /**
     * Chosen once at construction; 0 selects the title branch and every other value the subtitle
     * branch.
     */
    public final int kind;

    public StringContentLambda(int i) {
        this.kind = i;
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
                    G3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                j_2 composer2 = (j_2) obj;
                // Same test as the title branch: the mask 11 keeps bits 1, 2 and 8, so flags 2
                // give 2 and C() is then checked, while flags 3 give 3 and go straight to the
                // text.
                if ((((Number) obj2).intValue() & 11) == 2 && ((n_2) composer2).C()) {
                    n_2 composerImpl2 = (n_2) composer2;
                    composerImpl2.Q();
                } else {
                    String subtitle = ResourceUtils.getStringRes(composer2, 2132017246);
                    G3_2.b(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
