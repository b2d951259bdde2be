/*
 * Pairs a REST cart with its k1Plans list, whose element type is unchecked.
 */
package com.melnolor

import com.norvotec.refactormodel.RestCart

data class CartData(
    val cart: RestCart,
    val k1Plans: List<*>,
)
