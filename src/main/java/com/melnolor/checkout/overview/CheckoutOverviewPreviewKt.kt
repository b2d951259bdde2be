/*
 * A predicate that is true only for ExistingCardOption instances.
 */
package com.melnolor.checkout.overview

import com.melnolor.checkout.payment.ExistingCardOption

internal val GuestExistingCardPreviewFilter: (Any?) -> Boolean = { it is ExistingCardOption }
