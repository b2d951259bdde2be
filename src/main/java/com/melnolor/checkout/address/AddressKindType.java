/*
 * Marker type implemented by AddressKind; it declares no members.
 */
package com.melnolor.checkout.address;

public interface AddressKindType {
}
