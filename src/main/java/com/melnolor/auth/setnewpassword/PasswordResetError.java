/*
 * A shared PasswordResetState value, exposed as INSTANCE, for the error outcome.
 */
package com.melnolor.auth.setnewpassword;

public final class PasswordResetError extends PasswordResetState {

    public static final PasswordResetError INSTANCE = new PasswordResetError();
}
