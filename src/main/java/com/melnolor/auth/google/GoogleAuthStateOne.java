/*
 * Single-instance subtype of GoogleAuthState, reached through the static instance field.
 */
package com.melnolor.auth.google;

public final class GoogleAuthStateOne extends GoogleAuthState {
    public static final GoogleAuthStateOne instance = new GoogleAuthStateOne();
}
