/*
 * Koin definition that builds RudderstackAnalysis from the Android Application, so Koin must have
 * been started with an Android context.
 */
package com.melnolor.app

import com.norvotec.analytics.RudderstackAnalysis
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RudderstackAnalysisDefinition : Function2<Scope, ParametersHolder, RudderstackAnalysis> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RudderstackAnalysis {
        return RudderstackAnalysis(scope.androidApplication())
    }
}
