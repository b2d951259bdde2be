/*
 * Helpers to turn a parameter map into a builder or read a single-string value.
 */
package com.norvotec.model

fun Map<String, QueryParameterValue>.toBuilder(): QueryParametersBuilder {
    return QueryParametersBuilder().replaceWith(this)
}

fun Map<String, QueryParameterValue>.getString(name: String): String? {
    return (this[name] as? QueryParameterValue.String)?.value
}
