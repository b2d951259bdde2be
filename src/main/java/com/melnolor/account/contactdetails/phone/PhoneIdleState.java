/*
 * Singleton PhoneState subtype with no data, compared by identity through INSTANCE.
 */
package com.melnolor.account.contactdetails.phone;

public final class PhoneIdleState extends PhoneState {
    public static final PhoneIdleState INSTANCE = new PhoneIdleState();
}
