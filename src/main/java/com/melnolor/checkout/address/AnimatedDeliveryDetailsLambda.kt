/*
 * Draws an input for the view model's secondary address field inside an animated visibility scope.
 * A FocusRequester is created once, bound to the given modifier and passed in with the field. The
 * same requester is then captured by a second stored object, which is handed to J_2.d along with
 * Unit.
 */
package com.melnolor.checkout.address

import app.address.AddressFormViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.melnolor.input.MelnolorInputComposables
import composeresources.StringResources

class AnimatedDeliveryDetailsLambda(
    val modifier: Modifier,
    val vm: AddressFormViewModel,
    val multiLine: Boolean,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.X(-1382405748)
        var focusRequesterSlot = composerImpl.L()
        val empty = androidx.compose.runtime.i_2.a
        // A new FocusRequester is built and passed to i0 only when the slot value equals the
        // marker a. Otherwise the value already held is cast and used, so repeated calls keep one
        // requester.
        if (focusRequesterSlot == empty) {
            focusRequesterSlot = FocusRequester()
            composerImpl.i0(focusRequesterSlot)
        }
        val focusRequester = focusRequesterSlot as FocusRequester
        composerImpl.t(false)
        val focusModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequester)
        val label = StringResources.string(composerImpl, 2132017245)
        val field = vm.secondaryAddressField
        // multiLine only switches the third KeyboardOptions argument between 6 and 1. The other
        // values are fixed.
        val keyboardOptions = KeyboardOptions(0, 0, if (multiLine) 6 else 1, 23, false)
        MelnolorInputComposables.inputField(field, focusModifier, label, null, keyboardOptions, null, null, false, composerImpl, 8, 232)
        composerImpl.X(-1382393046)
        var effectSlot = composerImpl.L()
        // This follows the requester's pattern: the effect object is built only on the marker, and
        // it captures focusRequester so it refers to the requester bound above.
        if (effectSlot == empty) {
            effectSlot = `CheckoutDeliveryDetailsKt$CheckoutDeliveryDetails$1$5$1$1`(focusRequester, null)
            composerImpl.i0(effectSlot)
        }
        val effect = effectSlot as Function2<*, *, *>
        composerImpl.t(false)
        androidx.compose.runtime.J_2.d(composerImpl, Unit, effect)
    }
}
