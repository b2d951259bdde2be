package com.melnolor.home.swipetolike

import com.norvotec.refactormodel.RefactorProduct

/**
 * Because it is sealed, implementations must live in this module and package.
 */
sealed interface SwipeToLikeAction

data class NavigateToProductDetails(val product: RefactorProduct) : SwipeToLikeAction
