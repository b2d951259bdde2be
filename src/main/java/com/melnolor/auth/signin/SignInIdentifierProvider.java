/*
 * Supplies the identifier string for sign-in through a single getter.
 */
package com.melnolor.auth.signin;

public interface SignInIdentifierProvider {
    String getIdentifier();
}
