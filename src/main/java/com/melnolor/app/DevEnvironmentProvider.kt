/*
 * Keeps a developer-chosen environment as Moshi JSON in private shared preferences and mirrors it
 * in a state flow. Construction restores the stored choice, and setEnvironment saves a new one
 * before publishing it.
 */
package com.melnolor.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.melnolor.BuildConfig
import com.norvotec.api.Environment
import com.norvotec.api.EnvironmentProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

private const val SELECTED_ENVIRONMENT_KEY = "selected_environment"

class DevEnvironmentProvider(
    application: Application,
    moshi: Moshi,
) : EnvironmentProvider {
    override val environmentState: StateFlow<Environment>

    private val sharedPreferences: SharedPreferences
    /**
     * Lazy, so it is built on first use inside init; nullSafe turns a JSON null into a null result
     * instead of an error.
     */
    private val environmentAdapter: JsonAdapter<Environment> by lazy { moshi.adapter(Environment::class.java).nullSafe() }

    init {
        sharedPreferences = application.getSharedPreferences("dev_env", Context.MODE_PRIVATE)
        // Fallback order is stored choice, then the first predefined dev environment, then
        // production; firstOrNull gives null when none are predefined.
        environmentState = MutableStateFlow(
            getSelectedEnvironment(sharedPreferences)
                ?: BuildConfig.PREDEFINED_DEV_ENV.firstOrNull()
                ?: BuildConfig.PROD_ENV
        )
    }

    private fun getSelectedEnvironment(prefs: SharedPreferences): Environment? {
        val jsonEnv = prefs.getString(SELECTED_ENVIRONMENT_KEY, null)
        return jsonEnv?.let { environmentAdapter.fromJson(jsonEnv) }
    }

    /**
     * With default arguments, edit applies asynchronously, so collectors get the value before the
     * disk write finishes; the cast holds because init creates a MutableStateFlow.
     */
    fun setEnvironment(environment: Environment) {
        sharedPreferences.edit {
            putString(SELECTED_ENVIRONMENT_KEY, environmentAdapter.toJson(environment))
        }
        (this.environmentState as MutableStateFlow<Environment>).value = environment
    }
}
