package com.melnolor.checkout.payment;

import com.melnolor.common.utils.ResourceStringProvider;

/**
 * A payment method item with an order value, a title, a subtitle and a payment config.
 */
public interface PaymentMethodItem {

  /**
   * Order value of the payment method.
   */
  Integer getOrder();

  /**
   * Builds the title string to display for the payment method.
   */
  String buildTitle(ResourceStringProvider resources);

  /**
   * Gets the subtitle string to display for the payment method.
   */
  String getSubtitle();

  /**
   * Gets the payment config of this payment method.
   */
  PaymentConfig getOptions();

}
