package com.melnolor.checkout.overview

import com.norvotec.refactormodel.RestCustomerAddress

/**
 * Both states carry a click handler; only Authenticated can hold a chosen collection point.
 */
sealed interface CollectionPointState {
  /**
   * State for a guest user.
   */
  data class Guest(
    val onClick: () -> Unit
  ) : CollectionPointState

  /**
   * State for a logged-in user, with the selected collection point if there is one.
   */
  data class Authenticated(
    val collectionPoint: RestCustomerAddress?,
    val onClick: () -> Unit
  ) : CollectionPointState
}
