/*
 * Represents the analytics property named isAuthenticated as one shared instance. Equality holds
 * for any two IsAuthenticated objects, and every object returns the same fixed hash code, so they
 * behave as a single value.
 */
package com.melnolor.analytics;

public final class IsAuthenticated implements AnalyticsProperty {
    @Override
    public final String getName() {
        return "isAuthenticated";
    }
    public static final IsAuthenticated instance = new IsAuthenticated();
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof IsAuthenticated;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return -71324195;
    }
    @Override
    public final String toString() {
        return "IsAuthenticated";
    }
}
