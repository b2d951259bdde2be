/*
 * Registers wishlist dependencies with Koin: a repository and two view models whose constructor
 * arguments Koin resolves.
 */
package com.melnolor.products.wishlist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val wishlistModule = module {
    // A factory gives each consumer a fresh repository instead of a shared one.
    factory { WishlistRepository() }
    viewModel { WishlistViewModelOld(get(), get(), get(), get()) }
    viewModel { WishlistItemViewModel(get(), get(), get(), get(), get()) }
}
