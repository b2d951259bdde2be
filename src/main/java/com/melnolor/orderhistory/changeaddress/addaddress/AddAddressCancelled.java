/*
 * Stateless AddAddressStep subtype, used through its single static instance.
 */
package com.melnolor.orderhistory.changeaddress.addaddress;

public final class AddAddressCancelled extends AddAddressStep {
    public static final AddAddressCancelled instance = new AddAddressCancelled();
}
