/*
 * Captures the arguments of one of two screens so they can be replayed later with a composer: kind
 * 0 calls CheckoutAddressScreens.AddressSelectionList and kind 1 calls
 * WriteReviewScreens.WriteReviewScreen. Each constructor spreads its arguments across the same
 * shared slots, and invoke casts them back according to kind. Both branches pass the stored
 * changed value, with its lowest bit set, through u.J.
 */
package com.melnolor.checkout.address

import com.melnolor.orderhistory.list.writereview.ReviewCallback
import com.melnolor.orderhistory.list.writereview.ReviewInputCallback
import com.melnolor.orderhistory.list.writereview.WriteReviewUiState
import com.norvotec.model.address.CollectionPoint
import com.norvotec.refactormodel.RestCustomerAddress
import review.WriteReviewScreens

/**
 * Recomposes either the address selection list ([kind] 0) or the write-review screen ([kind] 1)
 * with the arguments it was created with.
 */
class AddressSelectionLambda : Function2<androidx.compose.runtime.j_2, Int, Unit> {
    /**
     * Only 0 selects the address list; any other value takes the write-review branch.
     */
    val kind: Int
    val callback: Function1<*, *>
    val action: Function0<*>
    /**
     * For kind 0, first, second and third hold the address list, the collection points and the
     * selected address; for kind 1 they hold doValidate, doCheckWordCount and uiState.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean
    val changed: Int

    constructor(
        addresses: List<RestCustomerAddress>,
        collectionPoints: List<CollectionPoint>,
        isCollectionMode: Boolean,
        selectedAddress: RestCustomerAddress?,
        onAddressClick: Function1<RestCustomerAddress, Unit>,
        onNewCollectionPointClicked: Function0<Unit>,
        changed: Int,
    ) {
        kind = 0
        first = addresses
        second = collectionPoints
        flag = isCollectionMode
        third = selectedAddress
        callback = onAddressClick
        action = onNewCollectionPointClicked
        this.changed = changed
    }

    constructor(
        doSubmit: ReviewInputCallback,
        doGoBack: ReviewCallback,
        doValidate: ReviewCallback,
        doCheckWordCount: ReviewInputCallback,
        uiState: WriteReviewUiState,
        flag: Boolean,
        changed: Int,
    ) {
        kind = 1
        callback = doSubmit
        action = doGoBack
        first = doValidate
        second = doCheckWordCount
        third = uiState
        this.flag = flag
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.j_2, force: Int) {
        when (kind) {
            0 -> {
                // The lowest bit is OR-ed into the stored changed before u.J, so a stored 8
                // becomes 9, while a value that already has it stays the same.
                val updatedChanged = androidx.compose.runtime.u.J(changed or 1)
                CheckoutAddressScreens.AddressSelectionList(
                    first as List<RestCustomerAddress>,
                    second as List<CollectionPoint>,
                    flag,
                    third as RestCustomerAddress?,
                    callback as Function1<RestCustomerAddress, Unit>,
                    action as Function0<Unit>,
                    composer,
                    updatedChanged,
                )
            }
            else -> {
                val updatedChanged = androidx.compose.runtime.u.J(changed or 1)
                WriteReviewScreens.WriteReviewScreen(
                    callback as ReviewInputCallback,
                    action as ReviewCallback,
                    first as ReviewCallback,
                    second as ReviewInputCallback,
                    third as WriteReviewUiState,
                    flag,
                    composer,
                    updatedChanged,
                )
            }
        }
    }
}
