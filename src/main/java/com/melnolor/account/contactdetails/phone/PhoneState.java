/*
 * Empty base type whose subtypes, such as PhoneIdleState, mark phone screen states.
 */
package com.melnolor.account.contactdetails.phone;

public abstract class PhoneState {
}
