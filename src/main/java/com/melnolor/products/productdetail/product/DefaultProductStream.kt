/*
 * Publishes products through a private MutableLiveData that postValue writes and product exposes
 * as read-only LiveData.
 */
package com.melnolor.products.productdetail.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvotec.refactormodel.RefactorProduct

class DefaultProductStream : MutableProductStream {

    private val mutableProduct: MutableLiveData<RefactorProduct> = MutableLiveData()

    override val product: LiveData<RefactorProduct> = mutableProduct

    /**
     * Values reach observers later, on the main thread.
     */
    override fun postValue(value: RefactorProduct) {
        this.mutableProduct.postValue(value)
    }
}
