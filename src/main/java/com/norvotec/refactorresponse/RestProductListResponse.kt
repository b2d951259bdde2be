/*
 * Models one page of a product listing decoded by Moshi and derives analytics labels from it. The
 * list type and name come from whichever of brand, collection, category or department is present,
 * and fall back to the search keywords. The top filters come from the active options of checkbox
 * filters, through the two extension properties below.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBrand
import com.norvotec.refactormodel.RestCategory
import com.norvotec.refactormodel.RestCollection
import com.norvotec.refactormodel.RestDepartment
import com.norvotec.refactormodel.RestListBreadcrumb
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of a product list. Only objects (products) is required; every other key may be absent.
 */
@JsonClass(generateAdapter = true)
data class RestProductListResponse(
    val meta: RefactorResponseMeta? = null,
    @Json(name = "meta_generated") val metaGenerated: String? = null,
    val breadcrumbs: List<RestListBreadcrumb>? = null,
    val brand: RestBrand? = null,
    val category: RestCategory? = null,
    val collection: RestCollection? = null,
    val department: RestDepartment? = null,
    @Json(name = "objects") val products: List<RefactorProduct>,
    @Json(name = "department_filters") val departmentFilters: List<Filter>? = null,
    val keywords: List<String> = emptyList(),
    val extra: String? = null,
    val display: RefactorProductDisplay? = null,
    @Json(name = "canonical_url") val canonicalUrl: String? = null,
    val discount: RestHaggleDiscount? = null
) {
    /** The kind of list, for analytics: the brand, collection, category or department shown, else a search. */
    val analyticsListType: String
        get() = when {
            // The checks run in this order, so a page carrying both a brand and a category is
            // reported as "brand".
            brand != null -> "brand"
            collection != null -> "collection"
            category != null -> "category"
            department != null -> "department"
            else -> "search"
        }

    /** The list's title, for analytics; for a search, its keywords. */
    val analyticsListName: String?
        get() = brand?.title ?: collection?.title ?: category?.title ?: department?.title
            ?: keywords.joinToString(" ").ifEmpty { null }

    /** The active department filters as "filter: values", at most five. */
    fun analyticsTopFilters(): List<String> = departmentFilters.orEmpty()
        .filterIsInstance<Filter.Checkboxes>()
        .flatMap { listOfNotNull(it.primaryActiveAnalyticalValues) + it.overrodeActiveAnalyticsValues }
        .map { (title, value) -> "$title: $value" }
        .take(5)
}

/**
 * Joins, separated by ", ", the titles of active options that have no field override, and pairs
 * the result with the filter's title; yields null when no such option has a title. Example: active
 * "Red" and "Blue" under "Colour" give ("Colour", "Red, Blue").
 */
internal val Filter.Checkboxes.primaryActiveAnalyticalValues: Pair<String, String>?
    get() = (data ?: emptyList()).asSequence()
        .filter { it.active && it.fieldOverride == null }
        .mapNotNull { it.titleOverride ?: it.title }
        .joinToString()
        .takeIf { it.isNotEmpty() }
        ?.let { title to it }

/**
 * Each active option with a field override becomes its own pair of its title (the override first)
 * and its value; options with neither title are dropped. analyticsTopFilters lists these pairs
 * after each filter's joined pair.
 */
internal val Filter.Checkboxes.overrodeActiveAnalyticsValues: Sequence<Pair<String, String>>
    get() = (data ?: emptyList()).asSequence()
        .filter { it.active && it.fieldOverride != null }
        .mapNotNull {
            (it.titleOverride ?: it.title)?.let { title ->
                title to it.value
            }
        }
