/*
 * Exposes one shared INSTANCE of an AffiliateDefaultBase subclass without members.
 */
package com.melnolor.account.affiliate;

public final class AffiliateDefaultDestination extends AffiliateDefaultBase {
    public static final AffiliateDefaultDestination INSTANCE = new AffiliateDefaultDestination();
}
