/*
 * Chooses one of three composable bodies by kind and casts payload to what that body needs. Kind 0
 * builds a column node by hand and places contact details, delivery details and a primary button
 * in it, all sharing one CheckoutNewAddressScreenViewModel. Kind 1 draws a TopAppBar whose
 * navigation action is payload as a function. Any other kind passes payload as a String to G3_2.b.
 * Every body skips when the changed flags and the composer's skipping state allow.
 */
package com.melnolor.checkout.address

import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.G3_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import appbar.AppBarTitle
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.list.product.TopAppBar
import com.melnolor.views.ButtonStyleConfig
import helpers.ComposeHelpers
import app.melnolor.util.MelnolorAppUtils

class CheckoutAddressLambda(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        when (kind) {
            0 -> {
                // Skips the body only when p2 masked with 0xb equals 2 and the composer is
                // skipping; otherwise the whole column is emitted again.
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // Builds the column's modifier: o0_2.d with 1.0f, then i_2.q with the value
                    // i_2.o gives for this composer, then k_2.p with 16f.
                    val modifier = androidx.compose.foundation.layout.k_2.p(
                        androidx.compose.foundation.i_2.q(
                            o0_2.d(Modifier, 1.0f),
                            androidx.compose.foundation.i_2.o(p1)
                        ),
                        16f
                    )
                    val arrangement = androidx.compose.foundation.layout.j_2.g(12f)
                    val alignment = androidx.compose.ui.b_2.n
                    // Inlined column layout holding the form sections and the button
                    p1.startReplaceableGroup(-483455358)
                    val policy = androidx.compose.foundation.layout.u.a(arrangement, alignment, p1)
                    // Each group opened here and at the previous line must be closed by the
                    // endGroups call after the children, or the composer's group stack stays
                    // unbalanced.
                    p1.startReplaceableGroup(-1323940314)
                    val keyHash = p1.compoundKeyHash
                    val localMap = p1.currentCompositionLocalMap
                    val factory = androidx.compose.ui.node.g_2.b
                    val materializer = androidx.compose.ui.layout.r_2.i(modifier)
                    // Throws before any node is touched if the composer's applier is not an
                    // Applier.
                    if (p1.applier !is Applier<*>) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    p1.startReusableNode()
                    // On first composition the node comes from factory; on later passes the
                    // existing node is reused, and policy and localMap are rewritten onto it
                    // below.
                    if (p1.inserting) {
                        p1.createNode(factory)
                    } else {
                        p1.useNode()
                    }
                    androidx.compose.runtime.u.H(p1, policy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.u.H(p1, localMap, androidx.compose.ui.node.g_2.f)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    // The compound key hash is written on insertion, or when the remembered value
                    // differs from the current hash; otherwise the write is skipped.
                    if (p1.inserting || p1.rememberedValue() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, p1, keyHash, setKeyHash)
                    }
                    ComposeHelpers.materialize(
                        0,
                        materializer,
                        androidx.compose.runtime.A0_2(p1),
                        p1,
                        2058660585
                    )
                    // payload must be a CheckoutNewAddressScreenViewModel; the same vm goes to all
                    // three children, so they read and update the same state.
                    val vm = payload as CheckoutNewAddressScreenViewModel
                    CheckoutContactDetails(
                        vm,
                        null,
                        true,
                        p1,
                        392,
                        2
                    )
                    DeliveryDetails(vm, null, false, p1, 8, 6)
                    // The button's click handler is built from vm, and addressSelectionBlank is
                    // passed as its content.
                    MelnolorAppUtils.primaryButton(
                        `CheckoutAddressEditScreenKt$CheckoutAddressEditScreen$1$1$1`(vm),
                        null, false, ButtonStyleConfig(null, 0, 3),
                        null, AddressEditComposables.addressSelectionBlank, p1, 196608, 22
                    )
                    // Must run after the three children so that they are placed inside the column
                    // node and its groups before these are closed.
                    ComposeHelpers.endGroups(
                        p1,
                        false,
                        true,
                        false,
                        false
                    )
                }
            }
            1 -> {
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // The title text is looked up at composition time through getStringRes, using
                    // the composer.
                    val title = AppBarTitle(
                        MelnolorAppUtils.getStringRes(
                            p1,
                            2132017429
                        )
                    )
                    val color = androidx.compose.ui.graphics.t.h
                    val icon = NavigationIcons.Arrow
                    val insets = androidx.compose.foundation.layout.E_2()
                    // payload must be a () -> Unit and is passed as the icon's click action; any
                    // other payload throws ClassCastException.
                    TopAppBar(
                        title, icon,
                        payload as () -> Unit, color,
                        insets, null, null, p1, 3120, 96
                    )
                }
            }
            else -> {
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // payload must be a String here; null or any other type throws
                    // ClassCastException.
                    G3_2.b(payload as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070)
                }
            }
        }
    }
}
