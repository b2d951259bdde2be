package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RefactorShipmentCheckpoint(
  @Json(name = "checkpoint_time")
  public val timeApiString: String? = null,
  @Json(name = "message")
  public val message: String? = null,
  @Json(name = "location")
  public val location: String? = null,
  @Json(name = "tag")
  public val tag: String? = null,
)
