/*
 * Stateless AddressState exposed through a shared INSTANCE.
 */
package com.melnolor.checkout.address;

public final class EmptyAddressState implements AddressState {
    public static final EmptyAddressState INSTANCE = new EmptyAddressState();

    public EmptyAddressState() {
    }
}
