/*
 * Describes a sign-in prompt with text, a button label, a dismiss flag and a list of
 * icon-and-title benefits, read from and written to JSON.
 */
package com.norvotec.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HomeSignInModelData(
  val title: String,
  val subtitle: String,
  val buttonText: String,
  val benefits: List<SignInBenefit>,
  val showDismissButton: Boolean,
) {
  @JsonClass(generateAdapter = true)
  public data class SignInBenefit(
    val icon: SignInBlockEntryIcon,
    val title: String,
  ) {
    public enum class SignInBlockEntryIcon {
      /**
       * In JSON the icons are these lowercase names, and any other string fails when the enum is
       * read.
       */
      @Json(name = "like")
      LIKE,
      @Json(name = "heart")
      HEART,
      @Json(name = "order")
      ORDER,
    }
  }
}
