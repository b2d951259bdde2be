/*
 * Tests whether a key's value differs between two parameter maps; a key absent from both counts as
 * unchanged.
 */
package com.melnolor.list

import com.norvotec.model.QueryParameterValue

internal class QueryParameterDifference(
    private val lhs: Map<String, QueryParameterValue>,
    private val rhs: Map<String, QueryParameterValue>
) : (String) -> Boolean {
    override fun invoke(key: String): Boolean {
        return lhs[key] != rhs[key]
    }
}
