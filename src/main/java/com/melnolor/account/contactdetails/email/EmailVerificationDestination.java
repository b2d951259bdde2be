/*
 * Exposes one shared EmailVerificationBaseDestination subtype instance through the static Instance
 * field.
 */
package com.melnolor.account.contactdetails.email;

public final class EmailVerificationDestination extends EmailVerificationBaseDestination {
    public static final EmailVerificationDestination Instance = new EmailVerificationDestination();
}
