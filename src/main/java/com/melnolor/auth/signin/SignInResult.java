/*
 * Abstract base type with no members for sign-in outcomes.
 */
package com.melnolor.auth.signin;

public abstract class SignInResult {
}
