/*
 * Fixed composable pieces for the buy box, with one shared instance per kind built when the class
 * loads. Kinds 0, 1 and 2 each pass a different string resource to G3_2.b. Kind 3 passes a
 * drawable and a modifier from o0_2.n to i_2.c. Any other kind passes the literal "Price
 * information". BuyBoxSingletons and BuyBoxOtherSingletons wrap these instances in a_2 objects, so
 * the kind chosen here decides what each wrapper draws.
 */
package com.melnolor.products.productdetail.buybox;

import androidx.compose.foundation.layout.o0_2;
import androidx.compose.material3.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

public final class BuyBoxPlaceholderLambda implements Function2 {
    /**
     * The five constants carry kinds 0 through 4. Kinds 0 to 3 have explicit cases, while kind 4
     * reaches the default branch.
     */
    public static final BuyBoxPlaceholderLambda oldPriceLabel;
    public static final BuyBoxPlaceholderLambda priceLabel;
    public static final BuyBoxPlaceholderLambda savingsLabel;
    public static final BuyBoxPlaceholderLambda iconSlot;
    public static final BuyBoxPlaceholderLambda headingLabel;
    public final int kind;

    static {
        // Each constant is built only here, so every use of a given label shares one object.
        oldPriceLabel = new BuyBoxPlaceholderLambda(0);
        priceLabel = new BuyBoxPlaceholderLambda(1);
        savingsLabel = new BuyBoxPlaceholderLambda(2);
        iconSlot = new BuyBoxPlaceholderLambda(3);
        headingLabel = new BuyBoxPlaceholderLambda(4);
    }

    /**
     * The constructor is public, so other kinds can be created. Any value outside 0 to 3 draws the
     * literal text of the default branch.
     */
    public BuyBoxPlaceholderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg11, Object arg12) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)arg11;
                ComposerImpl composer_1;
                // The body is skipped when the change flags masked with 11 equal 2 and the
                // composer is skipping. Flags 6 give 2 and skip, while flags 3 give 3 and redraw.
                if((((Number)arg12).intValue() & 11) == 2 && (composer_1 = (ComposerImpl)composer).getSkipping()) {
                    composer_1.skipToGroupEnd();
                }
                else {
                    // Only the resource id differs between kinds 0, 1 and 2. Every other argument
                    // to G3_2.b is identical in the three branches.
                    G3_2.b(StringResources.stringResource(composer, 2132017196), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)arg11;
                ComposerImpl composer_2;
                if((((Number)arg12).intValue() & 11) == 2 && (composer_2 = (ComposerImpl)composer).getSkipping()) {
                    composer_2.skipToGroupEnd();
                }
                else {
                    G3_2.b(StringResources.stringResource(composer, 2132017266), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)arg11;
                ComposerImpl composer_3;
                if((((Number)arg12).intValue() & 11) == 2 && (composer_3 = (ComposerImpl)composer).getSkipping()) {
                    composer_3.skipToGroupEnd();
                }
                else {
                    G3_2.b(StringResources.stringResource(composer, 2132017193), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)arg11;
                ComposerImpl composer_4;
                if((((Number)arg12).intValue() & 11) == 2 && (composer_4 = (ComposerImpl)composer).getSkipping()) {
                    composer_4.skipToGroupEnd();
                }
                else {
                    // The modifier is rebuilt from m_2.a and 24 on every run of this branch. i_2.c
                    // receives null as its second argument.
                    Modifier modifier = o0_2.n(m_2.a, 24);
                    androidx.compose.foundation.i_2.c(androidx.work.impl.model.f_2.O(composer, 2131231102), null, modifier, null, null, 0.0F, null, composer, 440, 120);
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)arg11;
                ComposerImpl composer_5;
                if((((Number)arg12).intValue() & 11) == 2 && (composer_5 = (ComposerImpl)composer).getSkipping()) {
                    composer_5.skipToGroupEnd();
                }
                else {
                    // Unlike kinds 0 to 2, this passes a literal string rather than a resource
                    // lookup, and 6 where those kinds pass 0.
                    G3_2.b("Price information", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
