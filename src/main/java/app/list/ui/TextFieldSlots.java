/*
 * Provides four shared Function2 composable slots, created once at class load and told apart by
 * type. Type 0 shows the eye_closed icon with the toggle-visibility description. Type 1 shows the
 * error_nonmovie_result image with the error description. Types 2 and 3 show the fixed texts "Read
 * only" and "Hint". Other holders wrap these constants. Every branch first returns Unit without
 * drawing when the changed flags masked with 11 equal 2 and the composer is skipping.
 */
package app.list.ui;

import app.util.AppUtils;

import androidx.compose.foundation.layout.o0_2;
import androidx.compose.material3.G3_2;
import androidx.compose.material3.g0_2;
import androidx.compose.material3.i0_2;
import androidx.compose.material3.s1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.melnolor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldSlots implements Function2 {
    public static final TextFieldSlots HintSupportingSlot;
    public static final TextFieldSlots LeadingSlot;
    public static final TextFieldSlots ReadOnlySupportingSlot;
    public static final TextFieldSlots TrailingSlot;
    /**
     * Selects the branch in invoke. Values 0 to 3 match the four constants, and any other value
     * falls to the "Hint" branch.
     */
    public final int type;

    static {
        // The order here fixes each constant's type; changing a number swaps what that slot draws.
        TextFieldSlots textFieldSlots = new TextFieldSlots(0);
        LeadingSlot = textFieldSlots;
        TextFieldSlots textFieldSlots2 = new TextFieldSlots(1);
        TrailingSlot = textFieldSlots2;
        TextFieldSlots textFieldSlots3 = new TextFieldSlots(2);
        ReadOnlySupportingSlot = textFieldSlots3;
        TextFieldSlots textFieldSlots4 = new TextFieldSlots(3);
        HintSupportingSlot = textFieldSlots4;
    }

    public TextFieldSlots(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer SupportingTextComposable = (Composer) obj;
                // For example, flags 2 give 2 & 11 = 2 and may skip, while flags 0 give 0 and
                // always draw.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) SupportingTextComposable;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Loads the drawable and the description string through the composer, then hands
                // them with the a field of the consumed i0_2.a value to s1_2.a.
                s1_2.a(androidx.work.impl.model.f_2.O(SupportingTextComposable, R.drawable.eye_closed), AppUtils.getStringRes(SupportingTextComposable, R.string.contentDescription_toggleVisibility), null, ((g0_2) ((ComposerImpl) SupportingTextComposable).consume(i0_2.a)).a, SupportingTextComposable, 8, 4);
                return Unit.INSTANCE;
            case 1:
                Composer TextFieldComposable = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) TextFieldComposable;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Unlike case 0, the image goes through i_2.c with a modifier built from o0_2.n
                // and 24, not through s1_2.a.
                androidx.compose.foundation.i_2.c(androidx.work.impl.model.f_2.O(TextFieldComposable, R.drawable.error_nonmovie_result), AppUtils.getStringRes(TextFieldComposable, R.string.contentDescription_error), o0_2.n(androidx.compose.ui.m_2.a, 24), null, null, 0.0f, null, TextFieldComposable, 392, 120);
                return Unit.INSTANCE;
            case 2:
                Composer ReadOnlySupportingTextComposable = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) ReadOnlySupportingTextComposable;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The label is a literal, not a string resource, so it does not change with the
                // device language.
                G3_2.b("Read only", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, ReadOnlySupportingTextComposable, 6, 0, 131070);
                return Unit.INSTANCE;
            // Covers type 3 and any value outside 0 to 3.
            default:
                Composer HintSupportingTextComposable = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) HintSupportingTextComposable;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The label is a literal like the "Read only" case, and uses the same call and
                // flag values.
                G3_2.b("Hint", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, HintSupportingTextComposable, 6, 0, 131070);
                return Unit.INSTANCE;
        }
    }
}
