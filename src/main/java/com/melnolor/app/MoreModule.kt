/*
 * Registers the wishlist screen model with Koin, filling its two arguments by type.
 */
package com.melnolor.app

import com.melnolor.products.wishlist.WishlistViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val moreModule = module {
    viewModel { WishlistViewModel(get(), get()) }

}
