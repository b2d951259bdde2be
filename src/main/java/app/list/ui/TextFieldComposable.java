/*
 * Provides one Function2 composable body whose type, fixed by the constructor used, selects
 * between two renderings of the same five inputs. Type 0 forwards them to
 * ProductListKt.ProductDialogContent. Type 1 builds a text field from them. It weights the
 * caller's modifier, merges a text style read from the composition and remembers handlers wrapping
 * onClear and onValueChange. It also passes a content lambda built from value and content. Both
 * branches first return Unit without drawing when the changed flags allow skipping.
 */
package app.list.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.G3_2;
import androidx.compose.material3.g0_2;
import androidx.compose.material3.i0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.f0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.melnolor.app.ActionHandler;
import com.melnolor.compose.composables.paging.LoadStateItemContent;
import com.melnolor.list.product.ProductListKt;
import com.melnolor.list.taskBar.KeyboardActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import strings.StringConcat;

public final class TextFieldComposable implements Function2 {
    /**
     * Either 0 or 1, set only by the constructors; invoke switches on it, and any value other than
     * 0 takes the text-field branch.
     */
    public final int type;
    public final Function1 onValueChange;
    public final String value;
    public final Function2 content;
    public final Function0 onClear;
    public final Modifier modifier;

    /**
     * Sets type 0, so invoke delegates to ProductDialogContent. Only the parameter order, with
     * Function1 first, distinguishes it from the type 1 constructor.
     */
    public TextFieldComposable(Function1 function1, String str, Modifier modifier, Function0 function0, Function2 function2) {
        this.type = 0;
        this.onValueChange = function1;
        this.value = str;
        this.modifier = modifier;
        this.onClear = function0;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer TextFieldComposable = (Composer) obj;
                // Skips only when the changed flags masked with 11 equal 2 and the composer
                // reports skipping. For example, flags 2 give 2 & 11 = 2 and may skip, while flags
                // 3 give 3 & 11 = 3 and always draw.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) TextFieldComposable;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String str = this.value;
                Function2 function2 = this.content;
                ProductListKt.ProductDialogContent(this.onValueChange, str, this.modifier, this.onClear, function2, TextFieldComposable);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The weight must be positive.
                if (!(1.0F > 0.0)) {
                    String message = StringConcat.concat("invalid weight ", 1.0F, "; must be greater than zero");
                    throw new IllegalArgumentException(message.toString());
                }
                // Appends a weight of 1 with fill set to true to the caller's modifier.
                // coerceAtMost caps the weight at Float.MAX_VALUE, so 1.0 passes through
                // unchanged.
                Modifier modifier = androidx.compose.foundation.layout.k_2.r(this.modifier.then(new LayoutWeightElement(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), true)), 0.0f, 8, 1);
                TextStyle textStyle = (TextStyle) composerImpl2.consume(G3_2.a);
                TextStyle merge = TextStyle.a(textStyle, ((g0_2) composerImpl2.consume(i0_2.a)).q, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                Function1 function1 = this.onValueChange;
                // With a null onValueChange, z is true and z2 false; with a handler, the reverse.
                // Both go to the text field call as separate flags.
                boolean z = function1 == null;
                boolean z2 = function1 != null;
                composerImpl2.X(619636938);
                boolean changed = composerImpl2.changed(this.onClear);
                Object rememberedValue = composerImpl2.rememberedValue();
                f0_2 obj3 = androidx.compose.runtime.i_2.a;
                // A new clear handler is built only when onClear changed since the last
                // composition or the slot still equals obj3. Otherwise the stored instance is
                // reused across recompositions.
                if (changed || rememberedValue == obj3) {
                    rememberedValue = new KeyboardActionLambda(this.onClear, 1);
                    composerImpl2.updateRememberedValue(rememberedValue);
                }
                Function1 function12 = (Function1) rememberedValue;
                composerImpl2.t(false);
                // The remembered onClear wrapper is the only action supplied, in the third
                // position; the first two are null.
                KeyboardActions keyboardActions = new KeyboardActions(null, null, function12, 47);
                KeyboardOptions keyboardOptions = new KeyboardOptions(0, 0, 3, 23, false);
                composerImpl2.X(619631401);
                boolean changed2 = composerImpl2.changed(this.onValueChange);
                Object rememberedValue2 = composerImpl2.rememberedValue();
                // The same remember rule applies to the change handler: it is rebuilt only when
                // onValueChange changed or the slot equals obj3.
                if (changed2 || rememberedValue2 == obj3) {
                    rememberedValue2 = new ActionHandler(this.onValueChange, 8);
                    composerImpl2.updateRememberedValue(rememberedValue2);
                }
                Function1 function13 = (Function1) rememberedValue2;
                composerImpl2.t(false);
                // Passes the current value, the remembered change handler, the weighted modifier,
                // both flags, the merged style, the keyboard settings and a content lambda built
                // from value and content.
                androidx.compose.foundation.text.e.d(this.value, function13, modifier, z2, z, merge, keyboardOptions, keyboardActions, true, 1, 0, null, null, null, null, androidx.compose.runtime.internal.g_2.b(composerImpl2, -2083827604, true, new LoadStateItemContent(this.value, this.content, 1)), composerImpl2, 907542528, 196608, 31744);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets type 1, so invoke builds the text field itself. It takes the same five values as the
     * other constructor, with Modifier first.
     */
    public TextFieldComposable(Modifier modifier, Function1 function1, Function0 function0, String str, Function2 function2) {
        this.type = 1;
        this.modifier = modifier;
        this.onValueChange = function1;
        this.onClear = function0;
        this.value = str;
        this.content = function2;
    }
}
