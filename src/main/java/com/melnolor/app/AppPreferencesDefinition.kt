package com.melnolor.app

import com.melnolor.data.local.prefs.AppPreferences
import com.melnolor.data.local.prefs.MelnolorPreferences
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppPreferencesDefinition : Function2<Scope, ParametersHolder, AppPreferences> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AppPreferences {
        // Callers asking for AppPreferences receive MelnolorPreferences, built from the Android
        // context registered with Koin.
        return MelnolorPreferences(scope.androidContext())
    }

}
