/*
 * Holds one tracking checkpoint and derives a display form of its raw time.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Locale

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
) {
  /** The checkpoint time as the tracking list shows it, "07 Mar 2025 11:40 AM" for "2025-03-07T11:40:00". */
  val formattedDateString: String?
    get() = timeApiString?.let {
      // Both formatters use the default time zone, so the clock digits carry over unchanged. parse
      // ignores any text after the seconds and throws ParseException when the start of the string
      // does not match.
      SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.US).format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)!!)
    }
}
