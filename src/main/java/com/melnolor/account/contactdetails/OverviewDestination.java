/*
 * Exposes one shared ContactDetailsDestination subtype instance through the static Instance field.
 */
package com.melnolor.account.contactdetails;

public final class OverviewDestination extends ContactDetailsDestination {
    public static final OverviewDestination Instance = new OverviewDestination();
}
