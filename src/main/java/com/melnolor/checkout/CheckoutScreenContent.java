/*
 * Acts as a two-argument composable lambda whose body is picked by kind: kind 0 renders HTML rich
 * text from a captured state holder, and any other kind renders the checkout screen body for a
 * captured CheckoutViewModel. Each branch draws only when the change flags masked with 11 differ
 * from 2 or the composer's C() returns false, and otherwise calls Q() and draws nothing. Both
 * branches return Unit.
 */
package com.melnolor.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.melnolor.richtext.HtmlRichText;
import common.IndexedLambda;
import navigation.NavigationTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckoutScreenContent implements Function2 {
    public final int kind;
    /**
     * Holds the state holder for kind 0 and the CheckoutViewModel for any other kind, so a
     * mismatch between captured and kind fails at the cast in invoke.
     */
    public final Object captured;

    public CheckoutScreenContent(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composerScope = (Composer) p1;
        int changed = ((Number) p2).intValue();
        switch (this.kind) {
            case 0:
                if ((changed & 11) != 2 || !((ComposerImpl) composerScope).C()) {
                    String text = (String) ((androidx.compose.runtime.e0_2) this.captured).getValue();
                    // A null text value is replaced by the empty string, so RichText always gets a
                    // non-null argument.
                    HtmlRichText.RichText(text == null ? "" : text, null, null, 0L, 0L, null, null, null, null, composerScope, 0, 510);
                } else {
                    ((ComposerImpl) composerScope).Q();
                }
                return Unit.INSTANCE;
            default:
                if ((changed & 11) != 2 || !((ComposerImpl) composerScope).C()) {
                    CheckoutViewModel checkoutViewModel = (CheckoutViewModel) this.captured;
                    // Composed ahead of the animated body on each drawing call, with the same view
                    // model.
                    CheckoutComposables.AlertDialogHandler(checkoutViewModel, composerScope, 8);
                    // The current uiState value is read through the composer and passed on with
                    // the label "UI state". The modifier chain attaches the remembered scroll
                    // connection and then the "checkout_screen" string. The content lambda
                    // receives the view model through CheckoutScreenContent2.
                    androidx.compose.animation.d_2.a(
                            androidx.compose.animation.core.b_2.q(androidx.compose.runtime.u.p(checkoutViewModel.uiState, composerScope).getValue(), "UI state", composerScope, 48, 0),
                            androidx.compose.ui.platform.G_2.l(androidx.compose.ui.input.nestedscroll.c_2.b(androidx.compose.ui.m_2.a, NavigationTarget.rememberScrollConnection(composerScope), null), "checkout_screen"),
                            new IndexedLambda(19), null, new IndexedLambda(20),
                            androidx.compose.runtime.internal.g_2.b(composerScope, -1704018835, true, new CheckoutScreenContent2(checkoutViewModel)),
                            composerScope, 221568, 4);
                } else {
                    ((ComposerImpl) composerScope).Q();
                }
                return Unit.INSTANCE;
        }
    }
}
