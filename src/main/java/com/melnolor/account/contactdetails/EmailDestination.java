/*
 * Exposes one shared ContactDetailsDestination subtype instance through the static Instance field.
 */
package com.melnolor.account.contactdetails;

public final class EmailDestination extends ContactDetailsDestination {
    public static final EmailDestination Instance = new EmailDestination();
}
