package com.melnolor.checkout.collectionpoint

/**
 * The collection point screen was left without picking a point.
 */
object BackPressedEvent : CollectionPointSearchResult
