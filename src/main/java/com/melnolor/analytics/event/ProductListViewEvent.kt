package com.melnolor.analytics.event

import android.os.Bundle
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.toBundle
import com.norvotec.refactorresponse.RestProductListResponse

/**
 * Rebuilt on every read of params; with meta offset 20 the third product gets position 22, and a
 * null meta starts positions at 0.
 */
data class ProductListViewEvent(val list: RestProductListResponse) : FirebaseEvent, RudderstackEvent {
  override val name: String
    get() = "view_item_list"

  override val params: Bundle
    get() = Bundle().apply {
      putString("item_list_id", list.listId)
      putString("item_list_name", list.listName)
      // Item positions continue from the page offset
      putParcelableArray(
        "items",
        list.products
          .mapIndexed { i, it -> it.toBundle((list.meta?.offset ?: 0) + i) }
          .toTypedArray()
      )
    }
  override val rudderstackName: String
    get() = "Product List Viewed"

  /**
   * Built on first read and reused by later reads of rudderstackProperties.
   */
  private val lazyParams by lazy(ProductListViewEventGenericProperties(this))
  override val rudderstackProperties: Map<String, Any?>
    get() = lazyParams
}

/** The list is named after the collection, brand, category or department it shows, in that order. */
internal val RestProductListResponse.listName: String?
  get() = collection?.title ?: brand?.title ?: category?.title ?: department?.title ?: keywords.joinToString(" ").ifEmpty { null }

internal val RestProductListResponse.listId: String?
  get() = collection?.slug ?: brand?.slug ?: category?.slug ?: department?.slug ?: keywords.joinToString(" ").ifEmpty { null }
