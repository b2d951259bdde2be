/*
 * Models each analytics event the app reports as a subtype of one sealed class. Each event carries
 * a fixed event name and an optional Bundle of parameters. Callers pick an object or construct a
 * data class, then read name and params; nothing here sends the event. Events without parameters
 * have null params. The rest override params, usually with bundleOf using ParamName entries or
 * literal strings as keys. Most overrides build their Bundle once, when the instance is created,
 * but SignUp and LogIn build a new one on every read.
 */
package com.norvotec.analytics.firebase

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorresponse.RestProductListResponse

/**
 * Several subtypes share one name, such as begin_checkout and share, so the name alone does not
 * always identify the event; the Method parameter separates them.
 */
sealed class FirebaseEvent(val name: String) {

    object ContinueAsGuest : FirebaseEvent("continue_as_guest")

    sealed class SignUp(val method: String) : FirebaseEvent("sign_up") {
        /**
         * A getter rather than an initializer, so each read builds a fresh Bundle. The method
         * value comes from the chosen object, for example Google gives "Google+".
         */
        override val params: Bundle?
            get() = bundleOf(
                ParamName.Method() to method,
            )

        object Email : SignUp("Email")
        object Google : SignUp("Google+")
        object PayPal : SignUp("PayPal")
    }

    sealed class LogIn(val method: String) : FirebaseEvent("login") {
        override val params: Bundle?
            get() = bundleOf(
                ParamName.Method() to method,
            )

        object Email : LogIn("Email")
        object Google : LogIn("Google+")
        object PayPal : LogIn("PayPal")
    }

    object LogOut : FirebaseEvent("log_out")

    object ResetPassword : FirebaseEvent("reset_password")

    object QffNumberUpdated : FirebaseEvent("qff_number_updated")

    /**
     * Shares the begin_checkout name with CartCheckout; only the Method value, express here and
     * cart there, tells the two apart.
     */
    object ExpressCheckout : FirebaseEvent("begin_checkout") {
        override val params: Bundle? = bundleOf(
            ParamName.Method() to "express",
        )
    }

    data class CartExpressShipping(val isOn: Boolean) : FirebaseEvent("express_shipping") {
        /**
         * bundleOf stores isOn as a Boolean under the Value key, so turning the option off is sent
         * as false rather than left out.
         */
        override val params: Bundle? = bundleOf(
            ParamName.Value() to isOn,
        )
    }

    data class CartPremiumShipping(val isOn: Boolean) : FirebaseEvent("premium_shipping") {
        override val params: Bundle? = bundleOf(
            ParamName.Value() to isOn,
        )
    }

    object CartCheckout : FirebaseEvent("begin_checkout") {
        override val params: Bundle? = bundleOf(
            ParamName.Method() to "cart",
        )
    }

    data class CheckoutStep(val stepIndex: Int) : FirebaseEvent("checkout_progress") {
        override val params: Bundle? = bundleOf(
            ParamName.Method() to stepIndex,
        )
    }

    data class IncrementCartQuantity(
        val itemName: String?,
        val quantity: Int,
    ) : FirebaseEvent("increment_cart_quantity") {
        /**
         * A null itemName is still put in the Bundle, as a null String under the Name key, so the
         * key is present either way.
         */
        override val params: Bundle? = bundleOf(
            ParamName.Name() to itemName,
            ParamName.Quantity() to quantity,
        )
    }

    data class DecrementCartQuantity(
        val itemName: String?,
        val quantity: Int,
    ) : FirebaseEvent("decrement_cart_quantity") {
        override val params: Bundle? = bundleOf(
            ParamName.Name() to itemName,
            ParamName.Quantity() to quantity,
        )
    }

    data class ViewCartItem(val itemName: String?) : FirebaseEvent("view_cart_item") {
        override val params: Bundle? = bundleOf(
            ParamName.Name() to itemName,
        )
    }


    data class WidgetDealClicked(val dealName: String?) : FirebaseEvent("widget_view_deal") {
        override val params: Bundle? = bundleOf(
            ParamName.Name() to dealName,
        )
    }

    data class RecommendedUpSellClicked(
        val id: Int,
        val itemName: String?,
        val brand: String?,
        val sku: String?,
        val slug: String?,
    ) : FirebaseEvent("recommended_up_sell_clicked") {
        override val params: Bundle? = bundleOf(
            ParamName.Id() to id,
            ParamName.Name() to itemName,
            ParamName.Brand() to brand,
            ParamName.Sku() to sku,
            ParamName.Slug() to slug,
        )
    }

    data class TrendingUpSellClicked(
        val id: Int,
        val itemName: String?,
        val brand: String?,
        val slug: String?,
    ) : FirebaseEvent("trending_up_sell_clicked") {
        override val params: Bundle? = bundleOf(
            ParamName.Id() to id,
            ParamName.Name() to itemName,
            ParamName.Brand() to brand,
            ParamName.Slug() to slug,
        )
    }

    data class SearchDepartmentClicked(val departmentName: String?) :
        FirebaseEvent("search_department_clicked") {
        override val params: Bundle? = bundleOf(
            ParamName.Name() to departmentName,
        )
    }


    /**
     * Shares the share name with ShareProduct; the Method value product_list here and product
     * there separates them.
     */
    data class ShareProductList(val listMetaTitle : String?) : FirebaseEvent("share") {
        override val params: Bundle? = bundleOf(
            ParamName.Name() to listMetaTitle,
            ParamName.Method() to "product_list",
        )
    }

    data class ViewProductPhoto(
        val sku: String?,
        val itemName: String?,
        val photoNumber: Int,
    ) : FirebaseEvent("view_product_photo") {
        override val params: Bundle? = bundleOf(
            ParamName.Sku() to sku,
            ParamName.Name() to itemName,
            ParamName.Index() to photoNumber,
        )
    }

    data class ViewProductPhotoFullscreen(
        val sku: String?,
        val itemName: String?,
        val photoNumber: Int,
    ) : FirebaseEvent("view_product_photo_fullscreen") {
        override val params: Bundle? = bundleOf(
            ParamName.Sku() to sku,
            ParamName.Name() to itemName,
            ParamName.Index() to photoNumber,
        )
    }

    data class SearchAutoComplete(val keyword: String?) :
        FirebaseEvent("search_auto_complete") {
        override val params: Bundle? = bundleOf(
            ParamName.Name() to keyword,
        )
    }

    data class SearchRecentClicked(val departmentName: String?) :
        FirebaseEvent("search_recent_clicked") {
        override val params: Bundle? = bundleOf(
            ParamName.Name() to departmentName,
        )
    }

    data class PromotionViewed(
        val promotionId: String?,
        val promotionName: String?,
        val extras: List<Pair<String, Any?>>,
    ) : FirebaseEvent("view_promotion") {
        /**
         * The extras are spread after the two fixed keys, so an extra named promotion_id or
         * promotion_name overwrites the fixed value. An extra whose value type bundleOf does not
         * support makes construction throw IllegalArgumentException.
         */
        override val params: Bundle? =
            bundleOf("promotion_id" to promotionId, "promotion_name" to promotionName, *extras.toTypedArray())
    }

    data class PromotionClicked(
        val promotionId: String?,
        val promotionName: String?,
        val extras: List<Pair<String, Any?>>,
    ) : FirebaseEvent("select_promotion") {
        /**
         * Built the same way as PromotionViewed, so the same overwrite order and type rules apply;
         * only the event name differs.
         */
        override val params: Bundle? =
            bundleOf("promotion_id" to promotionId, "promotion_name" to promotionName, *extras.toTypedArray())
    }


    data class AppOpen(
        val campaign: String?,
        val source: String?,
        val medium: String?,
        val term: String?,
        val content: String?,
    ) : FirebaseEvent("app_open") {
        /**
         * Uses explicit putString calls, so all five keys are present as Strings even when a value
         * is null.
         */
        override val params: Bundle? = Bundle().apply {
            putString(ParamName.Campaign(), campaign)
            putString(ParamName.Source(), source)
            putString(ParamName.Medium(), medium)
            putString(ParamName.Term(), term)
            putString(ParamName.Content(), content)
        }
    }
    
    data class JoinMelnolorFirst(
        val externalId: String?,
        val source: String?
    ) : FirebaseEvent("join_melnolor_first") {
        override val params: Bundle? = bundleOf(
            ParamName.ExternalId() to externalId,
            ParamName.Source() to source
        )
    }

    data class JoinMelnolorFirstSuccess(
        val externalId: String?,
        val sku: String?,
        val source: String?
    ) : FirebaseEvent("join_melnolor_first_success") {
        override val params: Bundle? = bundleOf(
            ParamName.ExternalId() to externalId,
            ParamName.Source() to source,
            ParamName.Sku() to sku
        )
    }

    object EncounterEmailTwoFactorAuth : FirebaseEvent("encounter_email_fa") {
        override val params: Bundle? = null  // No parameters
    }

    data class TwoFactorAuthValidationFailed(val times: Int) : FirebaseEvent("two_fa_validation_failed") {
        /**
         * times is stored as a String, for example 3 becomes "3". The Int values other events put
         * in their bundles are stored as Int.
         */
        override val params: Bundle? = bundleOf(
            ParamName.Times() to times.toString()
        )
    }

    object TwoFactorAuthValidationLocked : FirebaseEvent("two_fa_validation_failed_and_locked") {
        override val params: Bundle? = null  // No parameters
    }

    object TwoFactorAuthValidationPassed : FirebaseEvent("two_fa_validation_passed") {
        override val params: Bundle? = null  // No parameters
    }

    data class ShareProduct(
        val id: Int,
        val itemName: String?,
        val brand: String?,
        val sku: String?,
        val slug: String?
    ) : FirebaseEvent("share") {
        override val params: Bundle? = bundleOf(
            ParamName.Id() to id,
            ParamName.Name() to itemName,
            ParamName.Brand() to brand,
            ParamName.Sku() to sku,
            ParamName.Slug() to slug,
            ParamName.Method() to "product"
        )
    }

    data class ListProductClicked(
        val listType: String?,
        val listName: String?,
        val product: RefactorProduct,
        val position: Int
    ) : FirebaseEvent("select_item") {
        /**
         * items holds a one-element Parcelable array built from the clicked product and its
         * position. This is the same items layout that GetSearchProductsSuccess sends for a whole
         * page.
         */
        override val params: Bundle? = bundleOf(
            "item_list_id" to listType,
            "item_list_name" to listName,
            "items" to listOf(product.analyticsBundle(position)).toTypedArray<Parcelable>()
        )
    }

    data class GetSearchProductsSuccess(val payload: RestProductListResponse) :
        FirebaseEvent("view_item_list") {
        /**
         * Runs while the instance is being constructed. payload is a primary-constructor property,
         * so it is already set when searchParams reads it.
         */
        override val params: Bundle? = searchParams()
        private fun searchParams(): Bundle {
            // Item positions continue from the offset of the current page
            val indexOffset = payload.meta?.offset ?: 0
            // Example: with offset 20, the third product has index 2 and gets position 22. Without
            // meta or offset, the first product is position 0. An empty product list gives an
            // empty array.
            val items = payload.products
                .mapIndexed { index, product ->
                    product.analyticsBundle(index + indexOffset)
                }
                .toTypedArray<Parcelable>()

            // Only the first five filters are sent, one per key. With fewer filters, getOrNull
            // leaves the remaining keys null, and any filter after the fifth is dropped.
            val filters = payload.analyticsTopFilters()

            return bundleOf(
                "item_list_id" to payload.analyticsListType,
                "item_list_name" to payload.analyticsListName,
                "items" to items,
                "item_list_filter" to filters.getOrNull(0),
                "item_list_filter2" to filters.getOrNull(1),
                "item_list_filter3" to filters.getOrNull(2),
                "item_list_filter4" to filters.getOrNull(3),
                "item_list_filter5" to filters.getOrNull(4)
            )
        }
    }

    data class NotificationsItemClicked(
        val notificationType : String?,
        val notificationTitle : String?
    ):FirebaseEvent("notifications_item_clicked"){
        /**
         * Declared as a non-null Bundle, which narrows the base Bundle? type, so code that holds
         * this subtype needs no null check.
         */
        override val params: Bundle = bundleOf(
            ParamName.Type() to notificationType,
            ParamName.Name() to notificationTitle
        )
    }

    /**
     * Default for subtypes that do not override it. An override with an initializer is set in the
     * subtype constructor, which runs after this base constructor. For that reason the base class
     * must not read params while it is being constructed.
     */
    open val params: Bundle? = null
}
