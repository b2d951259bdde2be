/*
 * Marker type for collection point listeners; it declares no members.
 */
package com.melnolor.checkout.collectionpoint;

public interface CollectionPointListener {
}
