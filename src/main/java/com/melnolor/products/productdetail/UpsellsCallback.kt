/*
 * Receives the upsell or trending lists from ProductUpsellsFetcher and reports whether the page is
 * still visible.
 */
package com.melnolor.products.productdetail

import com.norvotec.refactormodel.RefactorProduct

interface UpsellsCallback {
    fun isStillVisible(): Boolean
    fun onDidFetchUpsells(upsells: ArrayList<RefactorProduct>)
    fun onDidFetchTrending(trending: ArrayList<RefactorProduct>)
}
