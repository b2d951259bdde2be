/*
 * Holds one static a_2 instance that wraps ProductImage.emptyState, created at class
 * initialisation.
 */
package com.melnolor.home;

public abstract class HomeEmptyStateComposables {
    public static final androidx.compose.runtime.internal.a_2 productImage =
            new androidx.compose.runtime.internal.a_2(1068795420, ProductImage.emptyState, false);
}
