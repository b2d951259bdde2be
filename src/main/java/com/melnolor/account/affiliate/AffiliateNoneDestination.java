/*
 * Exposes one shared INSTANCE of an AffiliateBase subclass without members.
 */
package com.melnolor.account.affiliate;

public final class AffiliateNoneDestination extends AffiliateBase {
    public static final AffiliateNoneDestination INSTANCE = new AffiliateNoneDestination();
}
