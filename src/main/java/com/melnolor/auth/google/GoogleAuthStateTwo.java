/*
 * Second single-instance subtype of GoogleAuthState, also reached through its static instance
 * field.
 */
package com.melnolor.auth.google;

public final class GoogleAuthStateTwo extends GoogleAuthState {
    public static final GoogleAuthStateTwo instance = new GoogleAuthStateTwo();
}
