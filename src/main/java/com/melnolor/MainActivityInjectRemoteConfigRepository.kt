/*
 * Defers the RemoteConfigRepository lookup for MainActivity until invoke, going through the
 * callbacks' Koin scope.
 */
package com.melnolor

import android.content.ComponentCallbacks
import app.config.RemoteConfigRepository
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [RemoteConfigRepository] injected into MainActivity.
 */
class MainActivityInjectRemoteConfigRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<RemoteConfigRepository> {
    /**
     * Every invocation queries the scope again; Koin throws if no RemoteConfigRepository
     * definition matches the qualifier.
     */
    override fun invoke(): RemoteConfigRepository = ViewUtils.getScope(callbacks).get(
        RemoteConfigRepository::class,
        qualifier,
        parameters
    )
}
