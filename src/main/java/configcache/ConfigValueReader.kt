package configcache

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber
import java.util.regex.Pattern

/**
 * Reads one remote config key from the activated values or from the in-app defaults, as Firebase's own
 * getters do, so callers can tell the two apart.
 */
object ConfigValueReader {
    val TRUE_PATTERN: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)
    val FALSE_PATTERN: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)

    fun sources(remoteConfig: FirebaseRemoteConfig) = Sources(remoteConfig)

    /** The value of [key] if [source] is where Firebase serves it from, else null. */
    fun readValue(source: Source, key: String): String? {
        val value = source.remoteConfig.getValue(key)
        return if (value.source == source.source()) value.asString() else null
    }

    fun logTypeError(key: String, type: String) {
        Timber.w("No value of type %s for remote config key %s", type, key)
    }

    class Sources(remoteConfig: FirebaseRemoteConfig) {
        val active = Source(remoteConfig, FirebaseRemoteConfig.VALUE_SOURCE_REMOTE)
        val defaults = Source(remoteConfig, FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT)

        fun recordSource(key: String, source: Int) {
            Timber.d("Remote config key %s served from source %d", key, source)
        }
    }

    class Source(val remoteConfig: FirebaseRemoteConfig, private val valueSource: Int) {
        fun source(): Int = valueSource
    }
}
