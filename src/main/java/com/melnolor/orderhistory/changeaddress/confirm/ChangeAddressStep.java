/*
 * Empty abstract base type that ChangeAddressConfirmed extends, with no members.
 */
package com.melnolor.orderhistory.changeaddress.confirm;

public abstract class ChangeAddressStep {
}
