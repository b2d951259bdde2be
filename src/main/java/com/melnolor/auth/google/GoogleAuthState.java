/*
 * Abstract base with no members, extended by GoogleAuthStateOne and GoogleAuthStateTwo.
 */
package com.melnolor.auth.google;

public abstract class GoogleAuthState {
}
