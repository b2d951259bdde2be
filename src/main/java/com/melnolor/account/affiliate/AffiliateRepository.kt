/*
 * Wraps the affiliate shop endpoints of MelnolorApi as suspend functions for adding, moving,
 * removing and listing shop items and for reading and updating shop info and statistics. Each
 * method passes its arguments to the injected apiService and returns its result unchanged. Any
 * Throwable from the call is rethrown as the result of toApiException(false), so callers only ever
 * see that converted exception. The class keeps no state beyond apiService, so its methods can be
 * called in any order.
 */
package com.melnolor.account.affiliate

import com.melnolor.common.errors.toApiException
import com.norvotec.api.MelnolorApi
import com.norvotec.refactormodel.AffiliateShopStatistics
import com.norvotec.refactorrequest.RestAddAffiliateItemRequest
import com.norvotec.responses.AffiliateShopInfo
import com.norvotec.responses.AffiliateShopItems

class AffiliateRepository(
    private val apiService: MelnolorApi,
) {

    /**
     * The product string is wrapped in a RestAddAffiliateItemRequest as its storeproduct field,
     * and nothing is returned on success.
     */
    suspend fun addAffiliateShopItem(storeProduct: String) {
        try {
            apiService.addAffiliateShopItem(
                addAffiliateShopItem = RestAddAffiliateItemRequest(storeproduct = storeProduct)
            )
        } catch (thrown: Throwable) {
            throw thrown.toApiException(false)
        }
    }

    /**
     * Both arguments are sent unchanged as the current and target product ids. Nothing is returned on success.
     */
    suspend fun moveProductAfter(itemIndex: Int, afterIndex: Int) {
        try {
            apiService.moveAffiliateShopItemAfter(
                currentProductId = itemIndex,
                targetProductId = afterIndex,
            )
        } catch (thrown: Throwable) {
            throw thrown.toApiException(false)
        }
    }

    /**
     * The value is sent as the product id. Callers see either completion or the converted exception.
     */
    suspend fun removeAffiliateShopItem(index: Int) {
        try {
            val result = apiService.deleteAffiliateShopItem(
                productId = index,
            )
        } catch (thrown: Throwable) {
            throw thrown.toApiException(false)
        }
    }

    /**
     * Returns the shop info exactly as the API gives it. updateAffiliateShopInfo takes the same
     * type, so a caller can read this value, change it and send it back.
     */
    suspend fun retrieveAffiliateShopInfo(): AffiliateShopInfo {
        return try {
            apiService.getAffiliateShopInfo()
        } catch (thrown: Throwable) {
            throw thrown.toApiException(false)
        }
    }

    /**
     * Only one page is requested, at offset 0 with a limit of 200, and no later page is fetched
     * here.
     */
    suspend fun retrieveAffiliateShopItems(): AffiliateShopItems {
        return try {
            apiService.getAffiliateShopItems(
                offset = 0,
                limit = 200
            )
        } catch (thrown: Throwable) {
            throw thrown.toApiException(false)
        }
    }

    /**
     * Like the other reads, this has no retry or fallback: a failed call ends in the converted
     * exception.
     */
    suspend fun retrieveAffiliateShopStatistics(): AffiliateShopStatistics {
        return try {
            apiService.getAffiliateShopStatistics()
        } catch (thrown: Throwable) {
            throw thrown.toApiException(false)
        }
    }

    suspend fun updateAffiliateShopInfo(info: AffiliateShopInfo) {
        try {
            apiService.updateAffiliateShopInfo(
                affiliateShopInfo = info
            )
        } catch (thrown: Throwable) {
            throw thrown.toApiException(false)
        }
    }
}
