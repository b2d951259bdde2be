/*
 * Emits one of three fixed texts, each looked up as a string resource through the composer and
 * passed to G3_2.b. Three shared instances exist, one per variant, and the title, body and footer
 * composables classes each wrap one of them. Every branch follows the same skip rule and differs
 * only in the resource id it reads.
 */
package com.melnolor.account.affiliate;

import androidx.compose.material3.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.AppStrings;

public final class AffiliateSectionContent implements Function2 {

    /**
     * Variant 0, wrapped by AffiliateTitleComposables.
     */
    public static final AffiliateSectionContent titleContent = new AffiliateSectionContent(0);

    /**
     * Variant 1, wrapped by AffiliateBodyComposables.
     */
    public static final AffiliateSectionContent bodyContent = new AffiliateSectionContent(1);

    /**
     * Variant 2, wrapped by AffiliateFooterComposables; any value other than 0 or 1 would reach
     * the same branch.
     */
    public static final AffiliateSectionContent footerContent = new AffiliateSectionContent(2);

    public final int variant;

    public AffiliateSectionContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // The body is bypassed only when the flags masked with 11 equal 2 and the
                    // composer is skipping; flags 2 or 6 give 2, while flags 3 gives 3 and runs.
                    if ((((Number) o1).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    } else {
                        String textContent = AppStrings.getStringRes(composer, 2132017235);
                        // Apart from the text and composer, every argument is a fixed null, zero
                        // or false, so the three branches differ only in their text.
                        G3_2.b(textContent, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    } else {
                        String textContent = AppStrings.getStringRes(composer, 2132018061);
                        G3_2.b(textContent, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            // Handles variant 2, and would also handle any other value not 0 or 1.
            default:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    } else {
                        String textContent = AppStrings.getStringRes(composer, 2132017402);
                        G3_2.b(textContent, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
