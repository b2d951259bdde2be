/*
 * Builds the Koin module for the wishlist feature once, when the companion is first initialised,
 * and publishes it as a static field. The repository and the view model are each registered as a
 * factory definition, so every lookup creates a new instance.
 */
package com.melnolor.products.wishlist

import com.melnolor.products.productdetail.ProductDetailModuleDefinition
import com.melnolor.wishlist.WishlistRepositoryImpl
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

/**
 * Koin module of the wishlist feature: factories for the repository and the view model.
 */
@OptIn(KoinInternalApi::class)
abstract class WishlistModule {
    companion object {

        @JvmField
        val wishlistModule: Module

        init {
            // Passing false means the definitions are not created eagerly at start.
            val module = Module(false)
            // Both definitions belong to the root scope, named by this qualifier.
            val rootQualifier = StringQualifier("_root_")
            // With no qualifier and no secondary types, this definition is found only by its own
            // class.
            val wishlistRepoDef = BeanDefinition(
                rootQualifier,
                WishlistRepositoryImpl::class,
                null,
                ProductDetailModuleDefinition(4),
                Kind.Factory,
                emptyList(),
            )
            // indexPrimaryType stores the factory under the key for its primary type and the root
            // qualifier.
            module.indexPrimaryType(FactoryInstanceFactory(wishlistRepoDef))

            val wishlistVMDef = BeanDefinition(
                rootQualifier,
                WishlistViewModel::class,
                null,
                ProductDetailModuleDefinition(5),
                Kind.Factory,
                emptyList(),
            )
            module.indexPrimaryType(FactoryInstanceFactory(wishlistVMDef))
            // The field is assigned last, after both definitions are registered.
            wishlistModule = module
        }
    }
}
