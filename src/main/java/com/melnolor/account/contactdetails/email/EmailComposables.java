/*
 * Holds three shared a_2 values. Two are built from EmailScreenLambda's Content and Preview kinds,
 * and one from the function that AnimatedIconContentKt.getAnimatedIconContent() returns.
 */
package com.melnolor.account.contactdetails.email;

import androidx.compose.runtime.internal.a_2;

public abstract class EmailComposables {
    public static final a_2 contentLambda = new a_2(-1243265380, EmailScreenLambda.Content, false);
    public static final a_2 previewLambda = new a_2(1494707819, EmailScreenLambda.Preview, false);
    /**
     * Uses AnimatedIconContent (AnimatedIconContentKt) rather than an EmailScreenLambda kind.
     */
    public static final a_2 buttonLambda = new a_2(1388237083, AnimatedIconContentKt.getAnimatedIconContent(), false);
}
