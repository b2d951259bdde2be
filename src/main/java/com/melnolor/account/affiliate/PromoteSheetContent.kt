package com.melnolor.account.affiliate

import androidx.compose.runtime.A0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.glance.appwidget.protobuf.E0_2
import com.melnolor.list.product.KoinViewModelFactory
import helpers.SharedHelpers
import com.melnolor.compose.composables.AppTheme as KoganThemeWrapper

internal class PromoteSheetContent(
    private val fragment: PromoteThisItemBottomSheetFragment,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 1 wraps kind 0 in the theme. Kind 0 lays out the sheet header and promote content in a
     * full-width column.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Recomposition is skipped only when no inputs changed and the composer allows
                // skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                else {
                    // Column layout: header followed by the promote content
                    val modifier = androidx.compose.foundation.layout.o0_2.d(Modifier, 1.0f)
                    // Every group and node opened here is closed below in reverse order.
                    // Reordering the end calls unbalances the composer.
                    composer.startReplaceableGroup(-483455358)
                    val policy = androidx.compose.foundation.layout.u.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.b_2.m,
                        composer
                    )
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = androidx.compose.ui.node.g_2.b
                    val materializer = androidx.compose.ui.layout.r_2.i(modifier)
                    if (composer.applier !is Applier<*>) {
                        androidx.compose.runtime.u.x()
                    }
                    composer.startReusableNode()
                    // A node is created only on first insertion. On recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    }
                    else {
                        composer.useNode()
                    }
                    // The measure policy and composition locals are reapplied to the node on every
                    // pass.
                    androidx.compose.runtime.u.H(composer, policy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.u.H(composer, localMap, androidx.compose.ui.node.g_2.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        SharedHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    SharedHelpers.materializeContent(0, materializer, A0_2(composer), composer, 2058660585)
                    val string = fragment.getString(2132017910)
                    // The header's close action uses callback kind 1, which dismisses the sheet.
                    KoinViewModelFactory.sheetHeader(0, composer, string, PromoteFragmentCallback(fragment, 1))
                    E0_2.o(fragment.viewModel, composer, 8)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                else {
                    // This themed wrapper hosts kind 0 as its content, so callers enter through
                    // kind 1.
                    KoganThemeWrapper(
                        composableLambda(composer, 1324458616, true, PromoteSheetContent(fragment, 0)),
                        composer,
                        6
                    )
                }
            }
        }
    }
}
