/*
 * Abstract base type with no members, extended by ChangeAddressOverviewShown.
 */
package com.melnolor.orderhistory.changeaddress.overview;

public abstract class ChangeAddressOverviewStep {
}
