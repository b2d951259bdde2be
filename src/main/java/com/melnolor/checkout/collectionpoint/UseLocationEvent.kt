package com.melnolor.checkout.collectionpoint

/**
 * Event asking for the collection points near the device's current location.
 */
object UseLocationEvent : CollectionPointListener
