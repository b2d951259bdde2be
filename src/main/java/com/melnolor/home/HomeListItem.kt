/*
 * Pairs an optional banner with an optional, mutable type string.
 */
package com.melnolor.home

import com.norvotec.refactormodel.RestBanner

class HomeListItem(
    var banner: RestBanner? = null,
    var type: String? = null
)
