/*
 * Receives a page of found products or an error message, plus a visibility check.
 */
package com.melnolor.home

interface ProductFinderCallback {
    fun onDidFindProducts(products: ArrayList<Any>, hasNextPage: Boolean)
    fun onFailedToFindProducts(errorMessage: String)
    fun isCallbackStillVisible(): Boolean
}
