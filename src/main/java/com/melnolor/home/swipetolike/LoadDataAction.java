/*
 * Stateless SwipeToLikeAction with one shared INSTANCE, shown as LoadData by toString.
 */
package com.melnolor.home.swipetolike;

public final class LoadDataAction implements SwipeToLikeAction {
    public static final LoadDataAction INSTANCE = new LoadDataAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any LoadDataAction counts as equal since there is no state, and hashCode returns one
        // constant so equal objects share a hash.
        if (!(other instanceof LoadDataAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 890930122;
    }

    @Override
    public final String toString() {
        return "LoadData";
    }
}
