package com.melnolor.home;

/**
 * Shares ProductImage.homeScreen as a single wrapper built at class load.
 */
public abstract class HomeScreenComposables {
    public static final androidx.compose.runtime.internal.a_2 productImage =
            new androidx.compose.runtime.internal.a_2(-1070259364, ProductImage.homeScreen, false);
}
