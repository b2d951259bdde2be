/*
 * Opens the tapped product's page through the hosting activity's navigation manager; invoke throws
 * unless the fragment is attached and its activity implements NavigationManagerProvider.
 */
package com.melnolor.products.wishlist

import com.melnolor.NavigationManagerProvider
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A tapped wishlist product opens its product page. */
class WishlistProductClickCoroutine(
    val fragment: WishlistFragment,
    val product: RefactorProduct,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.requireActivity() as NavigationManagerProvider).navigationManager.navigateToProduct(product)
    }
}
