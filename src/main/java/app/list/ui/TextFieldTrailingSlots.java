/*
 * Provides four shared Function2 composable slots, created once at class load and told apart by
 * type. Type 0 shows the magnifying_glass drawable with the search description string. Types 1, 2
 * and 3, and any other value, show the same vector from ComposeUiHelpers.getMoreVertIcon with the
 * literal label "More". Every branch reads the f field of the consumed i0_2.a value for its fourth
 * argument. Every branch also skips drawing when the changed flags masked with 11 equal 2 and the
 * composer is skipping. TrailingSlotHolder wraps these constants.
 */
package app.list.ui;

import app.util.AppUtils;

import androidx.compose.material3.g0_2;
import androidx.compose.material3.i0_2;
import androidx.compose.material3.s1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.melnolor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldTrailingSlots implements Function2 {
    public static final TextFieldTrailingSlots MoreIconSlot;
    public static final TextFieldTrailingSlots MoreIconSlotAlt;
    public static final TextFieldTrailingSlots MoreIconSlotFourth;
    public static final TextFieldTrailingSlots MoreIconSlotThird;
    /**
     * Selects the branch in invoke; 0 gives the search icon, and every other value gives the
     * "More" icon.
     */
    public final int type;

    static {
        // The assignment order fixes the types: MoreIconSlot is 0 and MoreIconSlotFourth is 3.
        TextFieldTrailingSlots textFieldTrailingSlots = new TextFieldTrailingSlots(0);
        MoreIconSlot = textFieldTrailingSlots;
        TextFieldTrailingSlots textFieldTrailingSlots2 = new TextFieldTrailingSlots(1);
        MoreIconSlotAlt = textFieldTrailingSlots2;
        TextFieldTrailingSlots textFieldTrailingSlots3 = new TextFieldTrailingSlots(2);
        MoreIconSlotThird = textFieldTrailingSlots3;
        TextFieldTrailingSlots textFieldTrailingSlots4 = new TextFieldTrailingSlots(3);
        MoreIconSlotFourth = textFieldTrailingSlots4;
    }

    public TextFieldTrailingSlots(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // This is the only branch that loads a drawable resource and goes through s1_2.a;
                // the others pass a vector to s1_2.b.
                s1_2.a(androidx.work.impl.model.f_2.O(composer, R.drawable.magnifying_glass), AppUtils.getStringRes(composer, R.string.contentDescription_search), null, ((g0_2) ((ComposerImpl) composer).consume(i0_2.a)).f, composer, 8, 4);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The "More" label is a literal, while case 0 takes its description from a string
                // resource.
                s1_2.b(ComposeUiHelpers.getMoreVertIcon(), "More", null, ((g0_2) ((ComposerImpl) composer2).consume(i0_2.a)).f, composer2, 48, 4);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Output matches case 1 exactly; the constants differ only in identity.
                s1_2.b(ComposeUiHelpers.getMoreVertIcon(), "More", null, ((g0_2) ((ComposerImpl) composer3).consume(i0_2.a)).f, composer3, 48, 4);
                return Unit.INSTANCE;
            // Catches type 3 and any value outside 0 to 3, with the same output as cases 1 and 2.
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                s1_2.b(ComposeUiHelpers.getMoreVertIcon(), "More", null, ((g0_2) ((ComposerImpl) composer4).consume(i0_2.a)).f, composer4, 48, 4);
                return Unit.INSTANCE;
        }
    }
}
