/*
 * Reads and writes RefactorHomeResponse as a JSON object whose objects key holds a ProductSummary
 * list and whose meta key holds a nested object read by the Meta adapter from Moshi. Both
 * properties are non-null: an explicit JSON null for either one throws. A missing key instead
 * leaves its mask bit set, so a cached reflective constructor fills in the class default.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import api.adapter.ProductSummary
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RefactorHomeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorHomeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("objects", "meta")
    private val itemsAdapter: JsonAdapter<List<ProductSummary>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        ProductSummary::class.java), emptySet(), "items")
    private val metaAdapter: JsonAdapter<RefactorHomeResponse.Meta> =
        moshi.adapter(RefactorHomeResponse.Meta::class.java, emptySet(), "meta")
    @Volatile
    private var constructorRef: Constructor<RefactorHomeResponse>? = null

    override fun fromJson(reader: JsonReader): RefactorHomeResponse = reader.run {
        var items: List<ProductSummary>? = null
        var meta: RefactorHomeResponse.Meta? = null
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    // The bit clears only when the list is non-null. A null result skips the also
                    // block and reaches the throw.
                    items = itemsAdapter.fromJson(reader)
                        ?.also { mask0 = mask0 and 1.inv() }
                            ?: throw Util.unexpectedNull("items", "objects", this)
                }
                1 -> {
                    meta = metaAdapter.fromJson(reader)
                        ?.also { mask0 = mask0 and 2.inv() }
                            ?: throw Util.unexpectedNull("meta", "meta", this)
                }
            }
        }
        endObject()
        if(mask0 == -4) {
            // The !! operators cannot fail here, because a mask of -4 means both branches ran and
            // each assigned a non-null value.
            RefactorHomeResponse(items!!, meta!!)
        } else {
            // Some properties were absent: let the defaults constructor fill them in from the mask
            val localConstructor = constructorRef ?: RefactorHomeResponse::class.java.getDeclaredConstructor(
                List::class.java, RefactorHomeResponse.Meta::class.java, Integer.TYPE,
                DefaultConstructorMarker::class.java)
                    .also { constructorRef = it }
            // Absent properties are still null locals. The bits left set in mask0 make the
            // defaults constructor ignore those locals and use listOf() or Meta() instead.
            localConstructor.newInstance(items, meta, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RefactorHomeResponse?) {
        // Null values are refused here; a caller that needs to write them wraps the adapter with
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("objects")
            itemsAdapter.toJson(writer, value.items)
            name("meta")
            metaAdapter.toJson(writer, value.meta)
            endObject()
        }
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter")
        append("(RefactorHomeResponse)")
    }
}
