/*
 * Carries one tracking reply: the tracking number, its courier and its checkpoint list, all
 * required because none has a default.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RefactorShipmentTrackingResponse(
  @Json(name = "tracking_number")
  public val trackingNumber: String,
  @Json(name = "courier")
  public val courier: RestCourier,
  @Json(name = "checkpoints")
  public val checkpoints: List<RefactorShipmentCheckpoint>,
)
