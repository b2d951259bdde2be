/*
 * Returns a one-shot queued value or a fixed default, ignoring key and replacements. Call
 * setNextBoolean or setNextString before the read it should affect.
 */
package com.melnolor.config

class MockFirebaseConfigRepository(
    private val defaultBoolean: Boolean = true,
    private val defaultString: String = "String"
) : FirebaseConfigRepository {
    private var nextBoolean: Boolean? = null
    private var nextString: String? = null

    fun setNextBoolean(value: Boolean) {
        nextBoolean = value
    }

    fun setNextString(value: String) {
        nextString = value
    }

    override fun getBoolean(key: FirebaseRemoteConfigBooleanKey): Boolean {
        // it still holds the queued value after the field is cleared. For example,
        // setNextBoolean(false) gives false once, then defaultBoolean.
        return nextBoolean.let {
            nextBoolean = null
            return@let it ?: defaultBoolean
        }
    }

    override fun getString(
        key: FirebaseRemoteConfigStringKey,
        replacements: List<FirebaseConfigRepository.ReplacementStringPairing>
    ): String {
        return nextString.let {
            nextString = null
            return@let it ?: defaultString
        }
    }
}
