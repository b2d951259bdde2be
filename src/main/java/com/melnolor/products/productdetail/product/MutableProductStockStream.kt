/*
 * Adds a write method to the read-only stock stream; it accepts null responses.
 */
package com.melnolor.products.productdetail.product

import com.norvotec.refactorresponse.RefactorProductStockResponse

interface MutableProductStockStream : ProductStockStream {
    fun postValue(value: RefactorProductStockResponse?)
}
