/*
 * Forwards a call to one of several parameterless composable helpers, chosen by switching_field.
 * It passes along the composer and a changed value derived from the captured $changed. Selectors 0
 * to 6 each pick a named helper, and any other value falls to the default helper.
 */
package com.melnolor.account.affiliate.composables;

import androidx.compose.runtime.j_2;

import app.list.ui.CoordinatorBehaviorBase;
import app.util2.ProtoComposeHelpers;

import com.melnolor.checkout.payment.PaymentComposables;
import com.melnolor.products.productdetail.price.ProductDetailPriceKt;
import com.melnolor.products.productdetail.promotion.PromotionTimerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableForwardLambda implements Function2 {
    public final int switching_field;
    public final int $changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        Integer integer = (Integer) obj2;
        // Each branch reads the boxed second argument only to dereference it, so a null argument
        // throws NullPointerException before any helper runs; its value is otherwise ignored.
        switch (this.switching_field) {
            case 0:
                integer.intValue();
                // The lowest bit is set before the value goes through u.J. A captured $changed of
                // 6 enters u.J as 7, and one of 7 stays 7.
                AffiliateComposablesKt.AffiliateStatisticsHeader(composer, androidx.compose.runtime.u.J(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                integer.intValue();
                ProtoComposeHelpers.HeaderIcon(composer, androidx.compose.runtime.u.J(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                integer.intValue();
                PaymentComposables.SectionHeader(composer, androidx.compose.runtime.u.J(this.$changed | 1));
                return Unit.INSTANCE;
            case 3:
                // Unlike the other branches this one calls getClass rather than intValue, which
                // fails the same way on null.
                integer.getClass();
                ProductDetailPriceKt.PlaceholderShipping(composer, androidx.compose.runtime.u.J(this.$changed | 1));
                return Unit.INSTANCE;
            case 4:
                integer.intValue();
                ProductDetailPriceKt.PresaleIcon(composer, androidx.compose.runtime.u.J(this.$changed | 1));
                return Unit.INSTANCE;
            case 5:
                integer.intValue();
                PromotionTimerKt.TimeSeparator(composer, androidx.compose.runtime.u.J(this.$changed | 1));
                return Unit.INSTANCE;
            case 6:
                integer.intValue();
                CoordinatorBehaviorBase.previewContent(composer, androidx.compose.runtime.u.J(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                integer.intValue();
                kotlin.reflect.jvm.internal.impl.types.c_2.a(composer, androidx.compose.runtime.u.J(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The first argument is stored as $changed and the second as the selector, the reverse of the
     * field order, so callers pass (changed, selector).
     */
    public ComposableForwardLambda(int i, int i2) {
        this.switching_field = i2;
        this.$changed = i;
    }
}
