/*
 * Gathers in one argument the navigation, customer, order and product-list services, the API
 * clients and the Android context that a UrlAction's handleLink may use. Four of its fields match
 * the parameters of handleLinkWithContext.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.list.data.ProductListRepository
import com.melnolor.manager.ApiClientBundle
import com.norvotec.api.ApiClient
import com.norvotec.managers.OrderManager
import customer.CustomerSource

data class OpenArgs(
    val navigationManager: ComposeViewOwner,
    val deeplinkManager: ApiClientBundle,
    val customerManager: CustomerSource,
    val context: Context,
    val orderManager: OrderManager,
    val apiClient: ApiClient,
    val productListRepository: ProductListRepository,
)
