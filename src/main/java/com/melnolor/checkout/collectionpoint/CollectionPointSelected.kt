/*
 * Wraps one CollectionPoint as a CollectionPointSearchResult.
 */
package com.melnolor.checkout.collectionpoint

import com.norvotec.model.address.CollectionPoint

data class CollectionPointSelected(
    val collectionPoint: CollectionPoint
) : CollectionPointSearchResult
