package com.melnolor.analytics.event

import android.os.Bundle
import reporting.ErrorReporter
import app.result.Failure
import app.result.Success
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.list.title
import com.norvotec.refactorresponse.RestProductListResponse
import java.util.concurrent.CancellationException
import org.json.JSONObject

// kind 0: empty product list for a search, data is the list response;
// otherwise: event forwarded from a web view, data is its properties as JSON
internal class EmptyListOrWebEvent
/**
 * The public constructors fix the pairing: kind 0 always carries a RestProductListResponse and
 * kind 1 a JSON string. The casts below rely on it.
 */
private constructor(
    private val kind: Int,
    private val label: String?,
    private val data: Any,
) : RudderstackEvent, FirebaseEvent {
    constructor(searchTerm: String?, response: RestProductListResponse) : this(0, searchTerm, response)
    constructor(name: String, propertiesJson: String) : this(1, name, propertiesJson)

    // For web events the label comes from a non-null String parameter, so the !! cannot fail.
    override val name: String
        get() = when (kind) {
            0 -> "empty_item_list"
            else -> label!!
        }

    override val rudderstackName: String
        get() = when (kind) {
            0 -> "Empty Item List"
            else -> label!!
        }

    // Web events add no rudderstackProperties entries; their properties reach only params.
    override val rudderstackProperties: Map<String, Any?>
        get() = when (kind) {
            0 -> {
                val response = data as RestProductListResponse
                mapOf(
                    "searchTerm" to label,
                    "title" to response.title,
                    "listType" to response.analyticsListType,
                    "listName" to response.listName,
                )
            }
            else -> emptyMap()
        }

    override val params: Bundle
        get() = when (kind) {
            0 -> Bundle().let { b ->
                val response = data as RestProductListResponse
                b.putString("search_term", label)
                b.putString("item_list_id", response.analyticsListType)
                b.putString("item_list_name", response.listName)
                b
            }
            else -> {
                val result = try {
                    val bundle = JSONObject(data as String).toBundle()
                    // Every bundle parsed from web properties is marked this way.
                    bundle.putBoolean("wasSentFromWebview", true)
                    Success(bundle)
                } catch (error: Throwable) {
                    Failure(error)
                }
                val error = result.exceptionOrNull()
                // Cancellation is rethrown instead of reported, so it still propagates to the
                // caller rather than being logged as a parse error.
                if (error is CancellationException) {
                    throw error
                }
                if (error != null) {
                    ErrorReporter.getInstance().report(Throwable("Deserialize web event properties", error))
                }
                // Unparseable properties are reported and sent as an empty bundle
                result.getOrNull() as Bundle? ?: Bundle.EMPTY
            }
        }
}

/**
 * The object's values under the same keys: strings, booleans and whole numbers (as Long) keep their
 * types, other numbers go in as Double, JSON null is left out and anything else goes in as its
 * JSON text.
 */
private fun JSONObject.toBundle(): Bundle = Bundle().also { bundle ->
    keys().forEach { key ->
        when (val value = get(key)) {
            JSONObject.NULL -> Unit
            is String -> bundle.putString(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Int, is Long -> bundle.putLong(key, (value as Number).toLong())
            is Number -> bundle.putDouble(key, value.toDouble())
            else -> bundle.putString(key, value.toString())
        }
    }
}
