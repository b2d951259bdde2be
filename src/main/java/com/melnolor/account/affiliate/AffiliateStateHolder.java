/*
 * Exposes one shared INSTANCE of a class with no other members.
 */
package com.melnolor.account.affiliate;

public final class AffiliateStateHolder {
    public static final AffiliateStateHolder INSTANCE = new AffiliateStateHolder();
}
