/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.melnolor.account.affiliate;

public abstract class AffiliateBase {}
