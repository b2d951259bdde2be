/*
 * Resolves a Moshi instance from the component's Koin scope via ViewUtils.getScope, using the
 * stored qualifier and parameters on every invoke.
 */
package com.melnolor.account

import android.content.ComponentCallbacks
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.melnolor.utils.ViewUtils

class UpdateQffMoshiProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> Moshi {
    override fun invoke(): Moshi {
        return ViewUtils.getScope(callbacks).get(Moshi::class, qualifier, parameters)
    }
}
