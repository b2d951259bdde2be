/*
 * Shows one suburb suggestion as a single Text of its display text. The lambda gets the suggestion
 * and the composer for each item it renders.
 */
package com.melnolor.checkout.address

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import kotlin.jvm.internal.Lambda

internal object CheckoutDeliveryDetailsLambda2 : Lambda<Unit>(3), (RefactorSuburbSuggestion, Composer, Int) -> Unit {
    override fun invoke(suggestion: RefactorSuburbSuggestion, composer: Composer, i: Int) {
        // No skip test comes before this call, so Text runs on every invocation. The `as String`
        // cast throws ClassCastException if displayText.value holds any other type.
        TextKt.Text(
            suggestion.displayText.value as String,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            0x1FFFE
        )
    }
}
