/*
 * Turns values collected from the product detail screen's flows into side effects on a
 * ProductDetailFragment: toasts, vibration, dialogs, navigation, scrolling and an animated
 * add-to-cart image. The branch number given at construction decides how each value is read: 0 for
 * BuyState, 1 for ProductDetailAction, 2 for EmptyReviews, 3 for ScrollToSection, and any other
 * number for WishlistState. Each branch casts the value straight to its type, so a value of
 * another type throws. Several handlers read fragment.binding and the view model's current product
 * data and return early when either is missing.
 */
package com.melnolor.products.productdetail

import com.melnolor.CartManagerMarker

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.melnolor.DialogButtonListener
import com.melnolor.LegacyBaseFragment
import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.auth.Function1Consumer
import com.melnolor.cart.CartItemListener
import com.melnolor.cart.EnterPostcodeDialogFragment
import com.melnolor.compose.composables.MultiCaseFunction
import com.melnolor.products.productdetail.buy.BuyState
import com.melnolor.products.productdetail.buy.BuyStateDisabled
import com.melnolor.products.productdetail.buy.BuyStateError
import com.melnolor.products.productdetail.buy.BuyStateLoading
import com.melnolor.products.productdetail.buy.BuyStateSuccess
import com.melnolor.products.productdetail.buy.BuyStateUnavailable
import com.melnolor.products.productdetail.buy.ShowErrorState
import com.melnolor.products.productdetail.product.JoinKfEvent
import com.melnolor.products.productdetail.product.NavigateToProductDetails
import com.melnolor.products.productdetail.product.NavigateToSellerTNC
import com.melnolor.products.productdetail.product.ProductDetailAction
import com.melnolor.products.productdetail.product.ShowCreditTermsDialog
import com.melnolor.products.productdetail.product.ShowInformationDialog
import com.melnolor.products.productdetail.product.ShowLocationDialog
import com.melnolor.products.productdetail.product.ShowShippingDetails
import com.melnolor.products.productdetail.product.ShowToast
import com.melnolor.products.productdetail.reviews.EmptyReviews
import com.melnolor.products.productdetail.sections.ScrollToSection
import com.melnolor.products.productdetail.shippingdetail.ShippingDetailDialogFragment
import com.melnolor.products.productdetail.wishlist.ShowError
import com.melnolor.products.productdetail.wishlist.WishlistNone
import com.melnolor.products.productdetail.wishlist.WishlistState
import com.melnolor.views.ProgressImageView
import com.norvotec.managers.CartManagerImpl
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorresponse.RefactorProductStockResponse
import reporting.ErrorReporter
import timber.log.Timber
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.navigation.fragment.findNavController
import customer.CustomerSource
import org.koin.android.ext.android.get
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlinx.coroutines.flow.FlowCollector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The branch is fixed for the life of the collector, so one instance only ever reacts to one kind
 * of value.
 */
class ProductDetailFlowCollector(
    private val fragment: ProductDetailFragment,
    private val branch: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (branch) {
        // A branch-0 collector must only receive BuyState values, or this cast throws
        // ClassCastException.
        0 ->         when (val value = value as BuyState) {
            is BuyStateLoading -> {
                val fragment = fragment
                // With a null binding the whole reaction is skipped: no toast, no vibration, no
                // animation and no cart reload.
                val binding = fragment.binding ?: return Unit
                Toast.makeText(fragment.activity, "Added to cart", Toast.LENGTH_SHORT).show()
                // The as? cast gives null for a null context or a service of another type, and the
                // vibrate calls below then do nothing.
                val vibrator = fragment.context?.getSystemService("vibrator") as? Vibrator
                // API 29 and later take the predefined click effect; older devices fall back to a 15 ms one-shot
                // vibration. A missing vibrator service just skips both.
                if (Build.VERSION.SDK_INT >= 29) {
                    vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
                } else {
                    @Suppress("DEPRECATION")
                    vibrator?.vibrate(15L)
                }
                // The same message goes to the debug log and to the error reporter's log.
                Timber.d("Crashlytics breadcrumb: " + "Added to cart from PDP")
                ErrorReporter.getInstance().log("Added to cart from PDP")

                // Fly the product image towards the cart while the page is scrolled near the top
                if (binding.scrollView.scrollY <= 25) {
                    // The overlay image copies the pager's layout params, so it takes the gallery
                    // image's width and height.
                    val img = ProgressImageView(fragment.requireContext())
                    img.setLayoutParams(binding.imagePagerView.imagePagerLayoutParams)
                    val imgVal = fragment.resources.getColor(android.R.color.white)
                    img.setBackgroundColor(imgVal)
                    val mViewToAnim =
                        fragment.requireActivity().findViewById<View>(android.R.id.content) as FrameLayout
                    // The overlay goes into the activity's content frame, so it is drawn above the
                    // whole page rather than inside the scroll view.
                    mViewToAnim.addView(img)

                    // The !! throws if the fragment has no product at this point.
                    var mImageUrl = fragment.product!!.imageUrl
                    // The http check is case-sensitive because ignoreCase is false, so a relative
                    // path such as images/a.jpg, and also an uppercase HTTP address, gets the
                    // asset host put in front.
                    if (mImageUrl == null || !mImageUrl.startsWith(
                            "http",
                            false
                        )
                    ) {
                        mImageUrl = "https://assets.shop.example/$mImageUrl"
                    }

                    img.setImageUrl(mImageUrl)

                    val fadeOut = AlphaAnimation(1f, 0f)
                    // Shrinks both axes from 100% to 20% around a pivot at the right edge (x = 1
                    // of its own width) and the top (y = 0), so the image collapses towards its
                    // top-right corner.
                    val animScale =
                        ScaleAnimation(
                            1f,
                            0.2f,
                            1f,
                            0.2f,
                            Animation.RELATIVE_TO_SELF,
                            1f,
                            Animation.RELATIVE_TO_SELF,
                            0f
                        )

                    // Initialising with the image and frame sizes resolves the relative pivot
                    // before the animation first runs.
                    animScale.initialize(
                        img.width,
                        img.height,
                        mViewToAnim.width,
                        mViewToAnim.height
                    )
                    img.startAnimation(animScale)

                    // The set shares one interpolator, and its 600 ms duration applies to both the
                    // scale and the fade, so they run together; starting the set replaces the
                    // scale-only animation started just above.
                    val animSet = AnimationSet(true)
                    animSet.duration = 600
                    animSet.addAnimation(animScale)
                    animSet.addAnimation(fadeOut)

                    // The end listener is given both the content frame and the overlay image.
                    animSet.setAnimationListener(
                        AnimationEndRemover(
                            mViewToAnim,
                            img
                        )
                    )

                    img.startAnimation(animSet)
                }

                val product: RefactorProduct? = fragment.product
                val callback = ProductDetailBinding(fragment, binding)
                val presenter = fragment.presenter
                // Reload the cart in the background and deliver the result on the main thread
                val cartRequest = (fragment.get<CartManagerMarker>() as CartManagerImpl).api.getCartRx()
                    .subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                val request = cartRequest.observeOn(mainThread)
                // On success the cart result goes to ProductUpsellsCallback along with the
                // presenter, the product read above (which may be null) and the binding callback;
                // errors go to a MultiCaseFunction. Function1Consumer wraps both as Rx consumers.
                val onSuccess = Function1Consumer(ProductUpsellsCallback(presenter, product, callback, 0), 8)
                val onError = Function1Consumer(MultiCaseFunction(14), 9)
                // ConsumerSingleObserver is also a Disposable, so adding it to the presenter's
                // disposables lets the presenter cancel a reload that is still running.
                val observer = ConsumerSingleObserver<Any>(onSuccess, onError)
                request.subscribe(observer)
                presenter.disposables.add(observer)
            }

            is ShowErrorState -> {
                fragment.showDialog(value.errorMessage)
            }

            is BuyStateUnavailable -> {

                val fragment = fragment

                // With no customer, or a customer with no email, the message leaves out the
                // address; otherwise the address goes into the sentence.
                val customer: RefactorCustomer? = fragment.get<CustomerSource>().getCurrentCustomer()
                val mail = customer?.email
                val str1 = if (mail == null) {
                    "Success!\nWe'll email you when this comes back in stock!"
                } else {
                    "Success!\nWe'll send an email to " + mail + " when this comes back in stock!"
                }
                val builder = MaterialAlertDialogBuilder(fragment.requireActivity())
                builder.setMessage(str1)
                // A negative button with a null listener only dismisses the dialog.
                builder.setNegativeButton("OK", null)
                builder.setCancelable(true)
                builder.create().show()
            }

            is BuyStateDisabled -> {

                val progressBar = fragment
                val fragmentActivity = progressBar.requireContext()
                val builder = MaterialAlertDialogBuilder(fragmentActivity)
                builder.setTitle("Sign in to be notified")
                builder.setMessage("Please sign in to be notified when this product is back in stock.")
                // The positive action goes to DialogButtonListener. Cancel just dismisses.
                builder.setPositiveButton("Sign in", DialogButtonListener(progressBar, 2))
                builder.setNegativeButton("Cancel", null)
                builder.show()
            }
            is BuyStateError-> {

                fragment.getNavigationManager().navigateToSectionTab()
            }
            is BuyStateSuccess -> {

                fragment.getNavigationManager().showCheckoutDialog(false)

            }
        }

        // A branch-1 collector must receive ProductDetailAction values; each case below opens a
        // dialog, navigates or shows a toast.
        1 ->
        when (val value = value as ProductDetailAction) {
            is ShowShippingDetails -> {
                val fragment = fragment
                // Each missing link in the chain (binding, price description view, stream data,
                // product) drops the action without any message.
                val binding = fragment.binding ?: return
                val overviewView = binding.priceDescriptionView ?: return

                val data =
                    fragment.productViewModel.productStream.value.data

                val response = data ?: return Unit
                val target = response.product ?: return Unit
                val deliveryFragment = ShippingDetailDialogFragment()
                val args = Bundle()
                // The delivery zones are copied into an ArrayList because putParcelableArrayList
                // needs one; null zones store null under the product key.
                args.putParcelableArrayList("product", target.deliveryZones?.let { ArrayList(it) })
                deliveryFragment.arguments = args

                val context = overviewView.context
                // The manager comes from the view's context, so if that context is not itself a
                // FragmentActivity, for example a ContextWrapper, the dialog is not shown.
                val manager: FragmentManager =
                    (context as? FragmentActivity)?.supportFragmentManager ?: return Unit
                deliveryFragment.show(manager, "ShippingDetailDialogFragment")
            }

            is ShowInformationDialog ->
                ProductDetailFragment.showAlertDialog(
                    fragment,
                    titleToDisplay = fragment.resources.getString(R.string.product_information),
                    messageBody = value.message,
                    resourceId = R.drawable.ic_dialog_info_alt,
                    withPositiveButton = true,
                    withNegativeButton = false
                )

            is JoinKfEvent ->
                fragment.findNavController().navigate(
                    R.id.marketplaceJoinKfFragment,
                    null,
                    null
                )

            is ShowCreditTermsDialog ->
                ProductDetailFragment.showAlertDialog(
                    fragment,
                    titleToDisplay = value.title,
                    messageBody = value.terms,
                    resourceId = R.drawable.ic_credit_card,
                    withPositiveButton = false,
                    withNegativeButton = true
                )

            is NavigateToProductDetails -> fragment.getNavigationManager().navigateToProduct(value.product)
            is ShowLocationDialog -> {
                val fragment = fragment
                val binding= fragment.binding ?: return Unit
                val overviewView = binding.priceDescriptionView ?: return Unit
                val data =
                    fragment.productViewModel.productStream.value.data
                // Null stock data gives null here, and stock data of another type makes the cast
                // throw.
                val stockResponse =
                    data?.stock?.data as RefactorProductStockResponse?
                // Default postcode when the stock response has no destination
                val postCode = if (stockResponse != null) {
                    stockResponse.destination?.postcode ?: "3000"
                } else {
                    null
                }
                if (postCode  != null) {

                    val dialogTitle = overviewView.resources.getString(R.string.enter_a_postcode)
                    val postcodeDialog = EnterPostcodeDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("postcode", postCode)
                    bundle.putString("title", dialogTitle)
                    postcodeDialog.arguments = bundle
                    // The postcode entered in the dialog is passed back to the price description
                    // view's onPostcodeChanged.
                    postcodeDialog.navigator = CartItemListener { overviewView.onPostcodeChanged(it) }
                    val context = overviewView.context
                    val manager: FragmentManager =
                        (context as? FragmentActivity)?.supportFragmentManager ?: return Unit

                    postcodeDialog.show(manager, "EnterPostcodeDialogFragment")
                }
            }

            is NavigateToSellerTNC ->
                fragment.getNavigationManager().handleDeepLink(value.url)
            is ShowToast ->
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.err_something_went_wrong,
                    Toast.LENGTH_SHORT
                ).show()
        }
            // The value is only cast to check its type; the product id and title come from the
            // view model's current data, not from the emitted value.
            2 -> {
                value as EmptyReviews
                val product = fragment
                val reviewData = product.productViewModel.productStream.value.data
                val productData = reviewData

                if (productData?.product != null) {
                    // When a product is present its id must be non-null, or this throws. The id
                    // is passed on as a string.
                    val targetId = productData.product!!.id!!
                    val target = targetId.toString()

                    // The title is passed exactly as the product holds it.
                    fragment.getNavigationManager().navigateDownToProductReviews(target, productData.product!!.title)
                }
            }

            3 -> {
                val fragment = fragment
                val page = value as ScrollToSection
                val binding = fragment.binding
                if (binding != null) {
                    // The scroll is posted to the scroll view with a 32 ms delay, and the sticky
                    // header height is read when the posted block runs, not when the value
                    // arrives.
                    binding.scrollView.postDelayed({
                        // The scroll target comes from the tab, given the height of the sticky
                        // header. Horizontal scroll stays at 0.
                        val alignmentTop = page.tab.scrollToPosition(binding, binding.stickyView.height)
                        binding.scrollView.smoothScrollTo(0, alignmentTop)
                    }, 32L)
                }
            }


            else -> {
                val fragment: LegacyBaseFragment = fragment
                val wishlistState = value as WishlistState

                when (wishlistState) {
                    is WishlistNone -> fragment.getNavigationManager().navigateToAuth()

                    is ShowError -> {
                        fragment.showDialog(wishlistState.message)
                    }
                }


            }

        }
    }
}
