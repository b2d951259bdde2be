/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.melnolor.account.affiliate;

public abstract class AffiliateDestination {}
