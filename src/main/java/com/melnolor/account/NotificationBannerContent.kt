/*
 * Composable body that emits nothing unless uiState.showNotificationBanner is true, and otherwise
 * builds one layout node by hand holding NotificationBanner(true). The steps run in a fixed order:
 * build the measure policy from the alignment, start a reusable node, create or reuse it, set its
 * measure policy and composition locals, store the composite key hash when needed, then apply the
 * modifier and emit the banner as its child before closing everything.
 */
package com.melnolor.account

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.h_2
import com.melnolor.notifications.compose.NotificationBanner

internal class NotificationBannerContent(private val uiState: AccountUiState) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        val composer = p0; val changed = p1; if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // With the flag false no group or node is opened, so the banner leaves no slots behind.
        if (uiState.showNotificationBanner) {
            val modifier = Modifier; val rootModifier = modifier
            val boxModifier = androidx.compose.foundation.layout.a.w(rootModifier, 12f, 0.0f, 2)
            val alignment = androidx.compose.ui.a.e
            // Box layout wrapping the banner, spelled out as its inlined form
            composer.startReplaceableGroup(733328855)
            val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.c(alignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = v_2.K(composer)
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = h_2.b
            val materializer = androidx.compose.ui.layout.r.l(boxModifier)
            if (composer.applier !is Applier<*>) {
                v_2.N()
            }
            composer.startReusableNode()
            // inserting is true on first composition, when the node must be built from
            // nodeFactory; on later passes the existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            y_2.g(composer, measurePolicy, h_2.g)
            y_2.g(composer, localMap, h_2.f)
            val setCompositeKeyHash = h_2.j
            // The hash is written only for a new node or when the remembered value differs,
            // avoiding a redundant update each recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                android.support.v4.media.a.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            android.support.v4.media.a.x(0, materializer, a2_2(composer), composer, 2058660585)
            NotificationBanner(true, composer, 6)
            composer.endReplaceableGroup()
            // endNode closes the node begun by startReusableNode; the two keyed replaceable groups
            // opened before it close afterwards, innermost first.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
