/*
 * Holds three shared a_2 values: two from NameScreenLambda's Content and Preview kinds, and one
 * from AnimatedIconContent.INSTANCE.getContent().
 */
package com.melnolor.account.contactdetails.name;

import androidx.compose.runtime.internal.a_2;

public abstract class NameComposables {
    public static final a_2 contentLambda = new a_2(-1171994186, NameScreenLambda.Content, false);
    public static final a_2 previewLambda = new a_2(-1054850566, NameScreenLambda.Preview, false);
    /**
     * Uses AnimatedIconContent.INSTANCE.getContent() rather than a NameScreenLambda kind.
     */
    public static final a_2 buttonLambda = new a_2(620977482, AnimatedIconContent.INSTANCE.getContent(), false);
}
