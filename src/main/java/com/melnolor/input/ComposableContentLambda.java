/*
 * Adapts a stored three-argument content function into a two-argument callable whose behaviour is
 * picked by kind. Kind 0 calls content with the stored value, the first argument and 0. Any other
 * kind builds a provided value from a lookup on the first argument. It then passes u.a that value
 * together with a new kind-0 instance over the same content and value, wrapped by g_2.b. In both
 * branches content is skipped, and Q() called instead, when the second argument masked with 11
 * equals 2 and C() returns true.
 */
package com.melnolor.input;

import androidx.compose.material3.G3_2;
import androidx.compose.material3.V3_2;
import androidx.compose.material3.X3_2;
import androidx.compose.runtime.Y0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.u;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.internal.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContentLambda implements Function2 {

    /**
     * Passed unchanged as the first argument to content; the default branch also copies it into
     * the kind-0 instance it creates.
     */
    public final Object value;
    /**
     * 0 selects the direct call; any other value, negatives included, takes the default branch.
     */
    public final int kind;
    public final Function3 content;

    public ComposableContentLambda(a_2 composableLambda, Object obj, int i) {
        this.kind = i;
        this.content = composableLambda;
        this.value = obj;
    }


    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (this.kind) {
            case 0: {
                j_2 composer2 = (j_2) composer;
                n_2 composerImpl;
                // Content runs unless both checks hold: flag 2 gives 2 & 11 = 2, so C() decides,
                // while flag 3 gives 3 & 11 = 3 and content runs without consulting C().
                if ((((Number) integer).intValue() & 11) != 2 || !(composerImpl = (n_2) composer2).C()) {
                    Integer $composer = 0;
                    Function3 $content = content;
                    $content.invoke(value, composer2, $composer);
                } else {
                    composerImpl.Q();
                }
                return Unit.a;
            }
            default: {
                j_2 composer2 = (j_2) composer;
                n_2 composerImpl;
                if ((((Number) integer).intValue() & 11) != 2 || !(composerImpl = (n_2) composer2).C()) {
                    p0_2 valueHolderFactory = G3_2.a;
                    Y0_2 valueHolder = X3_2.a;
                    // The first argument is read with X3_2.a as key, cast to V3_2, and its k field
                    // is handed to G3_2.a.a to form the provided value.
                    q0_2 providedValue = valueHolderFactory.a(((V3_2) ((n_2) composer2).m(valueHolder)).k);
                    Object currentValue = value;
                    // The nested instance uses kind 0 so it runs content directly instead of
                    // providing the value again, and the flag passed with it is 48.
                    u.a(providedValue, g_2.b(composer2, -875228294, true,
                            new ComposableContentLambda((a_2) content, currentValue, 0)), composer2, 48);
                } else {
                    composerImpl.Q();
                }
                return Unit.a;
            }
        }
    }
}
