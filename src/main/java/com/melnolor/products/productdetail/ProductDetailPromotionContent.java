/*
 * Renders PromotionTimer for a product view model from one Function2 class. Kind 0 calls
 * PromotionTimer directly. Any other kind creates a kind 0 instance with the same view model and
 * passes it to MelnolorThemeWrapper, so the wrapper never nests further. Both bodies return
 * without drawing when the changed flags masked with 11 equal 2 and the composer is skipping.
 */
package com.melnolor.products.productdetail;

import app.melnolor.util.MelnolorAppUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.melnolor.products.productdetail.product.ProductDetailViewModel;
import com.melnolor.products.productdetail.promotion.PromotionTimerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the promotion timer for a product view model, either bare or inside the Melnolor theme.
 */
public final class ProductDetailPromotionContent implements Function2 {
    // 0 renders the promotion timer, any other value wraps it in the Melnolor theme
    public final int kind;
    public final ProductDetailViewModel productState;

    public ProductDetailPromotionContent(ProductDetailViewModel productState, int n) {
        this.kind = n;
        this.productState = productState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both branches return, so nothing follows the switch; only 0 avoids the themed path.
        switch (this.kind) {
            case 0:
                return this.invokeContent((Composer) object, ((Number)object2).intValue());
            default:
                return this.invokeThemed((Composer) object, ((Number)object2).intValue());
        }
    }

    private Unit invokeContent(Composer composer, int n) {
        // For example, flags 2 allow a skip because 2 & 11 is 2, while flags 0 always draw because
        // 0 & 11 is 0.
        if ((n & 11) == 2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The view model is handed straight to PromotionTimer with the fixed int 8.
        PromotionTimerKt.PromotionTimer(this.productState, composer, 8);
        return Unit.INSTANCE;
    }

    private Object invokeThemed(Composer composer, int n) {
        if ((n & 11) == 2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The inner body is built with kind 0 and key 1085241310, so the theme draws the timer
        // itself.
        MelnolorAppUtils.MelnolorThemeWrapper(androidx.compose.runtime.internal.g_2.b(composer, 1085241310, true, new ProductDetailPromotionContent(this.productState, 0)), composer, 6);
        return Unit.INSTANCE;
    }

}
