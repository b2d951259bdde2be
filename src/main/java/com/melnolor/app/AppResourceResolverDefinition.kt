/*
 * Koin definition that supplies ResourceResolver as a DefaultResourceResolver built on the Android
 * context, so callers depend only on the ResourceResolver type.
 */
package com.melnolor.app

import com.melnolor.common.utils.DefaultResourceResolver
import com.melnolor.common.utils.ResourceResolver
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppResourceResolverDefinition : Function2<Scope, ParametersHolder, ResourceResolver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResourceResolver =
        DefaultResourceResolver(scope.androidContext())
}
