/*
 * Holds two parameter strings; ARRIVAL_MESSAGES here differs from the API key's string.
 */
package com.norvotec.config

enum class FirebaseRemoteConfigJsonKey(val stringRepresentation:String) {
  ARRIVAL_MESSAGES("arrivalMessages"),
  HOME_SIGN_IN_BENEFITS("homeSignInModuleBenefits")
}
