/*
 * Uses one Function2 class for two Compose bodies. Kind 0 draws the promo badge and then a
 * FilledSurface. Any other kind builds a new kind 0 instance with the same product and action and
 * hands it to MelnolorThemeWrapper, so the themed path nests exactly one level deep. Both paths
 * return without drawing when the changed flags masked with 11 equal 2 and the composer is
 * skipping.
 */
package com.melnolor.products.productdetail;

import app.util3.CommonHelpers;
import app.melnolor.util.MelnolorAppUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.melnolor.list.product.ProductListKt;
import com.norvotec.refactormodel.RefactorProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders the product promo badge followed by a filled surface, either bare or inside the Melnolor
 * theme.
 */
public final class ProductDetailActionContent implements Function2 {
    // 0 renders the promo badge, any other value wraps it in the Melnolor theme
    public final int kind;
    public final RefactorProduct product;
    public final Function0 onAction;

    public ProductDetailActionContent(RefactorProduct product, Function0 onAction, int kind) {
        this.kind = kind;
        this.product = product;
        this.onAction = onAction;
    }


    @Override
    public final Object invoke(Object object, Object object2) {
        // Only 0 is matched; every other value falls through to the themed body below.
        switch (kind) {
            case 0:
                return this.invokeContent((Composer) object, ((Number) object2).intValue());
        }
        return this.invokeThemed((Composer) object, ((Number) object2).intValue());
    }

    private Unit invokeContent(Composer composer, int n) {
        // With changed flags 2, the expression 2 & 11 gives 2, so a skipping composer skips the
        // group; with flags 3, the result is 3 and the badge is always drawn.
        if ((n & 11) == 2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ProductListKt.ProductPromoBadge(this.product, this.onAction, null, null, composer, 0, 12);
        // FilledSurface is emitted after the badge, in the same composable scope.
        CommonHelpers.FilledSurface(0, 1, composer, null);
        return Unit.INSTANCE;
    }

    private Object invokeThemed(Composer composer, int n) {
        if ((n & 11) == 2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The inner instance is created with kind 0, so the theme's content draws the badge itself
        // instead of wrapping it again.
        MelnolorAppUtils.MelnolorThemeWrapper(androidx.compose.runtime.internal.g_2.b(composer, -1101662475, true, new ProductDetailActionContent(this.product, this.onAction, 0)), composer, 6);
        return Unit.INSTANCE;
    }

}
