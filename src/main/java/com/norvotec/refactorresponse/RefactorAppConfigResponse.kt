/*
 * Holds the app switches and the store list, each null when its key is missing from the JSON.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorAppConfigResponse(
  val switches: RefactorAppConfigSwitches? = null,
  val storeConfig: List<RefactorStore>? = null
)
