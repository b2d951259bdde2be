/*
 * Composable callback that passes UpperRecommendationBeltContent to d_2.j under the label "Show
 * upper recommendation". The first argument is true only when the recommendations list is
 * non-empty. The list, fragment, heading and compact flag are fixed at construction and forwarded
 * unchanged on every call.
 */
package com.melnolor.products.productdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpperRecommendationLambda implements Function2 {
    public final List recommendations;
    public final ProductDetailFragment fragment;
    public final String heading;
    public final boolean compact;

    @Override
    public final Object invoke(Object arg9, Object arg10) {
        Composer composer = (Composer)arg9;
        ComposerImpl composer_1;
        // The body is skipped when the change flags masked with 11 equal 2 and the composer
        // reports skipping.
        if((((Number)arg10).intValue() & 11) == 2 && (composer_1 = (ComposerImpl)composer).getSkipping()) {
            composer_1.skipToGroupEnd();
        }
        else {
            // isEmpty is called on the list directly, so the list must not be null.
            List items = this.recommendations;
            androidx.compose.animation.d_2.j(!items.isEmpty(), null, null, "Show upper recommendation", androidx.compose.runtime.internal.g_2.b(composer, -796603740, true, new UpperRecommendationBeltContent(items, this.fragment, this.heading, this.compact)), composer, 27648, 6);
        }

        return Unit.INSTANCE;
    }

    public UpperRecommendationLambda(List recommendations, ProductDetailFragment fragment, String heading, boolean compact) {
        this.recommendations = recommendations;
        this.fragment = fragment;
        this.heading = heading;
        this.compact = compact;
    }
}
