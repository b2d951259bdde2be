/*
 * Holds one shared a_2 built from the Preview kind of ContactDetailsContentLambda.
 */
package com.melnolor.account.contactdetails;

import androidx.compose.runtime.internal.a_2;

public abstract class ContactDetailsPreviewComposables {
    public static final a_2 previewLambda = new a_2(-734386481, ContactDetailsContentLambda.Preview, false);
}
