/*
 * Adds a write method to the read-only product stream; it rejects null.
 */
package com.melnolor.products.productdetail.product

import com.norvotec.refactormodel.RefactorProduct

interface MutableProductStream : ProductStream {
    fun postValue(value: RefactorProduct)
}
