/*
 * Handles taps on the modal's add-to-cart button by reading the plan the view model loaded. With
 * no plan it sends KfPlanWasNull; otherwise it adds the plan to the cart in viewModelScope and
 * ignores ordinary failures.
 */
package com.melnolor.products.productdetail.k1modal

import android.view.View
import androidx.lifecycle.viewModelScope
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class AddToCartClickListener(private val fragment: ProductDetailK1ModalFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        val selectedPlan: RefactorProduct? = viewModel.storeProduct?.product

        if (selectedPlan == null) {
            viewModel.sendEvent(KfPlanWasNull())
        } else {
            viewModel.viewModelScope.launch {
                try {
                    viewModel.addMelnolorFirstToCart(selectedPlan)
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling viewModelScope still ends this coroutine.
                    throw e
                } catch (e: Exception) {
                    // The add did not complete; the modal stays open.
                }
            }
        }
    }
}
