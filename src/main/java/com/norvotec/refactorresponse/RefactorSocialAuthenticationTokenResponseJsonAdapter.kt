/*
 * Converts RefactorSocialAuthenticationTokenResponse to and from JSON. Five keys map to
 * constructor properties and are tracked in a bitmask, which chooses between the plain constructor
 * and a cached defaults constructor. A sixth key, suggestedLogin, maps to a property declared in
 * the class body, so a separate flag tracks it and it is assigned after construction. Writing
 * emits all six keys, and before writing suggestedLogin it may fill that property on the passed
 * object from suggested_login or redirect.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefactorSocialAuthenticationTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorSocialAuthenticationTokenResponse>() {
    /**
     * Index 5, the camel-case suggestedLogin, feeds the body property; it is distinct from
     * suggested_login at index 2, which feeds rawSuggestedLogin.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "success", "suggested_login", "redirect", "error", "suggestedLogin")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "provider"
    )

    /**
     * Requested with the NullToFalseBoolean qualifier; fromJson still throws if this adapter
     * returns null for success.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        setOf(NullToFalseBoolean()),
        "success"
    )

    @Volatile
    private var constructorCache: Constructor<RefactorSocialAuthenticationTokenResponse>? = null

    override fun fromJson(reader: JsonReader): RefactorSocialAuthenticationTokenResponse {
        var provider: String? = null
        var success = false
        var rawSuggestedLogin: String? = null
        var redirect: String? = null
        var errorMessage: String? = null
        var suggestedLogin: String? = null
        // Kept apart from the mask because suggestedLogin is not a constructor parameter; 1 means
        // the key appeared, even if its value was null.
        var suggestedLoginSet = 0
        // Each cleared bit marks a property read from the JSON; bits still set use constructor defaults.
       var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    provider = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    rawSuggestedLogin = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    redirect = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    errorMessage = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    suggestedLogin = stringAdapter.fromJson(reader)
                    // No mask bit is cleared here, so this key never affects which constructor is
                    // chosen.
                    suggestedLoginSet = 1
                }
            }
        }
        reader.endObject()
        // Bits 1 through 0x10 cover the five constructor properties, so all present gives
        // 0xffffffe0. If only redirect is missing, 0x8 stays set, giving 0xffffffe8 and the
        // defaults path.
        val result = if (mask == 0xffffffe0.toInt()) {
            RefactorSocialAuthenticationTokenResponse(
                provider, success, rawSuggestedLogin, redirect,
                errorMessage
            )
        } else {
            val localConstructor = constructorCache
                ?: RefactorSocialAuthenticationTokenResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorCache = it
                }
            localConstructor.newInstance(
                provider, success, rawSuggestedLogin, redirect, errorMessage, mask, null
            )
        }
       // Assigning only when the key was seen keeps the property's own initial value otherwise; an
       // explicit JSON null does overwrite it.
       if (suggestedLoginSet != 0) result.suggestedLogin = suggestedLogin
        return result
        }

    override fun toJson(writer: JsonWriter, value: RefactorSocialAuthenticationTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("suggested_login")
        stringAdapter.toJson(writer, value.rawSuggestedLogin)
        writer.name("redirect")
        stringAdapter.toJson(writer, value.redirect)
        writer.name("error")
        stringAdapter.toJson(writer, value.errorMessage)
        writer.name("suggestedLogin")
        // Falls back to the raw suggested login, then to the redirect path without its leading slash.
        if (value.suggestedLogin == null) {
           value.suggestedLogin = value.rawSuggestedLogin
            if (value.rawSuggestedLogin.isNullOrEmpty()) {
                val redirect = value.redirect
                value.suggestedLogin = redirect
                if (redirect != null && redirect.startsWith("/")) {
                    value.suggestedLogin = redirect.substring(1, redirect.length)
                }
            }
        }

      stringAdapter.toJson(writer, value.suggestedLogin)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(RefactorSocialAuthenticationTokenResponse)"

    }
