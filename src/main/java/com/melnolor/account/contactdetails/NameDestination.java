/*
 * Exposes one shared ContactDetailsDestination subtype instance through the static Instance field.
 */
package com.melnolor.account.contactdetails;

public final class NameDestination extends ContactDetailsDestination {
    public static final NameDestination Instance = new NameDestination();
}
