/*
 * Abstract base type that the error, pending and success reset values extend.
 */
package com.melnolor.auth.setnewpassword;

public abstract class PasswordResetState {
}
