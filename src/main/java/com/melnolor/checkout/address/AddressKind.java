/*
 * Defines four shared AddressKindType instances with no state, so callers can tell them apart only
 * by reference identity.
 */
package com.melnolor.checkout.address;

public final class AddressKind implements AddressKindType {
    public static final AddressKind primary = new AddressKind();
    public static final AddressKind quaternary = new AddressKind();
    public static final AddressKind secondary = new AddressKind();
    public static final AddressKind tertiary = new AddressKind();

    public AddressKind() {
    }
}
