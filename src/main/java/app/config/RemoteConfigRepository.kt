package app.config

import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.config.FirebaseRemoteConfigJsonKey
import com.norvotec.config.FirebaseRemoteConfigStringKey

/**
 * The app's remote settings, read from Firebase Remote Config (RemoteConfigRepositoryImpl).
 */
interface RemoteConfigRepository {

    fun getBoolean(key: FirebaseRemoteConfigBooleanKey): Boolean

    /** The JSON value of [key] decoded to [type]; throws JSONException when it can't be decoded. */
    fun <T> getJson(key: FirebaseRemoteConfigJsonKey, type: Class<T>): T

    /** The value of [key], with each pairing's old text replaced by its new text. */
    fun getString(
        key: FirebaseRemoteConfigStringKey,
        replacements: List<ReplacementStringPairing> = emptyList()
    ): String
}
