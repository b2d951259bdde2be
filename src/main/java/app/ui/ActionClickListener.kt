/*
 * Dispatches a click by the integer kind, casting the untyped target and payload to the types that
 * kind expects. A creator must pair each kind with matching objects, or the click throws
 * ClassCastException. BreadcrumbAdapter uses kind 0.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.melnolor.MainActivity
import com.melnolor.NavigationManagerImpl
import com.melnolor.manager.NotificationData
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.melnolor.orderhistory.cancel.reason.CancelReasonViewHolder
import com.melnolor.orderhistory.cancel.reason.GoToConfirmScreenAction
import com.melnolor.orderhistory.invoice.InvoiceItemViewHolder
import com.melnolor.products.productdetail.ProductDetailFinanceOptionsView
import com.melnolor.products.productdetail.ProductDetailOverviewView
import com.norvotec.api.CompatUtils
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBreadcrumb
import com.norvotec.refactormodel.RestFinanceOption

/**
 * Central location where a click listener can be registered.
 */
class ActionClickListener(
  val kind: Int,
  val target: Any?,
  val payload: Any?) : View.OnClickListener {

  override fun onClick(view: View?) {
    when (kind) {
      1 -> {
        // Kind 1 calls the target function with the notification taken from the NotificationData
        // payload.
        val target = target as (Any?) -> Unit
        val payload = payload as NotificationData
        target(payload.notification)
      }
      2 -> {
        val target = target as CancelReasonViewHolder
        val payload = payload as OrderCancellationReason
        // The confirm action combines the view model's current order and method with the reason
        // that was clicked.
        target.viewModel.handleAction(
          GoToConfirmScreenAction(
            target.viewModel.order,
            target.viewModel.method,
            payload))
      }
      3 -> {
        val target = target as InvoiceItemViewHolder
        val payload = payload as RefactorOrderHistoryItem
        target.itemClickedCallback(payload)
      }
      4 -> {
        val target = target as ProductDetailFinanceOptionsView
        val payload = payload as RestFinanceOption
        // Navigation happens only when the option has a flat-page URL and the view sits in a
        // MainActivity; otherwise the click does nothing.
        payload.flatPageUrl
          ?.let { url ->
            (target.context as? MainActivity)
              ?.bottomNavController
              ?.navigateToWebUrl(CompatUtils.resolveUrl(CompatUtils.getApiClientInstance(), url))
          }
      }
      5 -> {
        // The non-null assertion throws if the product yields no size-chart page.
        val target = target as ProductDetailOverviewView
        val payload = payload as RefactorProduct
        (target.navigationManager as NavigationManagerImpl).navigateToHtmlPage(payload.joinSizeCharts()!!)
      }
      0 -> {
        // Kind 0 deep-links to the breadcrumb's URL through the holder's navigation manager.
        target as BreadcrumbViewHolder
        payload as RestBreadcrumb
        (target.navigationManager as NavigationManagerImpl).handleDeepLink(payload.url)
      }
      else -> {
        target as TextView
        payload as View.OnClickListener
        val startSelection = target.selectionStart
        val endSelection = target.selectionEnd
        // Any unlisted kind forwards the click only when the text has no selection; a selection
        // such as 2 to 5 suppresses it.
        if (startSelection == -1 && endSelection == -1) {
          payload.onClick(view)
        }
      }
    }
  }
}
