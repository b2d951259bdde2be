/*
 * Read-only access to stock responses as observable LiveData, with no way to post.
 */
package com.melnolor.products.productdetail.product

import androidx.lifecycle.LiveData
import com.norvotec.refactorresponse.RefactorProductStockResponse

interface ProductStockStream {
    val productStock: LiveData<RefactorProductStockResponse>
}
