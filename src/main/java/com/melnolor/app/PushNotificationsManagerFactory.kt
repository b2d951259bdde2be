/*
 * Koin factory that builds PushNotificationsManager from the application, K3 and ResourceResolver
 * taken from the scope, plus the CustomerManager object.
 */
package com.melnolor.app

import com.melnolor.PushNotificationsManager
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.api.K3
import com.norvotec.managers.CustomerManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushNotificationsManagerFactory : Function2<Scope, ParametersHolder, PushNotificationsManager> {
    /**
     * Arguments are positional, so they must follow the constructor's parameter order;
     * CustomerManager is passed directly rather than through Koin, giving the same object
     * CustomerManagerFactory returns.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PushNotificationsManager
        = PushNotificationsManager(
            scope.androidApplication(),
            scope.get<K3>(),
            CustomerManager,
            scope.get<ResourceResolver>()
    )
}
