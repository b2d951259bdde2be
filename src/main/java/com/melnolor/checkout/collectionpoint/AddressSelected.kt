/*
 * Carries the place id of a picked address suggestion as a request for the collection points
 * around that place.
 */
package com.melnolor.checkout.collectionpoint

data class AddressSelected(val placeId: String) : CollectionPointListener
