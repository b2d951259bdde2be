/*
 * Equality functions that return true when two values count as the same state. Two states that
 * both have null data compare equal under the product-and-personalised check.
 */
package com.melnolor.products.productdetail.product

import com.melnolor.loading.ContentState
import com.melnolor.loading.LoadingState
import com.norvotec.refactormodel.RefactorCustomer

/**
 * Compares the toString output, so two different instances count as equal when their string forms
 * match.
 */
internal val ContentStateComparator: Function2<ContentState<*>, ContentState<*>, Boolean> =
    { a, b -> a.toString() == b.toString() }

/** Treats two states as equal when both the product and the personalised state match. */
internal val ProductAndPersonalisedComparator: Function2<LoadingState<*>, LoadingState<*>, Boolean> =
    { old, new ->
        (old.data as ProductDetailsData?)?.product == (new.data as ProductDetailsData?)?.product &&
            (old.data as ProductDetailsData?)?.personalised == (new.data as ProductDetailsData?)?.personalised
    }

/**
 * Two nulls compare equal, and customers that differ only outside email and club membership also
 * count as equal.
 */
internal val CustomerEqualityComparator:
    Function2<RefactorCustomer?, RefactorCustomer?, Boolean> = { a, b ->
    a?.email == b?.email && a?.isClubMember == b?.isClubMember
}
