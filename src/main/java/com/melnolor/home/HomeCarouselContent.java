/*
 * Composable body whose behaviour is chosen by variant, which is fixed at construction. Variant 0
 * treats first as a BannerItem and second as a Function2. It hands a
 * HomeCarouselKt$HomeCarousel$2$2$1 built from them and index to J_2.d, then builds a Coil image
 * request from the banner's image URL with a placeholder and draws it with the banner's content
 * description. Any other variant treats first as a Function4 and calls it with second, the boxed
 * index, the composer and 0. Both paths can end early through the composer's skip check.
 */
package com.melnolor.home;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Y0_2;
import androidx.compose.ui.Modifier;

import com.melnolor.R;
import com.melnolor.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import query.BannerItem;

public final class HomeCarouselContent implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int index;

    /**
     * The argument order differs from the field order: variant comes last here, after index.
     */
    public HomeCarouselContent(Object first, Object second, int index, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                Composer composerScope2 = (Composer) o;
                // Mask 11 is binary 1011, so bit 2 of o1 is ignored. For o1 = 6 the result is 2
                // and the skip test applies, while o1 = 3 gives 3 and the body always runs.
                if ((((Number) o1).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composerScope2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                BannerItem bannerItem = (BannerItem) this.first;
                Function2 function = (Function2) this.second;
                androidx.compose.runtime.J_2.d(composerScope2, Unit.INSTANCE, new HomeCarouselKt$HomeCarousel$2$2$1(function, bannerItem, this.index, null));
                Modifier fillWidth = androidx.compose.foundation.layout.k_2.g(Modifier.Companion.$$INSTANCE, 1.0f);
                Y0_2 localContext = androidx.compose.ui.platform.O_2.b;
                // The Context for the request is the value consumed from O_2.b through this
                // composer.
                coil.request.h_2 imageRequestBuilder = new coil.request.h_2((Context) ((ComposerImpl) composerScope2).consume(localContext));
                imageRequestBuilder.c = bannerItem.getImageUrl();
                imageRequestBuilder.b();
                ViewUtils.setPlaceholder(imageRequestBuilder, R.drawable.item_placeholder, (ComposerImpl) composerScope2);
                coil.compose.b_2.a(imageRequestBuilder.a(), bannerItem.getContentDescription(), fillWidth, null, (ComposerImpl) composerScope2, 392, 1016);
                break;
            default:
                Composer composerScope3 = (Composer) o;
                if ((((Number) o1).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composerScope3;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Integer i2 = this.index;
                ((Function4) this.first).invoke(this.second, i2, composerScope3, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
