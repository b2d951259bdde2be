/*
 * Resolves remote config values by key, taking the active value first and the defaults source
 * second, and turns them into booleans, Moshi-decoded objects or strings with placeholder
 * replacement. ConfigValueReader supplies both sources and the lookups, and recordSource is called
 * only when the active value is used. getJson and getString both go through resolveString, so JSON
 * keys follow the same order.
 */
package app.config

import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.config.FirebaseRemoteConfigJsonKey
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.squareup.moshi.Moshi
import configcache.ConfigValueReader
import reporting.ErrorReporter
import org.json.JSONException

class RemoteConfigRepositoryImpl(
    val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig,
    val moshi: Moshi
) : RemoteConfigRepository {

    /**
     * A value counts only if it matches TRUE_PATTERN or FALSE_PATTERN. An active value that
     * matches neither does not return; it falls through to the defaults. If no source yields a
     * match, a type error is logged and false is returned.
     */
    override fun getBoolean(key: FirebaseRemoteConfigBooleanKey): Boolean {
        val keyString = key.stringRepresentation
        val sources = ConfigValueReader.sources(remoteConfig)

        // Check Active values first
        val activeSource = sources.active
        ConfigValueReader.readValue(activeSource, keyString)?.let {
            if (ConfigValueReader.TRUE_PATTERN.matcher(it).matches()) {
                sources.recordSource(keyString, activeSource.source())
                return true
            }
            if (ConfigValueReader.FALSE_PATTERN.matcher(it).matches()) {
                sources.recordSource(keyString, activeSource.source())
                return false
            }
        }

        // Fallback to Defaults
        val defaultSource = sources.defaults
        ConfigValueReader.readValue(defaultSource, keyString)?.let {
            if (ConfigValueReader.TRUE_PATTERN.matcher(it).matches()) return true
            if (ConfigValueReader.FALSE_PATTERN.matcher(it).matches()) return false
        }

        ConfigValueReader.logTypeError(keyString, "Boolean")
        return false
    }

    /**
     * Decoding failures are reported, wrapped with the target type. They then surface as a
     * JSONException, as does a null decode result, so the returned value is never null.
     */
    override fun <T> getJson(key: FirebaseRemoteConfigJsonKey, type: Class<T>): T {
        val jsonString = resolveString(key.stringRepresentation, emptyList())

        val result = try {
            val adapter = moshi.adapter<T>(type)
            adapter.fromJson(jsonString)
        } catch (e: Exception) {
            val throwableMessage = "Failed to decode to type: $type"
            val error = if (throwableMessage != null) Throwable(
                throwableMessage,
                e
            ) else e
            ErrorReporter.getInstance().recordException(error)
            null
        }

        return result ?: throw JSONException(
            "Failed to get value for type: $type"
        )
    }

    override fun getString(
        key: FirebaseRemoteConfigStringKey,
        replacements: List<ReplacementStringPairing>
    ): String {
        return resolveString(key.stringRepresentation, replacements)
    }

    /**
     * Chain order is the active value (with its source recorded), then the default value, then an
     * empty string after logging a type error. Replacements apply in list order to the running
     * result, each matching its key's stringValue case-insensitively, so a later pairing can match
     * text an earlier one inserted.
     */
    fun resolveString(key: String, replacements: List<ReplacementStringPairing>): String {
        val sources = ConfigValueReader.sources(remoteConfig)
        
        val activeSource = sources.active

        var resultString =
            ConfigValueReader.readValue(activeSource, key)?.also { sources.recordSource(
                key,
                    activeSource.source()) }
                ?: ConfigValueReader.readValue(sources.defaults, key)
                ?: run {
                    ConfigValueReader.logTypeError(key, "String")
                    ""
                }

        replacements.forEach {
            resultString = resultString.replace(it.oldValue.stringValue, it.newValue, ignoreCase = true)
        }

        return resultString
    }
}
