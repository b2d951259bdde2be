/*
 * Pairs the most recent product list response with a paged list value.
 */
package com.melnolor.list

import com.norvotec.refactorresponse.RestProductListResponse
import com.melnolor.utils.PagedList

data class ProductListData (
    val latestResponse: RestProductListResponse,
    val paginatedList: PagedList
)
