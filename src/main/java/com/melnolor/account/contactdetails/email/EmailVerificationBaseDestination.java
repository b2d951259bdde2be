/*
 * Abstract base with only an empty constructor, extended by EmailVerificationDestination.
 */
package com.melnolor.account.contactdetails.email;

public abstract class EmailVerificationBaseDestination {
    public EmailVerificationBaseDestination() {
    }
}
