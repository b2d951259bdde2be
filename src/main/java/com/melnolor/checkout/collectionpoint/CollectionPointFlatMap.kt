/*
 * Builds a cold flow of collection point states for one set of coordinates. It first emits
 * Pending, then emits one more state. With no coordinates that state is an empty list. Otherwise
 * it is the repository's list for that location, or an error when the repository throws
 * ApiException. Each result keeps the initially selected address, and any other exception
 * propagates to the collector.
 */
package com.melnolor.checkout.collectionpoint

import com.google.android.gms.maps.model.LatLng
import com.melnolor.checkout.CheckoutRepository
import com.melnolor.common.errors.ApiException
import com.norvotec.refactormodel.RestCustomerAddress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun CollectionPointSelectionViewModel.flatMapCollectionPoints(
    latLng: LatLng?,
    checkoutRepository: CheckoutRepository,
    initialSelectedCollectionPoint: RestCustomerAddress?
): Flow<CollectionPointState> =
    flow {
        emit(Pending)

        // With no coordinates the list is empty, but the initial selection is kept so the screen
        // can still show it.
        if (latLng == null) {
            emit(
                CollectionPointList(
                    collectionPoints = emptyList(),
                    selectedCollectionPoint = initialSelectedCollectionPoint
                )
            )
            // Returning here skips the repository call, so the flow completes after two emissions.
            return@flow
        }

        try {
            val result = checkoutRepository
                .setLocation(latLng.latitude, latLng.longitude)

            emit(
                CollectionPointList(
                    collectionPoints = result,
                    selectedCollectionPoint = initialSelectedCollectionPoint
                )
            )
        } catch (error: ApiException) {
            // Only ApiException becomes an Error state here; other exceptions escape to the
            // caller's catch.
            emit(Error(displayText = error.displayText(stringResolver)))
        }
    }
