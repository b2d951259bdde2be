/*
 * Abstract base that the email, name and overview destination singletons extend.
 */
package com.melnolor.account.contactdetails;

public abstract class ContactDetailsDestination {
    public ContactDetailsDestination() {
    }
}
