/*
 * Fills a lazy list with address choices. It adds a label item and then one item per saved
 * address. When showNewCollectionPoint is true, it also adds a second label, a
 * new-collection-point item and one item per collection point. Both runs of items get the same
 * onAddressClick and the same currently chosen address, so a click in either run goes through one
 * callback. The order of the calls on the scope is the order of the rows on screen.
 */
package com.melnolor.checkout.address

import androidx.compose.foundation.lazy.LazyListScope
import com.norvotec.refactormodel.RestCustomerAddress

class AddressListContent(
    @JvmField val addresses : List<RestCustomerAddress>,
    @JvmField val showNewCollectionPoint: Boolean,
    @JvmField val collectionPoints : List<RestCustomerAddress>,
    @JvmField val onAddressClick: (RestCustomerAddress) -> Unit,
    @JvmField val address: RestCustomerAddress?,
    @JvmField val onNewCollectionPointClicked: () -> Unit,
) : Function1<LazyListScope, Unit> {

    /**
     * The lists are read only through their sizes at the time invoke runs; an empty list adds no
     * rows, but its label is still added.
     */
    override fun invoke(scope: LazyListScope) {
        androidx.compose.foundation.lazy.r_2.a(scope, null, null, AddressLabelComposables.labelTwoComposable, 3)
        val contentType = `CheckoutAddressSelectionScreenKt$CheckoutAddressList$lambda$9$$inlined$items$default$1`.INSTANCE
        val size = addresses.size
        val contentTypeOf = `CheckoutAddressSelectionScreenKt$CheckoutAddressList$lambda$9$$inlined$items$default$3`(
            contentType,
            addresses
        )
        val itemContent = `CheckoutAddressSelectionScreenKt$CheckoutAddressList$lambda$9$$inlined$items$default$4`(
            addresses,
            onAddressClick,
            address
        )
        // Assumes the scope is an i_2; any other LazyListScope implementation throws
        // ClassCastException here.
        val content = scope as androidx.compose.foundation.lazy.i_2
        // Adds addresses.size items, with contentTypeOf supplying each row's content type and
        // itemContent drawing it; the same group key is reused for the collection-point run below.
        content.p(size, null, contentTypeOf, androidx.compose.runtime.internal.a_2(-632812321, itemContent, true))
        // When false, neither the second label nor any collection point is shown, even if
        // collectionPoints is non-empty.
        if (showNewCollectionPoint) {
            androidx.compose.foundation.lazy.r_2.a(scope, null, null, AddressLabelComposables.labelThreeComposable, 3)
            // Captures onNewCollectionPointClicked so the extra row can call it when tapped.
            val newCollectionPointItem = NewCollectionPointItem(onNewCollectionPointClicked)
            androidx.compose.foundation.lazy.r_2.a(
                scope, null, null,
                androidx.compose.runtime.internal.a_2(-728957218, newCollectionPointItem, true), 3
            )
            val pointContentType = `CheckoutAddressSelectionScreenKt$CheckoutAddressList$lambda$9$$inlined$items$default$5`.INSTANCE
            val pointCount = collectionPoints.size
            val pointContentTypeOf = `CheckoutAddressSelectionScreenKt$CheckoutAddressList$lambda$9$$inlined$items$default$7`(
                pointContentType,
                collectionPoints
            )
            // Gets the same click callback and chosen address as the saved-address rows, so
            // selection works the same in both lists.
            val pointItemContent = `CheckoutAddressSelectionScreenKt$CheckoutAddressList$lambda$9$$inlined$items$default$8`(
                collectionPoints,
                onAddressClick,
                address
            )
            content.p(
                pointCount, null, pointContentTypeOf,
                androidx.compose.runtime.internal.a_2(-632812321, pointItemContent, true)
            )
        }
    }

}
