/*
 * Exposes one shared NameBaseDestination subtype instance through the static Instance field.
 */
package com.melnolor.account.contactdetails.name;

public final class NameEditDestination extends NameBaseDestination {
    public static final NameEditDestination Instance = new NameEditDestination();
}
