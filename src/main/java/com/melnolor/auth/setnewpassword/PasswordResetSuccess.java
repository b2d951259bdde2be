/*
 * A shared PasswordResetState value, exposed as INSTANCE, for the success outcome.
 */
package com.melnolor.auth.setnewpassword;

public final class PasswordResetSuccess extends PasswordResetState {

    public static final PasswordResetSuccess INSTANCE = new PasswordResetSuccess();
}
