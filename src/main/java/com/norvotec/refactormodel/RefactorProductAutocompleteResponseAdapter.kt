/*
 * Turns an autocomplete JSON array into a flat list of product suggestions. Each array element
 * becomes one suggestion. An element with a non-empty departments list becomes a catch-all
 * suggestion followed by one suggestion per department.
 */
package com.norvotec.refactormodel

import com.norvotec.refactormodel.RefactorProductAutocompleteResponse as ProductAutocompleteResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class RefactorProductAutocompleteResponseAdapter : JsonAdapter<ProductAutocompleteResponse>() {
    @ToJson
    override fun toJson(writer: JsonWriter, value: ProductAutocompleteResponse?) {
    }

    @FromJson
    override fun fromJson(reader: JsonReader): ProductAutocompleteResponse? {
        // The whole value is consumed as plain lists and maps, and anything other than a top-level
        // array gives null rather than an error.
        val json = reader.readJsonValue() as? List<*> ?: return null
        // must convert the raw List of Maps into a List<RefactorProductListSuggestion>; non-map entries are skipped
        val result = json.filterIsInstance<Map<*, *>>().flatMap {
            val departments = it["departments"] as? List<*>
            if (departments?.isNotEmpty() == true) {
                val title = it["title"] as? String
                val url = it["url"] as? String
                val topSuggestion = RefactorProductListSuggestion(
                    title = title,
                    url = url,
                    department = "All Departments"
                )
                // Department entries keep the parent's title but take their own url, and their own
                // title as department. For example, {title: TV, url: /tv, departments: [{title:
                // Audio, url: /a}]} yields (TV, /tv, All Departments) and then (TV, /a, Audio).
                listOf(topSuggestion) + departments.filterIsInstance<Map<*, *>>().map { item ->
                    val departmentTitle = item["title"] as? String
                    val departmentUrl = item["url"] as? String
                    RefactorProductListSuggestion(
                        title = title,
                        url = departmentUrl,
                        department = departmentTitle
                    )
                }
            } else {
                // A missing, empty or non-list departments value lands here and gives one
                // suggestion with a null department.
                val title = it["title"] as? String
                val url = it["url"] as? String
                listOf(RefactorProductListSuggestion(title = title, url = url, department = null))
            }
        }
        return ProductAutocompleteResponse().also {
            it.productListSuggestions = result.toMutableList()
        }
    }
}
