/*
 * Turns a JSON object that maps collection names to arrays of facet objects into a list of
 * RefactorFacetCollection, one per key, each holding its parsed RefactorFacet entries. The whole
 * object is read into a map first and then walked. JSON null and non-object input give null, and
 * toJson returns null for any value.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

object ProductFacetsAdapter {

    @ProductFacets
    @FromJson
    fun fromJson(reader: JsonReader): List<RefactorFacetCollection>? {
        return when (reader.peek()) {
            JsonReader.Token.BEGIN_OBJECT -> {
                @Suppress("UNCHECKED_CAST")
                val listOfFacetCollections = mutableListOf<RefactorFacetCollection>()

                // An empty object yields an empty list, not null.
                val facetsMap = reader.readJsonValue() as? Map<*, *>
                if (!facetsMap.isNullOrEmpty()) {
                    for (facetItem in facetsMap) {
                        val collection = RefactorFacetCollection(facetItem.key as String)
                        // A key whose value is not an array gets an empty facets list.
                        val facetsForCollection = facetItem.value as? List<*>
                        val refactorFacets = mutableListOf<RefactorFacet>()
                        facetsForCollection?.onEach {
                            val facetMap = it as? Map<*, *>
                            // An element that is not an object gives a facet with null value, name
                            // and unit, while a non-string value, name or unit throws
                            // ClassCastException. For example,
                            // {"size":[{"name":"Width","value":"4","unit":"cm"}]} gives one
                            // collection "size" with one facet.
                            val value = facetMap?.get("value") as String?
                            val name = facetMap?.get("name") as String?
                            val unit = facetMap?.get("unit") as String?
                            val visual = RefactorFacet.FacetVisual.FacetVisualAdapter.fromJson(facetMap?.get("visual") as String?)
                            val refactorFacet = RefactorFacet(value = value, name = name, unit = unit, visual = visual)
                            refactorFacets.add(refactorFacet)
                        }
                        collection.facets = refactorFacets
                        listOfFacetCollections.add(collection)
                    }
                }
                listOfFacetCollections
            }
            JsonReader.Token.NULL -> reader.nextNull()
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    @ToJson
    fun toJson(@ProductFacets value: List<RefactorFacetCollection>?): String? = null
}
