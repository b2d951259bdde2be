/*
 * Holds the current environment in a state flow that callers may update, starting from the build's
 * production environment unless another is passed.
 */
package com.melnolor.app

import com.melnolor.BuildConfig
import com.norvotec.api.Environment
import com.norvotec.api.EnvironmentProvider
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultEnvironmentProvider(env: Environment = BuildConfig.PROD_ENV) : EnvironmentProvider {
    override val environmentState: MutableStateFlow<Environment> = MutableStateFlow(env)
}
