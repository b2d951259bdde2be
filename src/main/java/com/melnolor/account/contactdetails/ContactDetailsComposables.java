/*
 * Holds one shared a_2 built from the Content kind of ContactDetailsContentLambda.
 */
package com.melnolor.account.contactdetails;

import androidx.compose.runtime.internal.a_2;

public abstract class ContactDetailsComposables {
    public static final a_2 contentLambda = new a_2(1351189868, ContactDetailsContentLambda.Content, false);
}
