/*
 * Contract for one express checkout option. It gives an enabled flag and a label, plus
 * description, subtitle and price text looked up through a resource provider. It also gives an
 * Integer icon resource that may be null, a background built from an order, and a payment state
 * built from a context.
 */
package com.melnolor.expresscheckout.model;

import com.melnolor.common.utils.ResourceStringProvider;
import com.norvotec.refactormodel.RefactorOrder;

public interface ExpressCheckoutOptions {
    boolean isEnabled();
    String getLabel();
    String getDescription(ResourceStringProvider resources);
    String getSubtitle(ResourceStringProvider resources);
    String getPriceText(ResourceStringProvider resources);
    Integer getIconRes();
    BackgroundStyle createBackground(RefactorOrder order);
    PaymentState createState(PaymentContext context);
}
