/*
 * Handles values posted to an androidx Observer, and the type code picks the handler. Code 0
 * passes a deals list to the DealsFragment adapter. Code 1 opens a product through MainActivity's
 * bottom navigation controller. Any other code treats the value as an OrderHistoryRowState and
 * turns it into navigation, a browser intent, a toast or an error dialog. The fragment must be a
 * DealsFragment for codes 0 and 1 and an OrderHistoryListFragment otherwise, because each handler
 * casts it. Most order history branches navigate through the fragment's NavController with bundles
 * keyed by string names.
 */
package com.melnolor.deals

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melnolor.MainActivity
import com.melnolor.NavigationManagerProvider
import com.melnolor.R
import com.melnolor.orderhistory.list.ApiError
import com.melnolor.orderhistory.list.GoToCancelOrder
import com.melnolor.orderhistory.list.GoToChangeAddress
import com.melnolor.orderhistory.list.GoToContactSupportWebView
import com.melnolor.orderhistory.list.GoToNativeContactSupport
import com.melnolor.orderhistory.list.GoToItemInvoice
import com.melnolor.orderhistory.list.GoToOrderInvoice
import com.melnolor.orderhistory.list.GoToProductDetail as GoToOrderProductDetail
import com.melnolor.orderhistory.list.GoToReview
import com.melnolor.orderhistory.list.GoToTrackItem
import com.melnolor.orderhistory.list.GoToUrl
import com.melnolor.orderhistory.list.OrderHistoryEmpty
import com.melnolor.orderhistory.list.OrderHistoryListFragment
import com.melnolor.orderhistory.list.OrderHistoryRowState
import com.melnolor.orderhistory.list.ShowErrorMessage
import com.melnolor.orderhistory.list.ShowMessage
import com.melnolor.orderhistory.list.ActionFragmentOrderHistoryListToFragmentCancelMethod
import com.melnolor.orderhistory.list.writereview.WriteReviewData
import com.norvotec.api.resolveUrlForEnvironment
import com.norvotec.refactormodel.RefactorNavigationKey
import com.norvotec.refactormodel.RefactorRouter
import org.koin.android.ext.android.get
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import okhttp3.HttpUrl
import java.io.Serializable
import java.nio.charset.Charset

/**
 * Observes events for [fragment]; [type] selects how an event is handled.
 */
class DealsEventObserver(
    val fragment: Fragment,
    val type: Int
): Observer<Any?> {
    /**
     * Casting to List<DealsListItem>? cannot be checked at runtime because of type erasure, so a
     * list holding other element types only fails later, when its elements are used.
     */
    @Suppress ("UNCHECKED_CAST")
    override fun onChanged(argument: Any?) {
        when (type) {
            0 -> onChangedDealsList(argument as List<DealsListItem>?)
            1 -> onChangedDeals(argument as GoToProductDetail)
            else -> onChangedOrderHistoryList(argument as OrderHistoryRowState)
        }
    }

    /**
     * A null list is handed to submitList as is, and ListAdapter treats that as clearing the list.
     */
    private fun onChangedDealsList(items: List<DealsListItem>?) {
        (fragment as DealsFragment).adapter.submitList(items)
    }

    private fun onChangedDeals(argument: GoToProductDetail) {
        // The safe cast and the null-safe calls skip navigation silently when the activity is
        // missing, is not a MainActivity, or has no bottomNavController.
        val mainActivity = (fragment as DealsFragment).activity as? MainActivity
        mainActivity?.bottomNavController?.navigateToProduct(argument.product)
    }

    private fun onChangedOrderHistoryList(rowState: OrderHistoryRowState) {
        val fragment = this.fragment as OrderHistoryListFragment
        when (rowState) {
            is GoToOrderInvoice -> {
                // The order invoice stores a null item extra while the item invoice stores the
                // item, so both use the same action and differ only in that extra.
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_fragment_order_history_list_to_fragment_invoice,
                    Bundle().apply {
                        putParcelable("_EXTRA_CUSTOMER", rowState.customer)
                        putParcelable("_EXTRA_ORDER_HISTORY", rowState.orderHistory)
                        putParcelable("_EXTRA_ORDER_HISTORY_ITEM", null)
                    },
                    null
                )
            }
            is GoToItemInvoice -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_fragment_order_history_list_to_fragment_invoice,
                    Bundle().apply {
                        putParcelable("_EXTRA_CUSTOMER", rowState.customer)
                        putParcelable("_EXTRA_ORDER_HISTORY", rowState.order)
                        putParcelable("_EXTRA_ORDER_HISTORY_ITEM", rowState.item)
                    },
                    null
                )
            }
            is GoToTrackItem -> {
                // Carrier slug, tracking number and postcode go in under the keys courier,
                // trackingNumber and postcode.
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_fragment_order_history_list_to_fragment_track_item,
                    Bundle().apply {
                        putString("courier", rowState.carrierSlug)
                        putString("trackingNumber", rowState.trackingNumber)
                        putString("postcode", rowState.postcode)
                    },
                    null
                )
            }
            is GoToContactSupportWebView -> {
                val orderCode = rowState.orderCode

                // This is null when the activity does not implement NavigationManagerProvider or
                // when its bottomNavController is null.
                val navigationManager = (fragment.requireActivity() as? NavigationManagerProvider)?.let {
                    (it as MainActivity).bottomNavController
                }
                if (navigationManager != null) {
                    // Use navController to navigate to CustomerSupport WebView
                    val customerSupportUrl =
                            "/account/dashboard/customer-care/orders/$orderCode/${
                                Base64.encodeToString(
                                        rowState.sku.orEmpty().toByteArray(
                                                Charset.forName("UTF-8")
                                        ),
                                        Base64.URL_SAFE or Base64.NO_WRAP
                                )
                            }/orders/select-product"

                    // The relative path becomes an HttpUrl through the fragment's apiClient
                    // environment source.
                    val customerSupportWebPageUrl: HttpUrl = resolveUrlForEnvironment(fragment.apiClient.environmentSource, customerSupportUrl)
                    // Opened in the web view with file access allowed.
                    navigationManager.navigateToWebViewWithFileAccess(customerSupportWebPageUrl)
                } else {
                    // Without a navigation manager nothing is shown. The exception is passed to
                    // Crashlytics and not thrown, so the screen stays where it is.
                    val exception = IllegalStateException("navigationManager is null when trying to navigate to Customer Support WebView")
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
            is GoToNativeContactSupport -> {
                // RefactorRouter is resolved through Koin from the fragment, and the router
                // receives this fragment's NavController together with the customer, order and
                // item.
                fragment.get<RefactorRouter>().navigate(
                    RefactorNavigationKey.OrderHistoryToContactSupportEntry(
                        NavHostFragment.findNavController(fragment), rowState.customer, rowState.order, rowState.item
                    )
                )
            }
            is GoToChangeAddress -> {
                // The customer and status keys here have no leading underscore, unlike the invoice
                // keys, while the order reuses _EXTRA_ORDER_HISTORY.
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_fragment_order_history_list_to_fragment_change_address,
                    Bundle().apply {
                        putParcelable("EXTRA_CUSTOMER", rowState.customer)
                        putParcelable("_EXTRA_ORDER_HISTORY", rowState.order)
                        putParcelable("EXTRA_ORDER_STATUS", rowState.orderStatus)
                    },
                    null
                )
            }
            is GoToCancelOrder -> {
                // The order is passed through an action object instead of a hand-built Bundle.
                NavHostFragment.findNavController(fragment).navigate(
                    ActionFragmentOrderHistoryListToFragmentCancelMethod(rowState.order)
                )
            }
            is GoToUrl -> {
                // With no app that can handle ACTION_VIEW for the URL, startActivity throws
                // ActivityNotFoundException.
                fragment.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(rowState.url) })
            }
            is OrderHistoryEmpty -> {
                val navController = NavHostFragment.findNavController(fragment)
                // On an empty history, a NavHostController goes through
                // NavigationController.popBackStack and any other through popBackStack().
                if (navController !is NavHostController) {
                    navController.popBackStack()
                } else {
                    NavigationController.popBackStack(navController)
                }
            }
            is GoToOrderProductDetail -> {
                // A null productId does nothing. Otherwise fragment.context must be a MainActivity
                // with a non-null bottomNavController, or this throws.
                rowState.productId?.let {
                    val mainActivity = fragment.context as NavigationManagerProvider as MainActivity
                    mainActivity.bottomNavController!!.navigateDownToProduct(it, null, null, null)
                }

            }
            is ShowMessage -> {
                // ShowMessage and ShowErrorMessage both show the same long toast.
                Toast.makeText(fragment.context, rowState.message, Toast.LENGTH_LONG).show()
            }
            is ShowErrorMessage -> {
                Toast.makeText(fragment.context, rowState.message, Toast.LENGTH_LONG).show()
            }
            is ApiError -> {
                val errorMessage = rowState.errorMessage
                // Theme id 0 makes the builder use the context's default alert dialog theme, and
                // the title is the fixed text "Error".
                val dialogBuilder = AlertDialog.Builder(fragment.requireContext(), 0).setTitle("Error")
                dialogBuilder.setMessage(errorMessage)
                // With a null listener, the OK button only dismisses the dialog.
                dialogBuilder.setPositiveButton(fragment.getString(R.string.label_OK), null)
                dialogBuilder.create().show()
            }
            is GoToReview -> {
                val navController = NavHostFragment.findNavController(fragment)
                val writeReviewData = WriteReviewData(rowState.orderCode, rowState.productId, rowState.rating, rowState.productTitle, rowState.productImage, rowState.purchaseDate)
                val bundle = Bundle()
                // The bundle type is chosen by reflection at runtime, so WriteReviewData is stored
                // as a Parcelable if it is one, otherwise as a Serializable. If it is neither, an
                // UnsupportedOperationException is thrown before any navigation happens.
                if (Parcelable::class.java.isAssignableFrom(WriteReviewData::class.java)) {
                    bundle.putParcelable("writeReviewData", writeReviewData as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(WriteReviewData::class.java)) {
                        throw UnsupportedOperationException(
                                WriteReviewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("writeReviewData", writeReviewData as Serializable)
                }
                // This navigates to the destination id directly rather than through an action from
                // the list.
                navController.navigate(R.id.fragment_write_review, bundle, null)
            }
        }

    }
}
