/*
 * Empty abstract base shared by AddAddressSaved and AddAddressCancelled.
 */
package com.melnolor.orderhistory.changeaddress.addaddress;

public abstract class AddAddressStep {
}
