/*
 * Renders one row of a lazy wishlist list as a ProductOverlayButton. It takes the product at the
 * given index, marks it selected from the captured load state, and attaches a click listener that
 * reports the product id through onSetSelectedProductId. The listener is remembered in its own
 * replace group and rebuilt only when the product or the callback changes.
 */
package com.melnolor.products.wishlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.melnolor.list.product.ProductOverlayButton
import com.melnolor.loading.LoadingState
import com.norvotec.refactormodel.RefactorProduct
import kotlin.jvm.internal.Lambda

/**
 * Item content of the wishlist list that shows each product as a selectable overlay button.
 *
 * Parameters of [invoke]: the item scope, the item index, the composer and the changed flags.
 */
class WishlistItemLambda(
    internal val items: List<Any?>,
    internal val loadState: LoadingState<*>,
    internal val onSetSelectedProductId: (Int) -> Unit,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val c = composer as ComposerImpl
        // If the caller set no scope bits (0xE), the composer compares the scope and records 4 if
        // it changed or 2 if not. The index bits (0x70) get 32 or 16 in the same way.
        val inv = if ((changed and 0xE) == 0) {
            (if (c.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        val finalChanged = if ((changed and 0x70) == 0) {
            inv or (if (c.changed(index)) 32 else 16)
        } else {
            inv
        }
        // The row is skipped only when the masked flags equal 0x92 and the composer is skipping;
        // otherwise it is rebuilt.
        if ((finalChanged and 0x2DB) != 0x92 || !c.skipping) {
            val product = items[index] as RefactorProduct
            // Selection is read from the loadState captured when this lambda was built, not from a
            // changed-flag input, so it plays no part in the skip check above.
            c.startReplaceGroup(603224079)
            val modifier = androidx.compose.foundation.layout.k_2.q(Modifier, 8f, 6f)

            // A product is selected when its id is in the selected id set of the loaded contents
            val data = loadState.data as WishlistScreenContents?
            val isSelected =
                if (data != null) kotlin.collections.i_2.B0(product.id, data.selectedIdSet) else false
            c.startReplaceGroup(-1227459443)
            val needsCallback = c.changed(onSetSelectedProductId) or c.changed(product)
            var clickListenerValue = c.rememberedValue()
            // The stored listener is reused until the callback or the product changes.
            // Composer.Empty marks the first composition, when nothing is stored yet.
            if (needsCallback || clickListenerValue === Composer.Empty) {
                // The listener captures the product and passes only its id.
                clickListenerValue = { onSetSelectedProductId(product.id) }
                c.updateRememberedValue(clickListenerValue)
            }
            val clickListenerFn = clickListenerValue as () -> Unit
            c.endReplaceGroup()
            ProductOverlayButton(
                modifier,
                product,
                isSelected,
                clickListenerFn,
                c,
                6,
            )
            // This closes the group opened with key 603224079.
            c.endReplaceGroup()
        } else {
            c.skipToGroupEnd()
        }
    }
}
