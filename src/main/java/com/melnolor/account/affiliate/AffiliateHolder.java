/*
 * Exposes one shared INSTANCE of a class with no other members.
 */
package com.melnolor.account.affiliate;

public final class AffiliateHolder {
    public static final AffiliateHolder INSTANCE = new AffiliateHolder();
}
