/*
 * Pairs a sort order with a query-parameter builder lambda as a Pair.
 */
package com.melnolor.list

import com.melnolor.list.taskBar.ProductListSortOrder
import com.norvotec.model.QueryParametersBuilder

@JvmName("pairWithSortOrder")
internal suspend fun (ProductListSortOrder).pairWith(
    parameterBuilder: QueryParametersBuilder.() -> Unit
) = (this to parameterBuilder)
