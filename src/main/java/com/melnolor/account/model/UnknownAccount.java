/*
 * Fallback AccountEntry with an empty title, a web-view destination at path "/" and a visibility
 * with every flag false. Every UnknownAccount is equal to every other, so the fixed hash code
 * keeps equals and hashCode consistent.
 */
package com.melnolor.account.model;

import entry.AccountEntry;

public final class UnknownAccount implements AccountEntry {
    public static final UnknownAccount INSTANCE = new UnknownAccount();
    /**
     * Built once and shared by every getVisibility call. All five constructor flags are false.
     */
    public static final Visibility hiddenVisibility = new Visibility(false, false, false, false, false);

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final Destination getDestination() {
        // A new Destination is built on each call, so callers should compare by value, not by
        // reference.
        return new Destination(Destination.DestinationType.WebView, "/");
    }

    @Override
    public final Visibility getVisibility() {
        return hiddenVisibility;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality depends only on the type: any UnknownAccount instance is equal to this one.
        if (!(o instanceof UnknownAccount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant is enough, because all instances are equal and must share one hash.
        return 1896547653;
    }

    @Override
    public final String toString() {
        // Prints "Unknown", while getTitle returns an empty string, so logs and UI differ.
        return "Unknown";
    }
}
