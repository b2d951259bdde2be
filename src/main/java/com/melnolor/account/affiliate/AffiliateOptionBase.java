/*
 * Two distinct shared instances, INSTANCE and ALTERNATE, of a stateless AffiliateDestination
 * subclass; without an equals override they differ by identity.
 */
package com.melnolor.account.affiliate;

public final class AffiliateOptionBase extends AffiliateDestination {
    public static final AffiliateOptionBase INSTANCE = new AffiliateOptionBase();
    public static final AffiliateOptionBase ALTERNATE = new AffiliateOptionBase();
}
