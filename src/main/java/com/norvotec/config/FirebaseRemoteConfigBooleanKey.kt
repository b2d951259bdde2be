/*
 * Pairs each on/off setting with its parameter string; the strings mix snake_case, a
 * "setting_toggle_" prefix and camelCase, so none can be derived from its constant name.
 */
package com.norvotec.config

enum class FirebaseRemoteConfigBooleanKey(val stringRepresentation:String) {
  ENABLE_SWIPE_TO_LIKE("enable_swipe_to_like"),
  ENABLE_BONUS_CREDITS("setting_toggle_bonusCredits"),
  ENABLE_PDP_VIDEO("enablePDPVideo"),
  ENABLE_K1_GIVEAWAY("setting_toggle_k1Giveaway"),
  ENABLE_REVIEWS("setting_toggle_review"),
  ENABLE_K3_DEEP_LINKING("enable_k3_deep_linking"),
  ENABLE_GA_PURCHASE_EVENT("enable_ga_purchase_event"),
  ENABLE_ARRIVAL_MESSAGES("enable_arrival_messages"),
  ENABLE_DYNAMIC_PDP_DELIVERY_DATE("shouldCheckForExpectedDeliveryDate"),
  ENABLE_BUY_AGAIN("enable_buy_again"),
  ENABLE_GRID_VIEW_TOGGLE("enable_grid_view"),
  /**
   * The string speaks of a list layout while the constant speaks of grid view; trace the flag by
   * its string.
   */
  GRID_VIEW_SET_AS_DEFAULT("defaultToListLayoutOnProductList"),
  ENABLE_HORIZONTAL_VARIANT("enable_horizontal_variant"),
  ENABLE_UPDATE_QFF_WEBVIEW("enable_qff_update_webview"),
  /**
   * The Google Pay and PayPal strings share the "canExpressCheckout_" prefix, unlike
   * ENABLE_EXPRESS_CHECKOUT's "setting_toggle_expressCheckout".
   */
  ENABLE_EXPRESS_CHECKOUT_GOOGLE_PAY("canExpressCheckout_googlepay"),
  ENABLE_EXPRESS_CHECKOUT_PAYPAL("canExpressCheckout_paypal"),
  ENABLE_EXPRESS_CHECKOUT("setting_toggle_expressCheckout"),
  ENABLE_ORDER_CONFIRMATION_WEB_VIEW("setting_toggle_orderSuccessWebview"),
  ENABLE_COLLECTION_POINT("enable_collection_point"),
  ENABLE_HOME_SIGN_IN_CLOSE_BUTTON("setting_toggle_signInCloseButton"),
  ENABLE_NATIVE_HOME_SCREEN("setting_toggle_home"),
  ENABLE_NATIVE_ACCOUNT_SCREEN("setting_toggle_account"),
  ENABLE_NATIVE_BROWSE_SCREEN("setting_toggle_browse")
}
