/*
 * Checkout event carrying one completed flag. Equality, hashing and text depend only on that flag.
 */
package com.melnolor.checkout;

import helpers.ComposeHelpers;

public final class CloseEvent implements CheckoutEvent {
    public final boolean completed;

    public CloseEvent(boolean completed) {
        this.completed = completed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseEvent)) {
            return false;
        }
        return this.completed == ((CloseEvent) obj).completed;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.completed ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Close(completed=");
        return ComposeHelpers.appendAndClose(sb, this.completed, ')');
    }
}
