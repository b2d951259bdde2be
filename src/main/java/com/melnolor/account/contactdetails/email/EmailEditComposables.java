/*
 * Holds one shared a_2 built from EmailScreenLambda's ButtonPreview kind, whose value is 2.
 */
package com.melnolor.account.contactdetails.email;

import androidx.compose.runtime.internal.a_2;

public abstract class EmailEditComposables {
    public static final a_2 editLambda = new a_2(581690598, EmailScreenLambda.ButtonPreview, false);
}
