/*
 * Lets MainActivity obtain ProductListRepository lazily, resolving it from the scope tied to the
 * given callbacks.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.list.data.ProductListRepository
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [ProductListRepository] injected into MainActivity.
 */
class MainActivityInjectProductListRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ProductListRepository> {
    /**
     * Fetches ProductListRepository from the scope from ViewUtils.getScope, with a null qualifier
     * selecting the unqualified definition.
     */
    override fun invoke(): ProductListRepository = ViewUtils.getScope(callbacks).get(
        ProductListRepository::class,
        qualifier,
        parameters
    )
}
