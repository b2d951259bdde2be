/*
 * Shows a guarantee's title and description through ShippingWarning, using one Function2 class for
 * two bodies. Kind 0 draws the warning directly. Any other kind wraps a new kind 0 instance
 * holding the same guarantee in MelnolorThemeWrapper. Both bodies return Unit.INSTANCE without
 * drawing when the changed flags masked with 11 equal 2 and the composer is skipping.
 */
package com.melnolor.products.productdetail;

import app.melnolor.util.MelnolorAppUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.melnolor.products.productdetail.price.ProductDetailPriceKt;
import com.norvotec.refactormodel.MelnolorGuarantee;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the guarantee title and description as a shipping warning, either bare or inside the
 * Melnolor theme.
 */
public final class ProductDetailGuaranteeContent implements Function2 {
    // 0 renders the guarantee warning, any other value wraps it in the Melnolor theme
    public final int kind;
    public final MelnolorGuarantee guarantee;

    public ProductDetailGuaranteeContent(MelnolorGuarantee guarantee, int n) {
        this.kind = n;
        this.guarantee = guarantee;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 returns inside the switch; every other value breaks out and reaches the themed
        // call below.
        switch (this.kind) {
            case 0:
                return this.invokeContent((Composer) obj, ((Number)obj2).intValue());
            default:
                break;
        }
        return this.invokeThemed((Composer) obj, ((Number)obj2).intValue());
    }

    private Unit invokeContent(Composer composer, int n) {
        // For example, flags 10 give 10 & 11 = 10, which is not 2, so the warning draws even if
        // the composer is skipping.
        if ((n & 11) == 2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MelnolorGuarantee melnolorGuarantee = this.guarantee;
        // The title and description are read from the stored guarantee on every non-skipped call,
        // so they reflect that object's fields at draw time.
        ProductDetailPriceKt.ShippingWarning(melnolorGuarantee.title, melnolorGuarantee.description, composer, 0);
        return Unit.INSTANCE;
    }

    private Object invokeThemed(Composer composer, int n) {
        if ((n & 11) == 2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The inner instance uses kind 0, so MelnolorThemeWrapper's content draws the warning
        // instead of wrapping again.
        MelnolorAppUtils.MelnolorThemeWrapper(androidx.compose.runtime.internal.g_2.b(composer, -1988165842, true, new ProductDetailGuaranteeContent(this.guarantee, 0)), composer, 6);
        return Unit.INSTANCE;
    }

}
