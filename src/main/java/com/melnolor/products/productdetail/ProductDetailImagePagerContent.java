/*
 * Acts as a single-purpose Compose body. Unless the composer can skip, it wraps a
 * ClickableRowContent built from its four fields inside MelnolorThemeWrapper. Unlike the
 * kind-switched classes beside it, it has no plain variant, so every call goes through the
 * wrapper.
 */
package com.melnolor.products.productdetail;

import app.melnolor.util.MelnolorAppUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps the image pager row in the Melnolor theme. All four fields are passed through unchanged to
 * ClickableRowContent.
 */
public final class ProductDetailImagePagerContent implements Function2 {
    public final boolean showPlaceholder;
    public final          List             detail;
    public final ProductDetailImagePagerView  extra;
    public final ProductMediaAdapter  label;


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only when the changed flags masked with 11 equal 2 is the composer asked about skipping;
        // for example, flags 3 always continue to the wrapper.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ProductDetailImagePagerView productDetailImagePagerView = this.extra;
        ProductMediaAdapter productMediaAdapter = this.label;
        boolean z = this.showPlaceholder;
        List list = this.detail;
        // The content is rebuilt on each non-skipped call with key -528474994 and true, then
        // passed with 6 to MelnolorThemeWrapper.
        MelnolorAppUtils.MelnolorThemeWrapper(androidx.compose.runtime.internal.g_2.b(composer, -528474994, true, new ClickableRowContent(z, list, productDetailImagePagerView, productMediaAdapter)), composer, 6);

        return Unit.INSTANCE;
    }

    public ProductDetailImagePagerContent(boolean z, List list, ProductDetailImagePagerView productDetailImagePagerView, ProductMediaAdapter productMediaAdapter) {
        this.showPlaceholder = z;
        this.detail = list;
        this.extra = productDetailImagePagerView;
        this.label = productMediaAdapter;
    }
}
