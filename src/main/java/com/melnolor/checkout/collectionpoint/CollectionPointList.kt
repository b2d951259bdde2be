/*
 * A collection point state holding the points found for a location and the address already chosen,
 * which may be null.
 */
package com.melnolor.checkout.collectionpoint

import com.norvotec.model.address.CollectionPoint
import com.norvotec.refactormodel.RestCustomerAddress

internal data class CollectionPointList(
    val collectionPoints: List<CollectionPoint>,
    val selectedCollectionPoint: RestCustomerAddress?,
) : CollectionPointState
