/*
 * Maps each network call constant to the fixed string in stringRepresentation. Every string begins
 * with "NetworkCall", and several differ from their constant names, such as CUSTOMER_DETAILS with
 * "NetworkCallUserDetails" and LOGIN_VERIFY_DEVICE with "NetworkCallLoginVerifyNewDevice", so
 * search by string when tracing a call.
 */
package com.norvotec.config

enum class FirebaseRemoteConfigApiSpecKey(val stringRepresentation: String) {
  RECOMMENDED_PRODUCTS_API("NetworkCallRecommendedProducts"),
  ARRIVAL_MESSAGES("NetworkCallArrivalMessages"),
  /**
   * The string drops both "DESTINATION" and "API", just as RECOMMENDED_PRODUCTS_API's "API" suffix
   * is absent from its string.
   */
  DEEPLINK_DESTINATION_API("NetworkCallDeeplink"),
  HOME_BRANDS("NetworkCallHomeBrands"),
  HOME_FEED("NetworkCallHomeFeed"),
  CUSTOMER_DETAILS("NetworkCallUserDetails"),
  DEPARTMENT_FIRST_LEVEL("NetworkCallFirstLevelDepartmentMenu"),
  DEPARTMENT_SECOND_LEVEL("NetworkCallSecondLevelDepartmentMenu"),
  SEARCH_AUTOCOMPLETE("NetworkCallSearchAutocomplete"),
  LOGIN_CHECK_USERNAME("NetworkCallLoginCheckUsername"),
  /**
   * Carries the same string as LOGIN_CHECK_USERNAME, so both constants name one parameter; giving
   * either a new string splits them apart.
   */
  LOGIN_EMAIL("NetworkCallLoginCheckUsername"),
  LOGIN_EMAIL_CAPTCHA("NetworkCallLoginEmailCaptcha"),
  LOGIN_GENERATE_OTP("NetworkCallLoginGenerateOTP"),
  LOGIN_GENERATE_SMS("NetworkCallLoginGenerateSMS"),
  LOGIN_GENERATE_VERIFY_EMAIL("NetworkCallLoginGenerateVerifyEmail"),
  LOGIN_SMS("NetworkCallLoginSMS"),
  LOGIN_SMS_CAPTCHA("NetworkCallLoginSMSCaptcha"),
  LOGIN_VERIFY_DEVICE("NetworkCallLoginVerifyNewDevice"),
  LOGIN_RETRY_GENERATE_OTP("NetworkCallLoginRetryGenerateOTP"),
  VERIFY_EMAIL("NetworkCallVerifyEmail"),
  LOGOUT("NetworkCallLogout"),
  PUSH_NOTIFICATION_REGISTER("NetworkCallRegisterDevice"),
  PUSH_NOTIFICATION_FIND_DEVICE("NetworkCallFindDevice"),
  PUSH_NOTIFICATION_ACTIVATE_DEVICE("NetworkCallActivateDevice"),
  PUSH_NOTIFICATION_GET_NOTIFICATIONS("NetworkCallGetNotifications"),
  SOCIAL_LOGIN_CONFIG("NetworkCallSocialLoginConfig"),
  SOCIAL_LOGIN_GOOGLE("NetworkCallSocialLoginGoogle"),
  WISHLIST("NetworkCallWishlist"),
  RECENTLY_VIEWED("NetworkCallRecentlyViewed"),
}
