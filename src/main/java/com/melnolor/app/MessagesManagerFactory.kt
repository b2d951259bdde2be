/*
 * Koin factory lambda that builds a MessagesManager from the scope's ResourceResolver, ignoring
 * any passed parameters.
 */
package com.melnolor.app

import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.MessagesManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessagesManagerFactory : (Scope, ParametersHolder) -> MessagesManager by { scope, _ ->
    MessagesManager(scope.get<ResourceResolver>())
}
