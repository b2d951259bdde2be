/*
 * Declares a final class with no fields or methods.
 */
package com.melnolor.account.affiliate;

public final class AffiliateEmptyState {}
