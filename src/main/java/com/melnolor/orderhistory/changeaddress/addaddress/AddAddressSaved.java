/*
 * Stateless AddAddressStep subtype, exposed as one shared static instance.
 */
package com.melnolor.orderhistory.changeaddress.addaddress;

public final class AddAddressSaved extends AddAddressStep {
    public static final AddAddressSaved instance = new AddAddressSaved();
}
