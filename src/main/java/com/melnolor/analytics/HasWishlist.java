/*
 * Supplies the analytics property name hasWishlisted through a shared instance. Any HasWishlist
 * object equals any other, and all of them return the same fixed hash code, which keeps equals and
 * hashCode consistent.
 */
package com.melnolor.analytics;

public final class HasWishlist implements AnalyticsProperty {
    @Override
    public final String getName() {
        return "hasWishlisted";
    }
    public static final HasWishlist instance = new HasWishlist();
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof HasWishlist;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return 936915255;
    }
    @Override
    public final String toString() {
        return "HasWishlist";
    }
}
