/*
 * Pairs an integer resource with a FilterIconLocation and an optional content description.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.FilterIconLocation

data class IconSpec(
    val res: Int,
    val location: FilterIconLocation,
    val contentDescription: String?
)
