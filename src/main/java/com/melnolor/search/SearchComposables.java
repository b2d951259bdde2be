/*
 * Holds one shared a_2 built from SearchEmptyStateContent.INSTANCE, a fixed integer key and false.
 */
package com.melnolor.search;

import androidx.compose.runtime.internal.a_2;

public abstract class SearchComposables {
    public static final a_2 cachedComposable = new a_2(-369580054,
            SearchEmptyStateContent.INSTANCE, false);
}
