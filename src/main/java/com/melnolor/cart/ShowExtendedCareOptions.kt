/*
 * Event carrying the extended care covers and the options for each offer, shown together.
 */
package com.melnolor.cart

import com.melnolor.cart.care.ExtendedCareCover
import com.melnolor.cart.care.ExtendedCareOption

internal data class ShowExtendedCareOptions(
    @JvmField val covers: List<ExtendedCareCover>,
    @JvmField val options: List<ExtendedCareOption>,
) : CartEvent
