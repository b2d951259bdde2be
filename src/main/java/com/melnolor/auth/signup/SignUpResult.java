/*
 * Abstract base type with no members for sign-up outcomes.
 */
package com.melnolor.auth.signup;

public abstract class SignUpResult {
}
