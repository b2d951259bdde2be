/*
 * Stateless AddressAction; the shared INSTANCE can be told apart from other actions by reference.
 */
package com.melnolor.checkout.address;

public final class DefaultAddressAction implements AddressAction {
    public static final DefaultAddressAction INSTANCE = new DefaultAddressAction();

    public DefaultAddressAction() {
    }
}
