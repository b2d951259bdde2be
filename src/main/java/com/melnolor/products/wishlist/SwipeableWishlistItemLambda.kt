/*
 * Renders one row of a lazy wishlist list as a swipeable product item. It reads the product at the
 * given index, builds an optional add-to-cart action and an always-present remove action, and
 * hands them to SwipeableProductItem together with a click listener. Each callback is kept in the
 * composer's remembered slot inside its own replace group, so recomposition reuses the same lambda
 * until the product or the callback changes. The whole body runs inside one replace group, or is
 * skipped when the changed flags and the composer allow it.
 */
package com.melnolor.products.wishlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.melnolor.list.product.SwipeAction
import com.melnolor.list.product.SwipeableProductItem
import com.norvotec.refactormodel.RefactorProduct
import kotlin.jvm.internal.Lambda
import resources.TextResources

/**
 * Item content of the wishlist list that shows each product with swipe actions:
 * remove from the wishlist, and add to cart unless the product is sold out.
 *
 * Parameters of [invoke]: the item scope, the item index, the composer and the changed flags.
 */
class SwipeableWishlistItemLambda(
    internal val items: List<Any?>,
    internal val onSwipedAddToCart: (Any?) -> Unit,
    internal val onSwipedRemoveFromWishlist: (Any?) -> Unit,
    internal val onClickedProduct: (Any?) -> Unit,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Every changed, remember and group call below goes through this ComposerImpl cast, so the
        // composer passed in must be one.
        val c = composer as ComposerImpl
        // When the caller left the scope bits (0xE) unset, the composer compares the scope itself
        // and records 4 if it changed or 2 if not.
        val inv = if ((changed and 0xE) == 0) {
            (if (c.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index bits (0x70) are handled the same way, with 32 for changed and 16 for
        // unchanged. For example, changed = 0 with both values unchanged gives 2 or 16 = 18.
        val finalChanged = if ((changed and 0x70) == 0) {
            inv or (if (c.changed(index)) 32 else 16)
        } else {
            inv
        }
        // The body is skipped only when the masked flags equal 0x92 and the composer is skipping.
        // With the 18 from the example above, the mask gives 18, so the body runs.
        if ((finalChanged and 0x2DB) != 0x92 || !c.skipping) {
            // Every list element must be a RefactorProduct; any other element makes this cast
            // fail.
            val product = items[index] as RefactorProduct
            c.startReplaceGroup(603736881)

            // endSwipeAction: only offered when the product is not sold out
            c.startReplaceGroup(-1227450212)
            // The inner replace group opened just above is closed after both branches, so the
            // group structure stays the same whether or not the product is sold out.
            val endSwipeAction = if (!product.isSoldOut()) {
                val endText = TextResources.getString(c, 2132017196)
                val endIcon = androidx.work.impl.model.f_2.O(c, 2131231067)
                c.startReplaceGroup(-1227440742)
                val changedAddToCart = c.changed(product) or c.changed(onSwipedAddToCart)
                var onAddToCart = c.rememberedValue()
                // A new lambda is stored when the product or the add-to-cart callback changed, or
                // on first composition while the slot still holds Composer.Empty. Otherwise the
                // stored lambda is reused.
                if (changedAddToCart || onAddToCart === Composer.Empty) {
                    onAddToCart = { onSwipedAddToCart(product) }
                    c.updateRememberedValue(onAddToCart)
                }
                c.endReplaceGroup()
                // The add-to-cart action sits at the END edge with the PRIMARY theme.
                SwipeAction(
                    position = SwipeAction.SwipeActionPosition.END,
                    theme = SwipeAction.SwipeActionTheme.PRIMARY,
                    text = endText,
                    icon = endIcon,
                    onClick = onAddToCart as () -> Unit,
                )
            } else {
                null
            }
            c.endReplaceGroup()
            val modifier = androidx.compose.foundation.layout.k_2.q(Modifier, 8f, 6f)

            // startSwipeAction: always offered (swipe to remove)
            val startText = TextResources.getString(c, 2132017926)
            val startIcon = androidx.work.impl.model.f_2.O(c, 2131231081)
            c.startReplaceGroup(-1227420577)
            val changedRemove = c.changed(product) or c.changed(onSwipedRemoveFromWishlist)
            var onRemove = c.rememberedValue()
            // This is the same remember pattern, keyed on the product and the remove callback.
            if (changedRemove || onRemove === Composer.Empty) {
                onRemove = { onSwipedRemoveFromWishlist(product) }
                c.updateRememberedValue(onRemove)
            }
            c.endReplaceGroup()
            // The remove action sits at the START edge with the SECONDARY theme and is built for
            // every product.
            val startSwipeAction = SwipeAction(
                position = SwipeAction.SwipeActionPosition.START,
                theme = SwipeAction.SwipeActionTheme.SECONDARY,
                text = startText,
                icon = startIcon,
                onClick = onRemove as () -> Unit,
            )

            // product click callback
            c.startReplaceGroup(-1227414908)
            val changedOnClickedProduct = c.changed(onClickedProduct) or c.changed(product)
            var clickListener = c.rememberedValue()
            // The listener is a DelegatingLambda built from onClickedProduct and the product. It
            // is remembered the same way and then cast to a one-argument product callback.
            if (changedOnClickedProduct || clickListener === Composer.Empty) {
                clickListener = DelegatingLambda(0, onClickedProduct, product)
                c.updateRememberedValue(clickListener)
            }
            val onClickUnboxed = clickListener as (RefactorProduct) -> Unit
            c.endReplaceGroup()

            SwipeableProductItem(
                modifier,
                product,
                onClickUnboxed,
                startSwipeAction,
                endSwipeAction,
                c,
                36870,
            )
            // This closes the group opened with key 603736881 and must stay paired with that
            // start.
            c.endReplaceGroup()
        } else {
            // A skipped row keeps its previous output; the composer jumps past this group's
            // content.
            c.skipToGroupEnd()
        }
    }
}
