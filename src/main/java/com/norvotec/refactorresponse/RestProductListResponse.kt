package com.norvotec.refactorresponse

/**
 * Joins the titles of active boxes that have no field override into one ", "-separated string,
 * paired with the filter title. Null when no such box has a title.
 */
internal val Filter.Checkboxes.primaryActiveAnalyticalValues: Pair<String, String>?
    get() = (data ?: emptyList()).asSequence()
        .filter { it.active && it.fieldOverride == null }
        .mapNotNull { it.titleOverride ?: it.title }
        .joinToString()
        .takeIf { it.isNotEmpty() }
        ?.let { title to it }

/**
 * Each active overridden box becomes its own pair, and boxes with no title are dropped.
 */
internal val Filter.Checkboxes.overrodeActiveAnalyticsValues: Sequence<Pair<String, String>>
    get() = (data ?: emptyList()).asSequence()
        .filter { it.active && it.fieldOverride != null }
        .mapNotNull {
            (it.titleOverride ?: it.title)?.let { title ->
                title to it.value
            }
        }
