/*
 * Holds five Compose bodies in one Function2, picked by kind 0 to 4, and creates five shared
 * singletons at class load, which ProductDetailComposables wraps. Kinds 0 and 2 pass a
 * getStringRes text to G3_2.b. Kinds 1 and 3 pass an f_2.O result for another id, together with
 * the same text as the kind before them, to i_2.c. Kind 4 and any other value show a separate
 * text. Every branch draws nothing when the changed flags masked with 11 equal 2 and the composer
 * is skipping.
 */
package com.melnolor.products.productdetail;

import app.melnolor.util.MelnolorAppUtils;

import androidx.compose.material3.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductDetailLabelContent implements Function2 {
    // Selects which label or image invoke renders
    public final int kind;
    /**
     * The singletons are declared out of order, but each name matches the kind it is built with in
     * the static block.
     */
    public static final ProductDetailLabelContent zeroInstance;

    public static final ProductDetailLabelContent twoInstance;

    public static final ProductDetailLabelContent fourInstance;

    public static final ProductDetailLabelContent oneInstance;

    public static final ProductDetailLabelContent threeInstance;

    static {
        // The order of creation has no effect; each instance's index is the kind that invoke
        // switches on.
        zeroInstance = new ProductDetailLabelContent(0);
        oneInstance = new ProductDetailLabelContent(1);
        twoInstance = new ProductDetailLabelContent(2);
        threeInstance = new ProductDetailLabelContent(3);
        fourInstance = new ProductDetailLabelContent(4);
    }

    /**
     * Any int is accepted; values outside 0 to 3 all render the default branch.
     */
    public ProductDetailLabelContent(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    G3_2.b(MelnolorAppUtils.getStringRes(composer, 2132017949), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Kind 1 reuses kind 0's text id as the second argument, pairing that text
                    // with the f_2.O result.
                    androidx.compose.foundation.i_2.c(androidx.work.impl.model.f_2.O(composer, 2131231155), MelnolorAppUtils.getStringRes(composer, 2132017949), null, null, null, 0.0f, null, composer, 8, 124);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    G3_2.b(MelnolorAppUtils.getStringRes(composer, 2132017910), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Kind 3 reuses kind 2's text id, in the same way kind 1 mirrors kind 0.
                    androidx.compose.foundation.i_2.c(androidx.work.impl.model.f_2.O(composer, 2131231044), MelnolorAppUtils.getStringRes(composer, 2132017910), null, null, null, 0.0f, null, composer, 8, 124);
                }
                return Unit.INSTANCE;
            }
            // Reached by kind 4 and by any value outside 0 to 3.
            default: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    G3_2.b(MelnolorAppUtils.getStringRes(composer, 2132017231), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
