/*
 * Each invocation looks up a CommonMarker in Koin's global context, not through the KoinComponent
 * it holds.
 */
package com.melnolor.auth.google

import com.melnolor.common.utils.CommonMarker
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class GoogleAuthDependencyProvider(private val viewModel: KoinComponent) : () -> CommonMarker{
    override fun invoke(): CommonMarker {
        return GlobalContext.get().get()
    }
}
