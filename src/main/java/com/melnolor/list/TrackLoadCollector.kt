package com.melnolor.list

import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each response to the view model's trackLoad; a null response throws at the non-null
 * assertion.
 */
internal class TrackLoadCollector(private val model: ProductListViewModel) : FlowCollector<RestProductListResponse?> {
    override suspend fun emit(value: RestProductListResponse?) {
        model.trackLoad(value!!)
    }
}
