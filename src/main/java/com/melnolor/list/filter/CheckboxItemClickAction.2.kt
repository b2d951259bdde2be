/*
 * Toggles a checkbox option in the query parameters: if the option is active, its value or values
 * are removed under the field's key, and otherwise they are added.
 */
package com.melnolor.list.filter

import com.norvotec.model.QueryParametersBuilder
import com.norvotec.refactorresponse.Filter
import com.norvotec.refactorresponse.FilterField

/** An action which can be executed on a [QueryParametersBuilder] for a [Filter.Checkboxes.Option] item. */
private class CheckboxItemClickAction(
    private val option: Filter.Checkboxes.Option<*>,
    private val value: Any?,
    private val field: FilterField
) : (QueryParametersBuilder) -> Unit {
    override fun invoke(builder: QueryParametersBuilder) {
        // A List value is handled element by element through toString(), and any other value type,
        // including null, leaves the builder unchanged.
        if (option.active && value is List<*>) {
            value.forEach { builder.removeValue(field.value, it.toString()) }
        } else if (option.active && value is String) {
            builder.removeValue(field.value, value)
        } else if (!option.active && value is List<*>){
            value.forEach { builder.add(field.value, it.toString()) }
        } else if (!option.active && value is String) {
            builder.add(field.value, value)
        }
    }
}
