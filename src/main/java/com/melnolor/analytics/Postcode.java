/*
 * Represents the analytics property named postcode as one shared instance. Every Postcode object
 * equals every other, and each one returns the same constant hash code.
 */
package com.melnolor.analytics;

public final class Postcode implements AnalyticsProperty {
    @Override
    public final String getName() {
        return "postcode";
    }
    public static final Postcode instance = new Postcode();
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof Postcode;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return 1594192597;
    }
    @Override
    public final String toString() {
        return "Postcode";
    }
}
