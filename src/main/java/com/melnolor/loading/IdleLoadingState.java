package com.melnolor.loading;

public final class IdleLoadingState implements LoadingState {
    /**
     * One shared instance. Equality still holds for any IdleLoadingState, which the constant hash
     * below keeps consistent.
     */
    public static final IdleLoadingState INSTANCE = new IdleLoadingState();

    @Override
    public final Throwable getError() {
        // Idle carries neither an error nor data, so both getters return null.
        return null;
    }

    @Override
    public final Object getData() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof IdleLoadingState;
    }

    @Override
    public final int hashCode() {
        return -643496492;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
