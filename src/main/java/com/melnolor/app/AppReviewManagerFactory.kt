/*
 * Koin factory that creates an AppReviewManager bound to the Android context from the Koin scope;
 * any parameters passed are ignored.
 */
package com.melnolor.app

import com.melnolor.home.AppReviewManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppReviewManagerFactory : Function2<Scope, ParametersHolder, AppReviewManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        AppReviewManager(context = scope.androidContext())
}
