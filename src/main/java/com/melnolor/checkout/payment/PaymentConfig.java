package com.melnolor.checkout.payment;

import com.melnolor.common.utils.ResourceStringProvider;
import com.melnolor.expresscheckout.model.BackgroundStyle;
import com.norvotec.refactormodel.RefactorOrder;

import java.util.List;

/**
 * Configuration of a payment method.
 */
public interface PaymentConfig {

  /**
   * Builds the display title for this payment method.
   */
  String buildTitle(ResourceStringProvider s);

  /**
   * Builds the subtitle for this payment method.
   */
  String buildSubtitle(ResourceStringProvider s);

  /**
   * Resolves the background style for the given order.
   */
  BackgroundStyle resolveModel(RefactorOrder refactorOrder);

  /**
   * Indicates whether this payment method is enabled.
   */
  boolean isEnabled();

  /**
   * Returns the items of this configuration.
   */
  List getItems();

}
