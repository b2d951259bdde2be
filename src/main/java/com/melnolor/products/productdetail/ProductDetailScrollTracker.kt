/*
 * Holds one of two unrelated field sets behind Any-typed fields. The manager constructor stores a
 * cart manager, a product manager and a new CompositeDisposable; the binding constructor stores a
 * view binding, a view model and one reusable Rect. The binding constructor checks the sticky view
 * once right away and then adds a listener to the scroll view, so every scroll repeats the check.
 * updateStickyVisibility casts the fields to the binding types, so on a tracker built with
 * managers it throws ClassCastException.
 */
package com.melnolor.products.productdetail

import android.graphics.Rect
import com.norvotec.managers.CartManager
import io.reactivex.disposables.CompositeDisposable
import com.norvotec.managers.ProductManager
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import com.melnolor.databinding.FragmentProductDetailBinding as ProductDetailBinding

class ProductDetailScrollTracker {
    val binding: Any
    val viewModel: Any
    val visibleRect: Any

    constructor(cartManager: CartManager, productManager: ProductManager) {
        binding = cartManager
        viewModel = productManager
        visibleRect = CompositeDisposable()
    }

    constructor(binding: ProductDetailBinding, viewModel: ProductDetailViewModel) {
        this.binding = binding
        this.viewModel = viewModel
        this.visibleRect = Rect()

        updateStickyVisibility()

        val layoutListener = ProductDetailLayoutListener(this)
        binding.scrollView.listeners.add(layoutListener)
    }

    /** The fields as the manager constructor filled them; reading them after the binding constructor throws. */
    val cartManager: CartManager get() = binding as CartManager
    val productsManager: ProductManager get() = viewModel as ProductManager
    val disposables: CompositeDisposable get() = visibleRect as CompositeDisposable

    fun updateStickyVisibility() {
        val currentBinding = binding as ProductDetailBinding
        val vm = viewModel as ProductDetailViewModel

        // Emit once the page is scrolled and the sticky view is on screen
        if (currentBinding.scrollView.scrollY > 0 && currentBinding.stickyView.getGlobalVisibleRect(visibleRect as Rect)) {
            vm.visibilityFlow.tryEmit(Unit)
        }
    }
}
