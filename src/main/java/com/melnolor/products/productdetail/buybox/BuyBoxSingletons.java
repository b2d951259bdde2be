/*
 * Wraps the oldPriceLabel, priceLabel and savingsLabel placeholders, which are kinds 0 to 2 of
 * BuyBoxPlaceholderLambda, in a_2 objects. Each is built once when the class loads, with its own
 * fixed key and false as the last argument.
 */
package com.melnolor.products.productdetail.buybox;

import androidx.compose.runtime.internal.a_2;

public abstract class BuyBoxSingletons {
    public static final a_2 firstLambda;
    public static final a_2 secondLambda;
    public static final a_2 thirdLambda;

    static {
        firstLambda = new a_2(-211644954, BuyBoxPlaceholderLambda.oldPriceLabel, false);
        secondLambda = new a_2(-469681969, BuyBoxPlaceholderLambda.priceLabel, false);
        thirdLambda = new a_2(2093041864, BuyBoxPlaceholderLambda.savingsLabel, false);
    }
}
