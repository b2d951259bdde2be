/*
 * Restores the selected Environment from the private "env" preferences, where it is kept as JSON
 * under "selected", and publishes it as a MutableStateFlow. A missing entry, a parse failure or a
 * null parse result all fall back to defaultEnvironment.
 */
package com.norvotec.api

import android.app.Application
import android.content.Context
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class EnvironmentStore(
    defaultEnvironment: Environment,
    application: Application,
    moshi: Moshi
) : EnvironmentProvider {
    override val environmentState: MutableStateFlow<Environment>

    private val environmentAdapter = lazy {
        moshi.adapter(Environment::class.java)
    }

    init {
        environmentState = MutableStateFlow(
            application.getSharedPreferences("env", Context.MODE_PRIVATE)
                .getString("selected", null)?.let {
                    runCatching {
                        environmentAdapter.value.fromJson(it)
                    }.getOrNull()
                } ?: defaultEnvironment
        )
    }
}
