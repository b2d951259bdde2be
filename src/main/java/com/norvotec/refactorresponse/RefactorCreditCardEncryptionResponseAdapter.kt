/*
 * Hand-written Moshi adapter that reads an encryption reply whose Items array holds Name/Value
 * objects. It keeps the values named card and CVN, and copies Errors and Method from the top
 * level. It only decodes; writing produces nothing.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.LinkedHashMap

class RefactorCreditCardEncryptionResponseAdapter : JsonAdapter<RefactorCreditCardEncryptionResponse>() {

    @FromJson
    override fun fromJson(reader: JsonReader): RefactorCreditCardEncryptionResponse? {
        // A body that is not an object, or has no Items list, yields null instead of a response.
        val json = reader.readJsonValue() as? Map<String, Any?> ?: return null
        val items = json["Items"] as? List<Map<String, Any?>> ?: return null

        // Each item holds a Name/Value pair; turn it into a single-entry map
        val finalItems = items.map {
            // A missing or null Name or Value stays an empty string.
            var key = ""
            var value = ""
            for (_key in it.keys) {
                when (_key) {
                    "Name" -> {
                        key = (it[_key] ?: "") as String
                    }
                    "Value" -> {
                        value = (it[_key] ?: "") as String
                    }
                }
            }
            val temp = LinkedHashMap<String, String>()
            temp[key] = value
            return@map temp
        }

        var encryptedCard = ""
        var encryptedCVN = ""
        // When several items share a name, the last one wins.
        for (item in finalItems) {
            if (item.containsKey("card")) encryptedCard = item["card"] ?: ""
            if (item.containsKey("CVN")) encryptedCVN = item["CVN"] ?: ""
        }

        return RefactorCreditCardEncryptionResponse().apply {
            this.encryptedCard = encryptedCard
            this.encryptedCVN = encryptedCVN
            this.errors = json["Errors"] as? String ?: ""
            // readJsonValue returns numbers as Double, so a Method of 3.0 becomes 3; an absent or
            // non-numeric Method gives 0.
            this.method = (json["Method"] as? Double)?.toInt() ?: 0
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: RefactorCreditCardEncryptionResponse?) = Unit
}
