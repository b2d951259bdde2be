/*
 * Declares an empty abstract class with no members, state or behaviour.
 */
package com.melnolor.auth.emailverification.send;

public abstract class SendEmailVerificationBase {
}
