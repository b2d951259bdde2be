/*
 * Reads and writes RefactorHomeResponse.Meta as a JSON object with the keys has_next and page.
 * Both member adapters are requested with the NullToFalseBoolean and NullToZeroInt qualifiers, so
 * Moshi uses whatever adapters are registered for those annotations; if one of them still returns
 * null, reading throws. Missing keys leave mask bits set and send construction through a cached
 * defaults constructor.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RefactorHomeResponse_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorHomeResponse.Meta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("has_next", "page")
    private val hasNextPageAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        setOf(NullToFalseBoolean()), "hasNextPage")
    private val pageAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        setOf(NullToZeroInt()), "page")
    @Volatile
    private var constructorRef: Constructor<RefactorHomeResponse.Meta>? = null

    override fun fromJson(reader: JsonReader): RefactorHomeResponse.Meta = reader.run {
        // These are primitive placeholders. When a key is missing, its placeholder is ignored,
        // because the mask bit makes the defaults constructor use the class defaults of false or
        // 0.
        var hasNextPage: Boolean = false
        var page: Int = 0
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    hasNextPage = hasNextPageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasNextPage", "has_next", this)
                    // Clearing bit 1 records has_next as present; a null that throws above never
                    // reaches this line.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    page = pageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("page", "page", this)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        endObject()
        // For example, {"page": 3} leaves mask0 at -1 and not 2 = -3. hasNextPage then takes its
        // default of false and page is 3.
        if(mask0 == -4) {
            RefactorHomeResponse.Meta(hasNextPage, page)
        } else {
            // Some properties were absent: let the defaults constructor fill them in from the mask
            val localConstructor = constructorRef ?: RefactorHomeResponse.Meta::class.java
                .getDeclaredConstructor(java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE,
                    DefaultConstructorMarker::class.java)
                        .also { constructorRef = it }
            localConstructor.newInstance(hasNextPage, page, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RefactorHomeResponse.Meta?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("has_next")
            hasNextPageAdapter.toJson(writer, value.hasNextPage)
            name("page")
            pageAdapter.toJson(writer, value.page)
            endObject()
        }
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter")
        append("(RefactorHomeResponse.Meta)")
    }
}
