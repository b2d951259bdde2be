/*
 * Supplies a UtilsMarker to MainActivity through a Function0, resolving it from the callbacks'
 * scope when invoked.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.UtilsMarker
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [UtilsMarker] injected into MainActivity.
 */
class MainActivityInjectHomeNotificationInteractionRecorder(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<UtilsMarker> {
    /**
     * Asks the scope for UtilsMarker; with a null qualifier, Koin chooses the default UtilsMarker
     * definition.
     */
    override fun invoke(): UtilsMarker = ViewUtils.getScope(callbacks).get(
        UtilsMarker::class,
        qualifier,
        parameters
    )
}
