package com.melnolor.home.swipetolike

import com.norvotec.refactormodel.RefactorProduct

// SwipeToLikeAction is the Java interface in SwipeToLikeAction.java.
data class NavigateToProductDetails(val product: RefactorProduct) : SwipeToLikeAction
