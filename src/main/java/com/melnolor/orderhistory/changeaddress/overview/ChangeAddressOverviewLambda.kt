/*
 * Bundles several unrelated callbacks into one function object and picks the branch by the arity
 * field. The branches handle change-address navigation events, closing the buy box, toggling a
 * reviews button, applying a chosen variant, opening a link, and building a Library from JSON.
 * Each branch casts target and the argument to the types it expects, so a mismatched pair fails
 * with a ClassCastException. Every branch but the last returns Unit, and the last returns the
 * built Library.
 */
package com.melnolor.orderhistory.changeaddress.overview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.view.isVisible
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment

import com.melnolor.R
import com.melnolor.WebViewActivity
import com.melnolor.MainActivity
import com.melnolor.common.errors.Errors
import com.melnolor.deeplink.DeepLinkParser
import com.melnolor.deeplink.links.ExternalSiteUrlAction
import com.melnolor.nav.ProductDetailsParams
import com.melnolor.orderhistory.change_address.overview.OrderHistoryChangeAddressEvent
import com.melnolor.orderhistory.change_address.overview.OrderHistoryChangeAddressFragment
import com.melnolor.products.productdetail.ProductDetailFragment
import com.melnolor.products.productdetail.buybox.BuyBoxFragment
import com.melnolor.products.productdetail.reviews.ProductDetailReviewsView
import com.melnolor.products.productdetail.variants.VariantSideEffect
import com.melnolor.products.productdetail.variants.VariantSwitcherDialog
import com.norvotec.refactormodel.RefactorVariantItem
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

import com.mikepenz.aboutlibraries.entity.Developer
import com.mikepenz.aboutlibraries.entity.Funding
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.entity.Organization
import com.mikepenz.aboutlibraries.entity.Scm

import reporting.ErrorReporter

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet

import org.json.JSONObject

/** Several callbacks in one class; [arity] selects which one runs on [target]. */
class ChangeAddressOverviewLambda(
  val target: Any,
  val arity: Int
) : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? {
    // Any arity outside 0 to 4, including negatives, falls to the JSON branch.
    return when (this.arity) {
      0 -> {
        val step = p1 as OrderHistoryChangeAddressEvent
        val fragment = target as OrderHistoryChangeAddressFragment
        when (step) {
          is OrderHistoryChangeAddressEvent.GoToConfirmScreen -> {
            // The order and both addresses go along under these keys, so the reconfirm screen
            // receives exactly what GoToConfirmScreen carried.
            val navController = NavHostFragment.findNavController(fragment)
            val args = Bundle()
            args.putParcelable("_EXTRA_ORDER", step.order)
            args.putParcelable("_EXTRA_NEW_ADDRESS", step.newAddress)
            args.putParcelable("_EXTRA_OLD_ADDRESS", step.oldAddress)
            navController.navigate(
              R.id.action_fragmentChangeAddressOverview_to_fragmentChangeAddressReconfirm,
              args,
              null
            )
          }

          is OrderHistoryChangeAddressEvent.GoToAddAddress -> {
            // Unlike the confirm route, no new address is passed here, only the order and the
            // address it currently ships to.
            val navController = NavHostFragment.findNavController(fragment)
            val args = Bundle()
            args.putParcelable("_EXTRA_ORDER", step.order)
            args.putParcelable("_EXTRA_OLD_ADDRESS", step.oldAddress)
            navController.navigate(
              R.id.action_fragmentChangeAddressOverview_to_fragmentAddAddress,
              args,
              null
            )
          }

          is OrderHistoryChangeAddressEvent.GoBack -> {
            val navController = NavHostFragment.findNavController(fragment)
            // A NavHostController is popped through the instrumentation wrapper, which takes the
            // controller as an argument. Any other controller pops directly, and in both cases the
            // result of popping is ignored.
            if (navController !is NavHostController) {
              navController.popBackStack()
            } else {
              NavigationController.popBackStack(navController)
            }
          }
        }
        Unit
      }

      // p1 is ignored here. requireActivity throws IllegalStateException if the fragment is not
      // attached, and the cast assumes the host is MainActivity.
      1 -> {
        // The side effect's value is never read. The navigation manager is the host activity's.
        val self = target as BuyBoxFragment
        (self.requireActivity() as MainActivity).navigationManager.navigateBack()
        (self.requireActivity() as MainActivity).navigationManager.showCheckoutDialog(false)
        Unit
      }

      2 -> {
        // p1 must be a non-null Boolean. True shows the show-all button, and false sets it to GONE
        // through isVisible.
        val visible = p1 as Boolean
        val self = target as ProductDetailReviewsView
        val showAllButton = self.binding.showAll
        showAllButton.isVisible = visible
        Unit
      }

      3 -> {
        val selectedItem = p1 as RefactorVariantItem
        val self = target as VariantSwitcherDialog
        val parentFragment = self.parentFragment
        // The parent fragment is checked before the activity for VariantSideEffect. If neither
        // implements it, nothing is emitted, but the dialog is still dismissed below.
        val effect = if (parentFragment is VariantSideEffect) {
          parentFragment
        } else {
          val activity = self.activity
          if (activity is VariantSideEffect) activity else null
        }
        if (effect != null) {
          val productViewModel = (effect as ProductDetailFragment).productViewModel
          val variantId = selectedItem.id
          // Items with a null id emit nothing. Otherwise the id is sent as a string, so id 42
          // becomes "42", and the result of tryEmit is not checked.
          if (variantId != null) {
            productViewModel.productState.tryEmit(ProductDetailsParams(variantId.toString()))
          }
        }
        // The dialog is dismissed in every case, whether or not a variant was emitted.
        self.dismiss()
        Unit
      }

      4 -> {
        val link = p1 as String
        val context = target as Context

        // Links the parser reports as available open in the in-app web view, with the URL and a
        // null title as extras. External-site actions go to the system ACTION_VIEW handler, and
        // anything else is logged and shown as an error.
        val action = DeepLinkParser.parseDeepLink(link)
        if (action.delegate.isAvailable) {
          val intent = Intent(context, WebViewActivity::class.java)
          intent.putExtra("link url", link)
          intent.putExtra("link title", null as String?)
          context.startActivity(intent)
        } else if (action is ExternalSiteUrlAction) {
          val intent = Intent(Intent.ACTION_VIEW)
          intent.data = Uri.parse(link)
          context.startActivity(intent)
        } else {
          ErrorReporter.getInstance().logError(IllegalStateException("Unexpected link type when outside of MainActivity: $link"))
          Errors.showError("Can't open link $link")
        }
        Unit
      }

      else -> {
        // Builds one Library from a library JSON entry. Target maps license keys to License
        // objects.
        val json = p1 as JSONObject
        // This is an unchecked cast, and license objects are looked up by the string keys listed
        // in the entry.
        val mappedLicenses = target as Map<*, *>

        // Licenses are referenced by key; keys without a known license are skipped
        val licenses = (json.optJSONArray("licenses")?.let { jsonArray ->
          (0 until jsonArray.length()).map { index ->
            mappedLicenses[jsonArray.getString(index)] as License?
          }
        } ?: emptyList())
          .filterNotNull()
          .toHashSet()

        // optString turns a missing name or organisationUrl into an empty string rather than null.
        // A missing developers array gives an empty list.
        val developers = json.optJSONArray("developers")?.let { jsonArray ->
          (0 until jsonArray.length()).map { index ->
            jsonArray.getJSONObject(index).let { jsonObject ->
              Developer(
                name = jsonObject.optString("name"),
                organisationUrl = jsonObject.optString("organisationUrl")
              )
            }
          }
        } ?: emptyList()

        // The organization's name is read with getString, so an organization object without a name
        // throws JSONException, while its url is optional.
        val organization = json.optJSONObject("organization")?.let { organization ->
          Organization(
            name = organization.getString("name"),
            url = organization.optString("url")
          )
        }

        val scm = json.optJSONObject("scm")?.let { scm ->
          Scm(
            connection = scm.optString("connection"),
            developerConnection = scm.optString("developerConnection"),
            url = scm.optString("url")
          )
        }

        // Each funding entry must have both platform and url, or getString throws. Equal entries
        // collapse in the resulting set.
        val funding = json.optJSONArray("funding")?.let { jsonArray ->
          (0 until jsonArray.length()).map { index ->
            jsonArray.getJSONObject(index).let { Funding(it.getString("platform"), it.getString("url")) }
          }
        }.orEmpty().toSet()

        // uniqueId is the only required top-level key, and a missing one throws JSONException.
        // name falls back to uniqueId, so {"uniqueId":"a.b"} gives a library named a.b with empty
        // version, description and website.
        val uniqueId = json.getString("uniqueId")
        val artifactVersion = json.optString("artifactVersion")
        val name = json.optString("name", uniqueId)
        val description = json.optString("description")
        val website = json.optString("website")
        // The lists and sets are converted to kotlinx immutable collections before they go into
        // Library.
        val developerList = developers.toImmutableList()
        val licenseSet = licenses.toImmutableSet()
        val fundingSet = funding.toImmutableSet()

        // The arguments are positional, so their order must follow Library's parameter list. tag
        // comes last and is also read with optString.
        Library(
          uniqueId,
          artifactVersion,
          name,
          description,
          website,
          developerList,
          organization,
          scm,
          licenseSet,
          fundingSet,
          json.optString("tag")
        )
      }
    }
  }
}
