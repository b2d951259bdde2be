/*
 * Draws a price through MyAccountItemViews.PriceText, using the amount and modifier captured at
 * construction. It forwards $changed with its lowest bit set and passed through u.J.
 */
package com.melnolor.account.composables;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.u;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountDisplayLambda implements Function2 {
    public final double $amount;
    public final Modifier $modifier;
    public final int $changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        j_2 composer = (j_2) obj;
        ((Integer) obj2).getClass();
        i = u.J(this.$changed | 1);
        MyAccountItemViews.PriceText($amount, $modifier, composer, i);
        return Unit.INSTANCE;
    }

    public AmountDisplayLambda(double d, Modifier modifier, int i) {
        this.$amount = d;
        this.$modifier = modifier;
        this.$changed = i;
    }
}
