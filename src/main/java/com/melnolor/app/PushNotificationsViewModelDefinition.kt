/*
 * A Koin definition function that builds PushNotificationsViewModel around the
 * PushNotificationsManager in the calling scope.
 */
package com.melnolor.app

import com.melnolor.PushNotificationsManager
import com.melnolor.account.myaccount.PushNotificationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushNotificationsViewModelDefinition: Function2<Scope, ParametersHolder, PushNotificationsViewModel> {
    override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder): PushNotificationsViewModel {
        // A null qualifier and null parameters request the unqualified binding. Koin throws when
        // the model is created if that binding is absent.
        return PushNotificationsViewModel(
                scope.get(PushNotificationsManager::class, null, null),
            )
    }
}
