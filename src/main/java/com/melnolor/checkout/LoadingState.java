/*
 * Checkout state for loading with a single fullscreen flag. Equality, hashing and text depend only
 * on that flag.
 */
package com.melnolor.checkout;

import helpers.ComposeHelpers;

public final class LoadingState implements CheckoutState {
    public final boolean fullscreen;

    /**
     * The no-argument form means fullscreen is true.
     */
    public LoadingState() {
        this(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return this.fullscreen == ((LoadingState) obj).fullscreen;
    }

    @Override
    public final int hashCode() {
        return this.fullscreen ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Loading(fullscreen=");
        // Example: new LoadingState() starts its text as "Loading(fullscreen=" before
        // appendAndClose is given the flag and ')'.
        return ComposeHelpers.appendAndClose(sb, this.fullscreen, ')');
    }

    public LoadingState(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }
}
