/*
 * Marker type for address actions; it declares no members, so implementers share only the type.
 */
package com.melnolor.checkout.address;

public interface AddressAction {
}
