package com.norvotec.api

import com.melnolor.common.errors.toApiException
import com.norvotec.refactormodel.RefactorOrder

/**
 * Each call rethrows any failure as the result of toApiException(false), so callers see one
 * converted error type.
 */
class AccountRepository(
    private val dataSource: MelnolorApiService,
) {

    suspend fun createOrder(): RefactorOrder = try {
        dataSource.getNewMobileOrder()
    } catch (t: Throwable) {
        throw t.toApiException(false)
    }

    suspend fun fetchExistingOrder(): RefactorOrder = try {
        dataSource.getOrder()
    } catch (t: Throwable) {
        throw t.toApiException(false)
    }


    suspend fun updateOrder(): RefactorOrder = try {
        dataSource.createOrder(order = null)
    } catch (t: Throwable) {
        throw t.toApiException(false)
    }
}
