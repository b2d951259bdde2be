/*
 * Gives the analytics property name isWholeAppWebview through a shared instance. Any
 * IsWholeAppWebview equals any other, and hashCode is one fixed constant, so equal objects always
 * hash alike.
 */
package com.melnolor.analytics;

public final class IsWholeAppWebview implements AnalyticsProperty {
    @Override
    public final String getName() {
        return "isWholeAppWebview";
    }
    public static final IsWholeAppWebview instance = new IsWholeAppWebview();
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof IsWholeAppWebview;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return -509907491;
    }
    @Override
    public final String toString() {
        return "IsWholeAppWebview";
    }
}
