package com.melnolor.list.filter

import com.norvotec.model.QueryParametersBuilder
import com.norvotec.refactorresponse.Filter

/** An action which can be executed on a [QueryParametersBuilder] for a [Filter.Links] filter. */
private class LinkClickAction(
    private val newValue: String?,
    private val filter: Filter.Links
) : (QueryParametersBuilder) -> Unit {
    override fun invoke(builder: QueryParametersBuilder) {
        // A null value drops the field's parameter entirely; any other value is set on the field.
        if (newValue == null) {
            builder.remove(filter.field.value)
        } else {
            builder.set(filter.field.value, newValue)
        }
    }
}
