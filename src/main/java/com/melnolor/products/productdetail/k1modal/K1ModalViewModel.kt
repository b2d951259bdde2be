/*
 * Loads the data behind the first-plan modal and holds it as LiveData for the fragment. On
 * creation it fetches the plan list, keeps the first non-trial plan, and fetches the
 * full-membership HTML and terms texts. Loading, empty and error states come from EventViewModel:
 * a finished load ends in showEmpty, and a failure ends in showError with the exception message.
 * Adding to the cart goes through CartManager, and only a call that returns sends the Initial
 * event the fragment uses to close.
 */
package com.melnolor.products.productdetail.k1modal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.RemoteConfigRepository
import customer.CustomerSource
import app.viewmodel.EventViewModel
import com.norvotec.managers.CartManager
import com.melnolor.common.utils.CommonMarker
import org.koin.mp.KoinPlatform
import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RefactorStoreProduct
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class K1ModalViewModel(
    val repository: CartManager,
    val firstPlansRepository: CustomerSource,
    val sessionManager: ProductManager,
) : EventViewModel(), KoinComponent {
    /**
     * Stays null until the fetch finishes, and also when no plan has a false trial flag; the click
     * listener then sends KfPlanWasNull.
     */
    var storeProduct: RefactorStoreProduct? = null
    val commonUtils by lazy { get<CommonMarker>() }
    val tracker by lazy { get<RemoteConfigRepository>() }

    private val htmlDescriptionState = MutableLiveData<String>()
    val htmlDescription: LiveData<String> = htmlDescriptionState

    private val textDescriptionState = MutableLiveData<String>()
    val textDescription: LiveData<String> = textDescriptionState

    private val buttonTextState: MutableLiveData<String> = MutableLiveData()
    val buttonText: LiveData<String> = buttonTextState

    /**
     * Loading starts as soon as the view model exists, so the fragment only observes and never
     * triggers the fetch.
     */
    init {
        viewModelScope.launch {
            fetchK1ModalDetails()
        }
    }

    private suspend fun fetchK1ModalDetails() {
        showLoading()
        try {
            // false asks for the first non-trial plan, so the texts are the full membership's.
            storeProduct = getMelnolorFirstPlan(false)
            htmlDescriptionState.value = sessionManager.fetchMelnolorFirstModalFull().contents
            textDescriptionState.value = sessionManager.fetchMelnolorFirstModalFullTerms().contents
            // A missing title leaves the button text unchanged.
            storeProduct?.product?.title?.let { buttonTextState.value = it }
            // The fragment shows the content and the button while empty is true.
            showEmpty()
        } catch (e: Exception) {
            // Cancellation is rethrown so that clearing the view model ends the coroutine instead
            // of showing an error.
            if (e is CancellationException) throw e
            showError(this, e.message.orEmpty())
        }
    }

    suspend fun addMelnolorFirstToCart(product: RefactorProduct) {
        repository.addProductToCart(checkNotNull(product.id))
        // If addProductToCart throws (also for a product without id), no event is sent and the modal stays open.
        sendEvent(Initial.instance)
    }

    // First plan whose trial flag matches the requested one
    private suspend fun getMelnolorFirstPlan(includeTrial: Boolean): RefactorStoreProduct? {
        val plansResponse = firstPlansRepository.fetchMelnolorFirstPlans()
        return plansResponse.plans.find { it.isTrial == includeTrial }
    }

    override fun getKoin(): Koin = KoinPlatform.getKoin()
}
