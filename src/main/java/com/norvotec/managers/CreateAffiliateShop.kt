/*
 * Sends an affiliate-shop activation request; a null name or description is sent as an empty
 * string.
 */
package com.norvotec.managers

import com.norvotec.api.ApiClient
import com.norvotec.refactorrequest.RestActivateAffiliateRequest

suspend fun createAffiliateShop(displayName: String?, description: String?) {
    ApiClient.INSTANCE.apiService.createAffiliateShop(RestActivateAffiliateRequest(displayName.orEmpty(), description.orEmpty()))
}
