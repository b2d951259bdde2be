package com.melnolor.checkout.collectionpoint

/**
 * Loading state, while the points near a place are looked up.
 */
internal object Pending : CollectionPointState
