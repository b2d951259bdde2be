/*
 * A predicate that keeps only ExpressCheckoutFeature values, used in sequence filters.
 */
package com.melnolor.checkout.overview

import com.melnolor.expresscheckout.model.ExpressCheckoutFeature

internal val ExpressCheckoutFeatureFilter: (Any?) -> Boolean = { it is ExpressCheckoutFeature }
