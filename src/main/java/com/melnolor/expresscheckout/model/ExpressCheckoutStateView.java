/*
 * Payment state that reports whether it is visible and renders itself from a content callback, a
 * composer and change bits.
 */
package com.melnolor.expresscheckout.model;

import kotlin.jvm.functions.Function1;

public interface ExpressCheckoutStateView extends PaymentState {

    boolean isVisible();

    void renderContent(Function1 content, androidx.compose.runtime.j_2 composer, int changed);
}
