/*
 * Serves two Compose bodies from one Function2 class. Kind 0 draws KfBenefitsBanner for the stored
 * price state, with two callbacks built around the product view model. Any other kind creates a
 * fresh kind 0 instance from the same two fields and passes it to MelnolorThemeWrapper, so the
 * wrapper's content is the plain banner. Both bodies skip drawing when the changed flags masked
 * with 11 equal 2 and the composer is skipping.
 */
package com.melnolor.products.productdetail;

import app.melnolor.util.MelnolorAppUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.melnolor.products.productdetail.price.MelnolorFirstBenefitsState;
import com.melnolor.products.productdetail.price.ProductDetailPriceKt;
import com.melnolor.products.productdetail.product.ProductDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductDetailBenefitContent implements Function2 {
    // 0 renders the benefits banner, any other value wraps it in the Melnolor theme
    public final int kind;
    public final MelnolorFirstBenefitsState priceState;
    public final ProductDetailViewModel productState;

    /**
     * kind2 is stored as kind: 0 selects the banner body and any other value selects the themed
     * wrapper.
     */
    public ProductDetailBenefitContent(MelnolorFirstBenefitsState priceState, ProductDetailViewModel productState, int kind2) {
        this.kind = kind2;
        this.priceState = priceState;
        this.productState = productState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches return directly, so the closing brace after the switch is never reached.
        switch (this.kind) {
            case 0:
                return this.invokeContent((Composer) obj, ((Number)obj2).intValue());
            default:
                return this.invokeThemed((Composer) obj, ((Number)obj2).intValue());
        }

    }

    private Unit invokeContent(Composer composer, int n) {
        // Flags 2 give 2 & 11 = 2 and allow a skip; flags 6 give 2 as well, while flags 3 give 3
        // and always draw.
        if ((n & 11) == 2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The banner receives priceState, null and two separate callback objects that both wrap
        // the same productState instance.
        ProductDetailPriceKt.KfBenefitsBanner(this.priceState, null, new ProductDetailOverviewView$setupK1BenefitSection$1$1$1$1(this.productState), new ProductDetailOverviewView$setupK1BenefitSection$1$1$1$2(this.productState), composer, 0);
        return Unit.INSTANCE;
    }

    private Object invokeThemed(Composer composer, int n) {
        if ((n & 11) == 2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The nested instance is forced to kind 0, so the themed content renders the banner once
        // rather than wrapping again.
        MelnolorAppUtils.MelnolorThemeWrapper(androidx.compose.runtime.internal.g_2.b(composer, -1991708017, true, new ProductDetailBenefitContent(this.priceState, this.productState, 0)), composer, 6);
        return Unit.INSTANCE;
    }

}
