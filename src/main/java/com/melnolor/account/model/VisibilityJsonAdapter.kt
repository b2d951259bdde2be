/*
 * Converts Visibility to and from JSON and keeps the data class defaults for any property the
 * input omits. fromJson records in a bitmask which of the five keys it saw. When all five are
 * present it calls the normal constructor; otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, cached in constructorCache. showForAndroid is read and written
 * through its own qualified adapter, while the other four share booleanAdapter, and toJson always
 * writes all five.
 */
package com.melnolor.account.model

import androidx.work.impl.model.b_2
import qualifiers.FirebaseHomeSectionLoader
import com.melnolor.list.product.ProductListKt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonFailures
import java.lang.reflect.Constructor

class VisibilityJsonAdapter(moshi: Moshi) : JsonAdapter<Visibility>() {
    public override fun toString():
            String = "GeneratedJsonAdapter(Visibility)"

    private val options: b_2 =
        b_2.q(
            "showForLoggedIn",
            "showForLoggedOut",
            "showForK1Member",
            "showForNonK1Member",
            "showForAndroid",
        )

    /**
     * Shared by the four unqualified properties, so replacing it changes how all four are read and
     * written.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "showForLoggedIn",
        )

    /**
     * Requested with an annotation set holding FirebaseHomeSectionLoader(0), so Moshi resolves it
     * apart from booleanAdapter and may return a qualifier-specific adapter for showForAndroid.
     */
    private val showForAndroidAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            ProductListKt.singletonSet(
                FirebaseHomeSectionLoader(0),
            ),
            "showForAndroid",
        )

    @Volatile
    private var constructorCache: Constructor<Visibility>? = null

    override fun fromJson(reader: JsonReader): Visibility {
        // The false starting values are placeholders. A property that is never read is not passed
        // on as false, because its mask bit tells the defaults constructor to use true instead.
        var showForLoggedIn: Boolean? = false
        var showForLoggedOut: Boolean? = false
        var showForK1Member: Boolean? = false
        var showForNonK1Member: Boolean? = false
        var showForAndroid: Boolean? = false
        // Starts with every bit set, and reading a property clears its bit, 0 through 4 in
        // declaration order. Reading a key twice clears the same bit again, so a duplicate does
        // not change the mask and the last value wins.
        var mask: Int = -1
        reader.b()
        while (reader.f()) {
            when (reader.P(options)) {
                -1 -> {
                    reader.S()
                    reader.T()
                }

                0 -> {
                    showForLoggedIn =
                        booleanAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "showForLoggedIn",
                            "showForLoggedIn",
                            reader,
                        )
                    mask = mask and (0xfffffffe).toInt()
                }

                1 -> {
                    showForLoggedOut =
                        booleanAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "showForLoggedOut",
                            "showForLoggedOut",
                            reader,
                        )
                    mask = mask and (0xfffffffd).toInt()
                }

                2 -> {
                    showForK1Member =
                        booleanAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "showForK1Member",
                            "showForK1Member",
                            reader,
                        )
                    mask = mask and (0xfffffffb).toInt()
                }

                3 -> {
                    showForNonK1Member =
                        booleanAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "showForNonK1Member",
                            "showForNonK1Member",
                            reader,
                        )
                    mask = mask and (0xfffffff7).toInt()
                }

                4 -> {
                    showForAndroid =
                        showForAndroidAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "showForAndroid",
                            "showForAndroid",
                            reader,
                        )
                    mask = mask and (0xffffffef).toInt()
                }
            }
        }
        reader.e()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, which means all five keys were read. The
        // plain constructor is enough here, and the !! casts cannot fail.
        return if (mask == (0xffffffe0).toInt()) {
            Visibility(
                showForLoggedIn = showForLoggedIn!!,
                showForLoggedOut = showForLoggedOut!!,
                showForK1Member = showForK1Member!!,
                showForNonK1Member = showForNonK1Member!!,
                showForAndroid = showForAndroid!!,
            )
        } else {
            // Example: input holding only showForAndroid leaves mask at 0xffffffef. Bits 0 to 3
            // stay set, so the synthetic constructor, whose Int parameter receives this mask,
            // replaces the first four arguments with their default true.
            val localConstructor: Constructor<Visibility> = constructorCache ?: Visibility::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonFailures.defaultConstructorMarker,
            ).also { this.constructorCache = it }
            // Arguments follow the getDeclaredConstructor order above: five booleans, then the
            // mask, then null for the trailing marker parameter.
            localConstructor.newInstance(
                showForLoggedIn,
                showForLoggedOut,
                showForK1Member,
                showForNonK1Member,
                showForAndroid,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Visibility?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five properties are emitted even when they equal their defaults, so the output does
        // not depend on which keys the input held.
        writer.b()
        writer.g("showForLoggedIn")
        booleanAdapter.toJson(writer, value.showForLoggedIn)
        writer.g("showForLoggedOut")
        booleanAdapter.toJson(writer, value.showForLoggedOut)
        writer.g("showForK1Member")
        booleanAdapter.toJson(writer, value.showForK1Member)
        writer.g("showForNonK1Member")
        booleanAdapter.toJson(writer, value.showForNonK1Member)
        writer.g("showForAndroid")
        showForAndroidAdapter.toJson(writer, value.showForAndroid)
        writer.f()
    }
}
