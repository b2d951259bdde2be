/*
 * Decodes an @InTheBox-qualified JSON value into display text. A non-empty string gets an HTML
 * bold "What's in the box" heading and a blank line prepended. A JSON null or any non-string value
 * yields null. toJson always returns null, so the content is never written back.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

object InTheBoxAdapter {
    @InTheBox
    @FromJson
    fun fromJson(reader: JsonReader): String? {
        var inTheBoxContent: String? = null
        val token = reader.peek()
        if (token === com.squareup.moshi.JsonReader.Token.STRING) {
            val articleContent = reader.nextString()
            // An empty string is returned unchanged rather than getting a heading with no body.
            inTheBoxContent = if (articleContent.isNullOrEmpty()) {
                articleContent
            } else {
                "<b>What&rsquo;s in the box</b>\n\n${articleContent}"
            }
        } else if (token === com.squareup.moshi.JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
        } else {
            reader.skipValue()
        }
        return inTheBoxContent
    }

    @ToJson
    fun toJson(@InTheBox value: String?): String? {
        return null
    }
}
