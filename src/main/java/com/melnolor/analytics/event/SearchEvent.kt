/*
 * Records a search query: Firebase receives it as search_term, and Rudderstack receives properties
 * built once from the event.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import com.melnolor.analytics.firebase.FirebaseEvent

/**
 * from is not read in this class, but the whole event is handed to SearchEventGenericProperties.
 */
data class SearchEvent(val query: String, val from: String?) : FirebaseEvent, RudderstackEvent {
  override val name: String
    get() = "search"

  override val params: Bundle?
    get() = Bundle().apply { putString("search_term", query) }

  override val rudderstackName: String
    get() = "search"

  private val lazyParams by lazy(SearchEventGenericProperties(this))
  override val rudderstackProperties: Map<String, Any?>
    get() = lazyParams
}
