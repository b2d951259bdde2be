/*
 * Read-only access to the current product as observable LiveData.
 */
package com.melnolor.products.productdetail.product

import androidx.lifecycle.LiveData
import com.norvotec.refactormodel.RefactorProduct

interface ProductStream {
    val product: LiveData<RefactorProduct>
}
