/*
 * Builds five static a_2 values at class load, each pairing one ProductDetailLabelContent
 * singleton with its own integer key and a false flag. firstComposable through fifthComposable
 * take kinds 0 through 4 in order, so each exposes a different label or image body. The fields are
 * declared out of numeric order, but the static block assigns them in sequence.
 */
package com.melnolor.products.productdetail;

public abstract class ProductDetailComposables {
    public static final androidx.compose.runtime.internal.a_2 firstComposable;

    public static final androidx.compose.runtime.internal.a_2 fifthComposable;

    public static final androidx.compose.runtime.internal.a_2 fourthComposable;

    public static final androidx.compose.runtime.internal.a_2 secondComposable;

    public static final androidx.compose.runtime.internal.a_2 thirdComposable;

    static {
        // Reading zeroInstance first runs ProductDetailLabelContent's static initializer, so all
        // five singletons exist before any wrapper is built.
        ProductDetailLabelContent zeroInstance = ProductDetailLabelContent.zeroInstance;
        firstComposable = new androidx.compose.runtime.internal.a_2(935076476, zeroInstance, false);
        ProductDetailLabelContent oneInstance = ProductDetailLabelContent.oneInstance;
        secondComposable = new androidx.compose.runtime.internal.a_2(1677893624, oneInstance, false);
        ProductDetailLabelContent twoInstance = ProductDetailLabelContent.twoInstance;
        thirdComposable = new androidx.compose.runtime.internal.a_2(-401818431, twoInstance, false);
        ProductDetailLabelContent threeInstance = ProductDetailLabelContent.threeInstance;
        fourthComposable = new androidx.compose.runtime.internal.a_2(-1092513987, threeInstance, false);
        ProductDetailLabelContent fourInstance = ProductDetailLabelContent.fourInstance;
        fifthComposable = new androidx.compose.runtime.internal.a_2(-1111375356, fourInstance, false);
    }
}
