/*
 * A predicate that keeps only ExistingCardOption values, used in sequence filters.
 */
package com.melnolor.checkout.overview

import com.melnolor.checkout.payment.ExistingCardOption

internal val ExistingCardOptionFilter: (Any?) -> Boolean = { it is ExistingCardOption }
