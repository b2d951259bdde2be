/*
 * Combines listener events with refresh requests into the screen's collection point states. Both
 * inputs start with a value, so the screen's first state appears at once: a null listener and Unit
 * give Pending, then an empty list. A refresh re-emits the latest listener, so its coordinates and
 * collection points are fetched again. flatMapLatest cancels an unfinished lookup when a newer
 * event arrives.
 */
package com.melnolor.checkout.collectionpoint

import com.melnolor.R
import com.melnolor.checkout.CheckoutRepository
import com.norvotec.refactormodel.RestCustomerAddress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal fun CollectionPointSelectionViewModel.collectionPointUiState(
    listenerEvents: Flow<CollectionPointListener>,
    refreshEvents: Flow<Unit>,
    checkoutRepository: CheckoutRepository,
    initialSelectedCollectionPoint: RestCustomerAddress?
): Flow<CollectionPointState> =
    combine(
        // Starts without coordinates until a listener event resolves them.
        listenerEvents
            .map<CollectionPointListener, CollectionPointListener?> { listener -> listener }
            .onStart { emit(null) },
        refreshEvents.onStart { emit(Unit) }
    ) { listener, _ -> listener }
        .flatMapLatest { listener ->
            flow<CollectionPointState> {
                // This may suspend on location or Places. A null listener gives null coordinates,
                // which yields an empty list.
                val coordinates = listener?.let { resolveCollectionPointListenerLatLng(it) }
                emitAll(flatMapCollectionPoints(coordinates, checkoutRepository, initialSelectedCollectionPoint))
            }.catch {
                // Catching inside flatMapLatest ends only this lookup, so later events still
                // produce states.
                emit(Error(stringResolver.getString(R.string.affiliate_shop_error_generic)))
            }
        }
        .catch {
            // After an upstream failure this emits one error and then the whole flow completes.
            emit(Error(stringResolver.getString(R.string.affiliate_shop_error_generic)))
        }
