package com.melnolor.home

import com.norvotec.refactormodel.RefactorProduct

/**
 * Event emitted when the user has to be navigated to the corresponding screen
 *
 * @param product The product to navigate to.
 */
data class NavigateToProductDetails(
    val product: RefactorProduct
) : HomeMarker
