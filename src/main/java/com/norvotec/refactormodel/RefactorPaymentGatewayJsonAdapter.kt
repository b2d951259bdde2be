/*
 * Reads and writes RefactorPaymentGateway as a JSON object with ten keys, mapping snake_case names
 * such as "client_id" and "extra_data" onto its properties. Nested data, extra data and token
 * lists go through their own adapters. fromJson clears one mask bit for each key it sees. It then
 * calls the primary constructor when all ten keys were present, and otherwise the cached
 * reflective default-argument constructor. toJson always writes all ten keys in the options order.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RefactorPaymentGatewayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorPaymentGateway>() {
    /**
     * A key's index here is both the branch number selectName returns below and the mask bit that
     * branch clears; index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "key",
        "client_id",
        "tokens",
        "name",
        "slug",
        "title",
        "data",
        "extra_data",
        "supports_prefill",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val tokenWrappersAdapter: JsonAdapter<List<GatewayTokenWrapper>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GatewayTokenWrapper::class.java),
        setOf(GatewayTokens()),
        "tokenWrappers",
    )

    private val dataAdapter: JsonAdapter<RefactorPaymentGatewayData?> = moshi.adapter(
        RefactorPaymentGatewayData::class.java,
        emptySet(),
        "data",
    )

    private val extraDataAdapter: JsonAdapter<RefactorPaymentGatewayExtraData?> = moshi.adapter(
        RefactorPaymentGatewayExtraData::class.java,
        emptySet(),
        "extra",
    )

    private val supportsPrefillAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        setOf(NullToFalseBoolean()),
        "supportsPrefill",
    )

    @Volatile
    private var cachedConstructor: Constructor<RefactorPaymentGateway>? = null

    override fun fromJson(reader: JsonReader): RefactorPaymentGateway {
        var type: String? = null
        var key: String? = null
        var clientID: String? = null
        var tokenWrappers: List<GatewayTokenWrapper>? = null
        var name: String? = null
        var slug: String? = null
        var title: String? = null
        var data: RefactorPaymentGatewayData? = null
        var extra: RefactorPaymentGatewayExtraData? = null
        // This stays non-null so the reflective call can pass it to the primitive boolean
        // parameter. When the key is absent, its set bit makes the default apply.
        var supportsPrefill = false
        // Every property has a bit, and the bit is cleared even when the value read is null, so an
        // explicit JSON null is passed through rather than replaced by a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    key = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    clientID = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    tokenWrappers = tokenWrappersAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    slug = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    data = dataAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    extra = extraDataAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    // A null from the qualified adapter fails the parse with a JsonDataException
                    // that names supportsPrefill and supports_prefill.
                    supportsPrefill = supportsPrefillAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supportsPrefill",
                        "supports_prefill",
                        reader,
                    )

                    mask = mask and 0x200.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with bits 0 through 9 cleared, so the direct call happens only when all ten
        // keys appeared. For example, a payload lacking only "slug" leaves bit 5 set (mask -992)
        // and takes the reflective path.
        return if (mask == -1024) {
            RefactorPaymentGateway(
                type = type,
                key = key,
                clientID = clientID,
                tokenWrappers = tokenWrappers,
                name = name,
                slug = slug,
                title = title,
                data = data,
                extra = extra,
                supportsPrefill = supportsPrefill,
            )
        } else {
            // The types mirror the default-argument constructor: the ten properties, with
            // primitive boolean for supportsPrefill, followed by the int mask and the
            // DefaultConstructorMarker type, whose argument is null.
            val localConstructor = cachedConstructor ?: RefactorPaymentGateway::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                RefactorPaymentGatewayData::class.java,
                RefactorPaymentGatewayExtraData::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                cachedConstructor = it
            }
            localConstructor.newInstance(
                type,
                key,
                clientID,
                tokenWrappers,
                name,
                slug,
                title,
                data,
                extra,
                supportsPrefill,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null; wrap the adapter with nullSafe() for
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value: RefactorPaymentGateway?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("client_id")
        stringAdapter.toJson(writer, value.clientID)
        writer.name("tokens")
        tokenWrappersAdapter.toJson(writer, value.tokenWrappers)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("extra_data")
        extraDataAdapter.toJson(writer, value.extra)
        writer.name("supports_prefill")
        supportsPrefillAdapter.toJson(writer, value.supportsPrefill)
        writer.endObject()
    }

    /**
     * The capacity 44 equals the length of the appended text.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(RefactorPaymentGateway)")
    }
}
