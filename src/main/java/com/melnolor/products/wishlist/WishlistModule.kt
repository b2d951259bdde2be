package com.melnolor.products.wishlist

import androidx.compose.ui.layout.M_2
import com.melnolor.products.productdetail.ProductDetailModuleDefinition
import com.melnolor.wishlist.WishlistRepositoryImpl
import injection.KoinModuleBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory

/**
 * Koin module of the wishlist feature: factories for the repository and the view model.
 */
abstract class WishlistModule {
    companion object {

        @JvmField
        val wishlistModule: KoinModuleBuilder

        init {
            val module = KoinModuleBuilder(false)
            val rootQualifier = org.koin.core.registry.a_2.e
            val wishlistRepoDef = BeanDefinition(
                rootQualifier,
                WishlistRepositoryImpl::class,
                null,
                ProductDetailModuleDefinition(4),
                Kind.Factory,
                emptyList(),
            )
            // Both definitions are Kind.Factory, so every resolution creates a new instance rather
            // than a shared one.
            module.addFactory(FactoryInstanceFactory(wishlistRepoDef))

            val wishlistVMDef = BeanDefinition(
                rootQualifier,
                WishlistViewModel::class,
                null,
                ProductDetailModuleDefinition(5),
                Kind.Factory,
                emptyList(),
            )
            M_2.y(wishlistVMDef, module)
            // This is assigned last, so the field only ever holds the module after both
            // definitions are registered.
            wishlistModule = module
        }
    }
}
