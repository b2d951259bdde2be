/*
 * Koin factory that creates NetworkLiveData, used here under the ConnectivityLiveData alias, from
 * the scope's Android context; each invocation constructs a new instance.
 */
package com.melnolor.app

import com.melnolor.common.utils.NetworkLiveData as ConnectivityLiveData
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectivityLiveDataFactory : Function2<Scope, ParametersHolder, ConnectivityLiveData> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConnectivityLiveData {
        return ConnectivityLiveData(scope.androidContext())
    }
}
