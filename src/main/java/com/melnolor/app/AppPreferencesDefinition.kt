package com.melnolor.app

import com.melnolor.data.local.prefs.AppPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppPreferencesDefinition : Function2<Scope, ParametersHolder, AppPreferences> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AppPreferences {
        // Built from the Android context and the ApiClient registered with Koin.
        return AppPreferences(scope.androidContext(), scope.get())
    }

}
