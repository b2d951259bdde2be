/*
 * Stateless ChangeAddressOverviewStep subtype, exposed through one shared static instance.
 */
package com.melnolor.orderhistory.changeaddress.overview;

public final class ChangeAddressOverviewShown extends ChangeAddressOverviewStep {
    public static final ChangeAddressOverviewShown instance = new ChangeAddressOverviewShown();
}
