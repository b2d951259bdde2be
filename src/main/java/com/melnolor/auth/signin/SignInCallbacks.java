/*
 * Marker interface with no members for sign-in callback implementations.
 */
package com.melnolor.auth.signin;

public interface SignInCallbacks {
}
