/*
 * Two platforms whose JSON names are set by @Json rather than by the constant names.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json

enum class AppArrivalMessagePlatform {
  @Json(name = "iOS")
  IOS,

  @Json(name = "Android")
  ANDROID,
  ;
}
