/*
 * Supplies the AnimatedContent body that shows the card editor for a card selection with a form.
 */
package com.melnolor.checkout.payment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

val CreditCardAnimatedContent: @Composable AnimatedContentScope.(Pair<Boolean, CreditCardInputs?>) -> Unit =
    { (isCard, creditCard) ->
        when {
            // Any other pair renders nothing.
            isCard && creditCard != null -> CheckoutCreditCardEdit(creditCard)
        }
    }
