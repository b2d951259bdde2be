/*
 * Builds one static object at class load from three inputs: a fixed integer key, the
 * RetryButtonContent singleton and false.
 */
package com.melnolor.compose.composables.paging;

/**
 * Holds the composable lambda for paging content.
 */
public abstract class PagingComposables {

    public static final androidx.compose.runtime.internal.a_2 pagingContent =
            new androidx.compose.runtime.internal.a_2(
                    -1359184307,
                    RetryButtonContent.INSTANCE,
                    false
            );
}
