/*
 * Renders one of three composable bodies chosen by kind, as a Function2 taking the composer and
 * change flags. Kinds 0 and 1 draw two strings, second then third, each kind with its own styles.
 * Any other kind renders the payment option list for the adapter held in second, using the
 * CreditCardInputs held in third. The types of second and third depend on kind, and a mismatch
 * fails with ClassCastException during composition. Each branch first applies the same skip check
 * and draws nothing when it holds.
 */
package com.melnolor.checkout.overview;

import androidx.compose.material3.G3_2;
import androidx.compose.material3.L1_2;
import androidx.compose.material3.V3_2;
import androidx.compose.material3.X3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.u;
import androidx.compose.ui.m_2;
import androidx.compose.ui.text.E_2;
import androidx.compose.ui.text.style.h_2;

import com.melnolor.checkout.payment.CreditCardInputs;
import com.melnolor.checkout.payment.PaymentComposables;
import com.melnolor.checkout.payment.PaymentConfig;
import com.melnolor.checkout.payment.PaymentSelectionHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import promo.PromoPillLocals;

public final class OverviewContent implements Function2 {
    /**
     * Chooses the branch in invoke: 0 and 1 pick the two text layouts, and every other value picks
     * the payment section.
     */
    public final int kind;
    /**
     * A String for kinds 0 and 1; a CheckoutPaymentViewModelAdapter for any other kind.
     */
    public final Object second;
    /**
     * A String for kinds 0 and 1; the CreditCardInputs passed to the payment list for any other
     * kind.
     */
    public final Object third;

    public OverviewContent(int kind, Object second, Object third) {
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0:
                Composer summaryComposer = (Composer) composerObject;
                // Skip when the flags masked with 11 equal 2 and the composer's C() check holds;
                // Q() is then called and no content is emitted.
                if ((((Number) changed).intValue() & 11) == 2) {
                    ComposerImpl summaryComposerImpl = (ComposerImpl) summaryComposer;
                    if (summaryComposerImpl.C()) {
                        summaryComposerImpl.Q();
                        return Unit.INSTANCE;
                    }
                }
                // The first string's style is field k of L1_2.b for this composer, while the
                // second string takes secondaryStyle from the current promo pill colors.
                E_2 titleStyle = L1_2.b(summaryComposer).k;
                G3_2.b((String) this.second, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, summaryComposer, 0, 0, 65534);
                // This call adds an h_2(6) argument that the first call leaves null, which is why
                // its final mask differs (65022 against 65534).
                G3_2.b((String) this.third, null, 0L, 0L, null, null, null, 0L, null, new h_2(6), 0L, 0, false, 0, 0, null, PromoPillLocals.currentPromoPillColors(summaryComposer).secondaryStyle, summaryComposer, 0, 0, 65022);
                return Unit.INSTANCE;
            case 1:
                Composer detailComposer = (Composer) composerObject;
                // Same skip check as kind 0.
                if ((((Number) changed).intValue() & 11) == 2) {
                    ComposerImpl detailComposerImpl = (ComposerImpl) detailComposer;
                    if (detailComposerImpl.C()) {
                        detailComposerImpl.Q();
                        return Unit.INSTANCE;
                    }
                }
                // Both strings take their styles from the V3_2 value read through ComposerImpl.m
                // with X3_2.a: field j for second and field h for third.
                G3_2.b((String) this.second, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((V3_2) ((ComposerImpl) detailComposer).m(X3_2.a)).j, detailComposer, 0, 0, 65534);
                // Unlike kind 0, third is also given m_2.a and the value 48, along with h_2(6).
                G3_2.b((String) this.third, m_2.a, 0L, 0L, null, null, null, 0L, null, new h_2(6), 0L, 0, false, 0, 0, null, ((V3_2) ((ComposerImpl) detailComposer).m(X3_2.a)).h, detailComposer, 48, 0, 65020);
                return Unit.INSTANCE;
            default:
                Composer paymentComposer = (Composer) composerObject;
                // Same skip check as kind 0.
                if ((((Number) changed).intValue() & 11) == 2) {
                    ComposerImpl paymentComposerImpl = (ComposerImpl) paymentComposer;
                    if (paymentComposerImpl.C()) {
                        paymentComposerImpl.Q();
                        return Unit.INSTANCE;
                    }
                }
                // second must be a CheckoutPaymentViewModelAdapter; the cast goes through
                // CurrentStage, so any other CurrentStage fails here.
                CheckoutPaymentViewModelAdapter checkoutPaymentViewModelAdapter = (CheckoutPaymentViewModelAdapter) ((CurrentStage) this.second);
                // The options list and, below, the selected PaymentConfig are each passed through
                // u.p with the composer and read with getValue for this composition.
                List list = (List) u.p(checkoutPaymentViewModelAdapter.paymentViewModel.options, paymentComposer).getValue();
                PaymentSelectionHolder paymentSelectionHolder = checkoutPaymentViewModelAdapter.paymentViewModel;
                // Selection changes go to a CheckoutOverviewKt$PaymentSection$1$1 built on the
                // same PaymentSelectionHolder whose options and selectedOption were read above, so
                // reads and writes go through one holder.
                PaymentComposables.PaymentOptionList(null, list, (PaymentConfig) u.p(paymentSelectionHolder.selectedOption, paymentComposer).getValue(), new CheckoutOverviewKt$PaymentSection$1$1(paymentSelectionHolder), (CreditCardInputs) this.third, paymentComposer, 32832, 1);
                return Unit.INSTANCE;
        }
    }
}
