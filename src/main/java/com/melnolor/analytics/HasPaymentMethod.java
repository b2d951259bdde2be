/*
 * Represents the analytics property named hasPaymentMethod through one shared instance. Any two
 * HasPaymentMethod objects are equal, and hashCode returns one fixed constant, so all instances
 * hash alike.
 */
package com.melnolor.analytics;

public final class HasPaymentMethod implements AnalyticsProperty {
    @Override
    public final String getName() {
        return "hasPaymentMethod";
    }
    public static final HasPaymentMethod instance = new HasPaymentMethod();
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof HasPaymentMethod;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return 1539812949;
    }
    @Override
    public final String toString() {
        return "HasPaymentMethod";
    }
}
