/*
 * A shared PasswordResetState value, exposed as INSTANCE, for the pending outcome.
 */
package com.melnolor.auth.setnewpassword;

public final class PasswordResetPending extends PasswordResetState {

    public static final PasswordResetPending INSTANCE = new PasswordResetPending();
}
