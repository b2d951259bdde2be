/*
 * Provides MainActivity's NotificationPermissionHelper on demand, so nothing is resolved until the
 * function is invoked.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.NotificationPermissionHelper
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [NotificationPermissionHelper] injected into MainActivity.
 */
class MainActivityInjectNotificationPermissionHelper(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<NotificationPermissionHelper> {
    /**
     * Passes the qualifier and parameters straight to Scope.get for NotificationPermissionHelper;
     * Koin throws if the scope has no such definition.
     */
    override fun invoke(): NotificationPermissionHelper = ViewUtils.getScope(callbacks).get(
        NotificationPermissionHelper::class,
        qualifier,
        parameters
    )
}
