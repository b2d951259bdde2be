/*
 * Registers the product detail screen's dependencies with Koin: view models built by resolving
 * each constructor argument with get(), application-wide singletons, and a scope keyed to
 * ProductDetailViewModel whose mutable streams are created once and also exposed under read-only
 * types.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.ProductDetailAnalytics
import com.melnolor.products.productdetail.buy.BuyViewModel
import com.melnolor.products.productdetail.buybox.BuyBoxViewModel
import com.melnolor.products.productdetail.k1modal.K1ModalViewModel
import com.melnolor.products.productdetail.product.MutableProductStockStream
import com.melnolor.products.productdetail.product.MutableProductStream
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import com.melnolor.products.productdetail.product.ProductStockStream
import com.melnolor.products.productdetail.product.ProductStream
import com.melnolor.products.productdetail.reviews.ProductDetailReviewsViewModel
import com.melnolor.products.productdetail.sections.ProductDetailSectionsViewModel
import com.melnolor.products.productdetail.shippingdetail.ShippingDetailDialogViewModel
import com.melnolor.products.productdetail.wishlist.ProductDetailWishlistViewModel
import com.norvotec.managers.MessagesManager
import com.norvotec.managers.ProductManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val productDetailsModule = module {
  // Streams shared by everything resolved within one product detail screen
  scope<ProductDetailViewModel> {
    scoped<MutableProductStream> { MutableProductStream() }
    // Resolves the MutableProductStream already held in this scope rather than creating one, so
    // code holding either type within a scope shares a single instance.
    scoped<ProductStream> { get<MutableProductStream>() }

    scoped<MutableProductStockStream> { MutableProductStockStream() }
    // Same sharing for stock: both stock types map to one instance per scope.
    scoped<ProductStockStream> { get<MutableProductStockStream>() }
  }
  // Each get() is resolved by parameter type when the view model is created; a type with no
  // definition in any loaded module fails at the moment this view model is requested.
  viewModel {
    ProductDetailViewModel(
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get()
    )
  }
  viewModel {
    ProductDetailSectionsViewModel(
      get(),
      get()
    )
  }
  viewModel {
    ProductDetailWishlistViewModel(
      get(),
      get(),
      get()
    )
  }
  viewModel {
    ShippingDetailDialogViewModel(
      get()
    )
  }
  viewModel {
    ProductDetailReviewsViewModel(
      get(),
      get()
    )
  }
  viewModel {
    BuyViewModel(
      get(),
      get(),
      get(),
      get(),
      get()
    )
  }
  single {
    ProductDetailAnalytics(
      get(),
      get()
    )
  }
  viewModel {
    K1ModalViewModel()
  }
  // single gives one ProductManager and one MessagesManager for the whole application, shared by
  // every definition that requests them.
  single { ProductManager() }
  single { MessagesManager() }
  viewModel { BuyBoxViewModel() }
}
