/*
 * Marker type for address state values, implemented by EmptyAddressState; it declares no members.
 */
package com.melnolor.checkout.address;

public interface AddressState {
}
