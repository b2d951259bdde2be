/*
 * Stateless ChangeAddressStep subtype exposed through one shared static instance.
 */
package com.melnolor.orderhistory.changeaddress.confirm;

public final class ChangeAddressConfirmed extends ChangeAddressStep {
    public static final ChangeAddressConfirmed instance = new ChangeAddressConfirmed();
}
