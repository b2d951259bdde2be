/*
 * Groups string constants in one object; as const values, they are inlined at each use site.
 */
package com.norvotec.api

object SearchConstants {
    const val PARAM_Q = "q"
    const val PARAM_CATEGORY = "category"
    const val PARAM_ORDER_BY = "order_by"
    const val PARAM_LIMIT = "limit"
    const val PARAM_OFFSET = "offset"
    const val PARAM_SINGLE_PAGE = "single_page"
    const val PARAM_GROUP_VARIANTS = "group_variants"
    const val PARAM_CODE = "code"
}
