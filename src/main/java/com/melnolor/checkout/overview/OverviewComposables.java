/*
 * Holds paymentPreview, a static a_2 wrapping the shared EmptyStateContent instance, created once
 * when the class loads.
 */
package com.melnolor.checkout.overview;

import androidx.compose.runtime.internal.a_2;

public abstract class OverviewComposables {
    public static final a_2 paymentPreview = new a_2(96510508, EmptyStateContent.instance, false);
}
