/*
 * Wraps the iconSlot and headingLabel placeholders of BuyBoxPlaceholderLambda in a_2 objects,
 * built once when the class loads, each with its own fixed key and false as the last argument.
 */
package com.melnolor.products.productdetail.buybox;

import androidx.compose.runtime.internal.a_2;

public abstract class BuyBoxOtherSingletons {
    public static final a_2 firstLambda;
    public static final a_2 secondLambda;

    static {
        firstLambda = new a_2(-282655921, BuyBoxPlaceholderLambda.iconSlot, false);
        secondLambda = new a_2(263736720, BuyBoxPlaceholderLambda.headingLabel, false);
    }
}
