/*
 * Accumulates query parameters as a map from each name to a set of values, so a repeated value
 * under one name is kept once. build converts the map back to parameter form, with sets from
 * mutableSetOf keeping insertion order.
 */
package com.norvotec.model

class QueryParametersBuilder(private val mutableMap: MutableMap<kotlin.String, MutableSet<kotlin.String>> = mutableMapOf()) {
    fun add(name: kotlin.String, value: kotlin.String) = apply {
        mutableMap.getOrPut(name, ::mutableSetOf).add(value)
    }

    fun set(name: kotlin.String, value: kotlin.String) = apply {
        mutableMap[name] = mutableSetOf(value)
    }

    fun remove(name: kotlin.String) = apply {
        mutableMap.remove(name)
    }

    fun removeValue(name: kotlin.String, value: kotlin.String) = apply {
        mutableMap[name]?.let { values ->
            values.remove(value)
            // A name with no values left is dropped, so build never emits an empty List.
            if (values.isEmpty()) {
                mutableMap.remove(name)
            }
        }
    }

    fun replaceWith(parameters: Map<kotlin.String, QueryParameterValue>) = apply {
        mutableMap.clear()
        parameters.forEach { (key, value) ->
            mutableMap[key] = when (value) {
                is QueryParameterValue.List -> value.value.map(QueryParameterValue.String::value).toMutableSet()
                is QueryParameterValue.String -> mutableSetOf(value.value)
            }
        }
    }

    fun build(): Map<kotlin.String, QueryParameterValue> {
        // One value becomes String and any other count becomes List. For example, add("a","x")
        // twice gives String("x"), since the set keeps one copy.
        return mutableMap.mapValues { (_, values) -> when (values.size) {
            1 -> QueryParameterValue.String(values.first())
            else -> QueryParameterValue.List(values.map(QueryParameterValue::String))
        } }
    }
}
