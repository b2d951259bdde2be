/*
 * Composes a layout node holding a SelectionCheckbox followed by a ProductCardContent. spacing and
 * Alignment.Top feed the measure policy from j0_2.a. The node is created on first insertion and
 * reused afterwards. Its measure policy, composition locals and composite key hash are written
 * before the materialized modifier and the children are emitted.
 */
package com.melnolor.list.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import com.melnolor.compose.composables.SelectionCheckbox
import com.norvotec.refactormodel.RefactorProduct
import helpers.ComposeHelpers

class ProductColumnContent(
    val spacing: Float,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val product: RefactorProduct
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // 11 covers the values 1, 2 and 8, and only a result of 2 with a skipping composer skips.
        // changed = 3, carrying the force bit, always recomposes.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Row with spaced items, aligned to the top: checkbox followed by the product card.
            val arrangement = Arrangement.spacedBy(Dp(spacing))
            composer.startReplaceableGroup(693286680)
            val modifier = Modifier
            val measurePolicy = j0_2.a(arrangement, Alignment.Top, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(modifier)
            // Emitting a node needs an Applier, so invalidApplier is called before any node work
            // if the composer's applier is not one.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // While inserting, a fresh node is built with ComposeUiNode.Constructor; otherwise the
            // existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written only for a new node or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeHelpers.invokeMaterializer(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // 28 is 4 + 8 + 16, one default bit for each of the three placeholder arguments after
            // onCheckedChange. ProductCardContent's 2 is the single bit for its null second
            // argument.
            SelectionCheckbox(checked, onCheckedChange, null, false, null, composer, 0, 28)
            ProductCardContent(product, null, composer, 0, 2)
            // No group or node opened above is ended earlier in this method, so the checkbox and
            // card are emitted inside the node.
            ComposeHelpers.endLayoutGroups(composer, false, true, false, false)
        }
    }
}
