/*
 * Reads a @GatewayTokens field from a JSON array into GatewayTokenWrapper objects, one per
 * element, each built from a string-to-string map; a null or any non-array token yields null.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.ToJson

internal object GatewayTokensAdapter {

    @FromJson
    @GatewayTokens
    fun fromJson(reader: JsonReader): List<GatewayTokenWrapper>? {
        return when (reader.peek()) {
            Token.BEGIN_ARRAY -> {
                (reader.readJsonValue() as? List<*>)?.let { list ->
                    var i = list.size - 1
                    ArrayList<GatewayTokenWrapper>().apply {
                        while (i >= 0) {
                            // A non-object element gives an empty map, and a null value is stored
                            // as an empty string; other values must be strings.
                            this.add(GatewayTokenWrapper(LinkedHashMap<String, String>().apply {
                                (list[i] as? Map<*, *>)?.let { map ->
                                    map.keys.forEach { key ->
                                        this[key as String] = map[key] as String? ?: ""
                                    }
                                }
                            }))
                            i--
                        }
                    }
                }
            }
            Token.NULL -> {
                reader.nextNull<Any>()
                null
            }
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    @ToJson
    fun toJson(@GatewayTokens value: List<GatewayTokenWrapper>): String? {
        return null
    }

}
