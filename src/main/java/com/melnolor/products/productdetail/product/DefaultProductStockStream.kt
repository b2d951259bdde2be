/*
 * Publishes stock responses through a private MutableLiveData that postValue writes and
 * productStock exposes as read-only LiveData.
 */
package com.melnolor.products.productdetail.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvotec.refactorresponse.RefactorProductStockResponse

class DefaultProductStockStream : MutableProductStockStream {

    private val mutableProductStock: MutableLiveData<RefactorProductStockResponse> =
        MutableLiveData()

    override val productStock: LiveData<RefactorProductStockResponse> = mutableProductStock

    /**
     * Null is accepted and reaches observers as a value.
     */
    override fun postValue(value: RefactorProductStockResponse?) {
        this.mutableProductStock.postValue(value)
    }
}
