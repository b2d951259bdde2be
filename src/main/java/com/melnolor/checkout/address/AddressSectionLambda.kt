/*
 * Holds one of two composable bodies in a single Function3, chosen by the kind that the
 * constructor used sets. Kind 0 receives paddings and builds a padded modifier with a background
 * colour read through the composer. It then hands the stored AddressAction and the four callbacks
 * to an animated container whose content is an AddressStateContentLambda. Kind 1 draws an image
 * from a painter, with a content scale chosen by the stored flag, and draws a coloured box after
 * it when its Boolean input is false. Both paths build a dirty mask from the changed argument and
 * may call composer.Q() instead of drawing.
 */
package com.melnolor.checkout.address

import androidx.compose.foundation.layout.Z_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.ui.Modifier
import com.norvotec.refactormodel.RestCustomerAddress
import app.validation.DefaultValidator

/**
 * Content of the address selection scaffold ([kind] 0) or of an image that may be covered
 * by a background-coloured box ([kind] 1).
 */
class AddressSectionLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Set only by the constructors: 0 for the address scaffold, 1 for the image; invoke casts the
     * other fields according to this value, so the casts only hold for the constructor that set
     * it.
     */
    val kind: Int
    val content: Any?
    val flag: Boolean
    /**
     * The slots first, second and third change meaning with kind, so a new constructor must fill
     * them in the same order that invoke casts them back.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        state: AddressAction,
        isCollectionMode: Boolean,
        onAddressClick: Function1<RestCustomerAddress, Unit>,
        onNewCollectionPointClick: Function0<Unit>,
        onRetryClick: Function0<Unit>,
    ) {
        kind = 0
        content = state
        flag = isCollectionMode
        first = onAddressClick
        second = onNewCollectionPointClick
        third = onRetryClick
    }

    constructor(
        scaleFlag: Boolean,
        painter: coil.compose.m_2,
        description: String?,
        modifier: Modifier,
        overlayModifier: Modifier,
    ) {
        kind = 1
        flag = scaleFlag
        content = painter
        first = description
        second = modifier
        third = overlayModifier
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?, composerValue: Any?, changedValue: Any?) {
        when (kind) {
            0 -> {
                val paddings = input as Z_2
                val composer = composerValue as androidx.compose.runtime.j_2
                val changed = (changedValue as Number).toInt()
                // When the bits of mask 0xe in changed are all clear, 4 or 2 is merged in
                // depending on the composer's g check of paddings; otherwise changed is kept.
                // Example: changed 16 with g false gives 18, and 18 and 0x5b is 18, so the skip
                // branch is tried; with g true it gives 20, masked to 16, so content is drawn.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as androidx.compose.runtime.n_2).g(paddings)) 4 else 2)
                } else {
                    changed
                }
                // Skip when the paddings are unchanged and the composer is allowed to skip.
                if ((dirty and 0x5b) == 18 && (composer as androidx.compose.runtime.n_2).C()) {
                    composer.Q()
                } else {
                    // The stored state and the label "addressSelection" go to b_2.q, whose result
                    // is the first argument of the animated container below.
                    val transition = androidx.compose.animation.core.b_2.q(
                        content as AddressAction?, "addressSelection", composer, 48, 0
                    )
                    // Paddings are applied to the base modifier first, then chained with o0_2.c
                    // and with a background whose colour is field p of the value read from i0_2.a.
                    val modifier = androidx.compose.foundation.layout.k_2.o(androidx.compose.ui.m_2.a, paddings)
                        .then(o0_2.c)
                    val localColors = i0_2.a
                    val background = androidx.compose.foundation.i_2.e(
                        modifier,
                        ((composer as androidx.compose.runtime.n_2).m(localColors) as g0_2).p,
                        androidx.compose.ui.graphics.C_2.a,
                    )
                    val transitionSpec = DefaultValidator(21)
                    // The callbacks are read back from second, third and first in the order kind
                    // 0's constructor stored them; mixing up the slots would fail the Function1
                    // cast or call the wrong Function0 handler at run time.
                    val onNewCollectionPointClick = second as Function0<Unit>
                    val onRetryClick = third as Function0<Unit>
                    val isCollectionMode = flag
                    val onAddressClick = first as Function1<RestCustomerAddress, Unit>
                    // A new AddressStateContentLambda holding the current callbacks is created on
                    // each pass and wrapped by g_2.b with a fixed key before it becomes the
                    // container's content.
                    androidx.compose.animation.d_2.a(
                        transition,
                        background,
                        null,
                        null,
                        transitionSpec,
                        androidx.compose.runtime.internal.g_2.b(
                            composer,
                            169744467,
                            true,
                            AddressStateContentLambda(isCollectionMode, onAddressClick, onNewCollectionPointClick, onRetryClick),
                        ),
                        composer,
                        221184,
                        6,
                    )
                }
            }
            else -> {
                // Kind 1 treats its first input as the Boolean that decides whether the box is
                // drawn, and builds its dirty mask the same way as kind 0, using the composer's h
                // check on that Boolean.
                val target = input as Boolean
                val composer = composerValue as androidx.compose.runtime.j_2
                val changed = (changedValue as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as androidx.compose.runtime.n_2).h(target)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as androidx.compose.runtime.n_2).C()) {
                    composer.Q()
                } else {
                    // flag was set from scaleFlag and picks g_2.d when true and g_2.b when false.
                    val contentScale = if (flag) androidx.compose.ui.layout.g_2.d else androidx.compose.ui.layout.g_2.b
                    androidx.compose.foundation.i_2.c(
                        content as coil.compose.m_2?,
                        first as String?,
                        second as Modifier?,
                        null,
                        contentScale,
                        0.0f,
                        null,
                        composer,
                        0,
                        104,
                    )
                    // Cover the image with a background-coloured box while the flag is off.
                    if (!target) {
                        // The box is emitted after the image call, with overlayModifier from third
                        // and field n of the same i0_2.a value from which kind 0 reads field p.
                        val localColors = i0_2.a
                        val color = ((composer as androidx.compose.runtime.n_2).m(localColors) as g0_2).n
                        val shape = androidx.compose.ui.graphics.C_2.a
                        androidx.compose.foundation.layout.o_2.a(
                            androidx.compose.foundation.i_2.e(third as Modifier?, color, shape),
                            composer,
                            0,
                        )
                    }
                }
            }
        }
    }
}
