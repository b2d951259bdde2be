/*
 * A one-argument callback whose behavior is picked by kind, with first, second and third holding
 * captured values that each branch casts to its own types. Kinds 0 and 4 and the fallback branch
 * fill the lazy-list scope in p1 with headers and items. Kinds 1, 2, 3, 5 and 6 handle a text
 * click, a focus change, a SafetyNet result, HTML text and a swipe. Kinds 7, 8 and 10 edit the
 * QueryParamsBuilder in p1 and log each change. Kind 9 builds a filter item.
 */
package app.navigation

import android.content.Context
import android.widget.TextView
import androidx.compose.foundation.layout.t
import androidx.compose.foundation.lazy.r_2
import androidx.compose.foundation.lazy.s
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.AnnotatedString
import api.adapter.ValueHolder
import app.adapter.CallbackDispatcher
import app.events.SafetyNetEvent
import app.safetynet.SafetyNetResult
import app.tracking.TrackingUtils
import com.alexstyl.swipeablecard.Direction
import com.melnolor.ComposeViewOwner
import com.melnolor.account.acknowledge.AccountActionFunction
import com.melnolor.auth.signin.SignInFragment
import com.melnolor.auth.signin.SignInViewModel
import com.melnolor.cart.care.CareOptionItemContent
import com.melnolor.compose.composables.ComposableWidgets
import com.melnolor.list.filter.FilterViewModel
import com.melnolor.list.filter.SingleChoiceItem
import com.melnolor.products.productdetail.product.HorizontalVariantRowState
import com.melnolor.products.productdetail.variants.HorizontalVariantContentType
import com.melnolor.products.productdetail.variants.HorizontalVariantItem
import com.melnolor.products.productdetail.variants.HorizontalVariantKey
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorresponse.Filter
import query.QueryParamsBuilder

class LambdaDispatcher(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as s
            val state = first as NavigationListState
            val boxScope = second as androidx.compose.foundation.layout.s
            val onItemClick = third as (Any?) -> Any?
            r_2.a(scope, null, null, a_2(386919139, ItemContentLambda(state, 0), true), 3)
            val layoutOrdinal = state.layout.ordinal
            val items = state.items
            when (layoutOrdinal) {
                // Ordinal 0 lays the items out as a grid, with one lazy item per row drawn by
                // ChunkedItemsLambda.
                0 -> {
                    // As many 160dp columns as fit the available width, at least one.
                    var columns = Math.floor(((boxScope as t).b() / 160).toDouble()).toFloat().toInt()
                    // A width under 160 floors to zero columns, and without this floor of one the
                    // division below would not be finite.
                    if (columns < 1) {
                        columns = 1
                    }
                    // Rows round up. For example, 7 items over 3 columns give ceil(2.33) = 3 rows,
                    // and the last row holds a single item.
                    val rows = Math.ceil((items.size.toFloat() / columns).toDouble()).toFloat().toInt()
                    val rowContent = ChunkedItemsLambda(columns, state, onItemClick)
                    r_2.b(scope, rows, null, null, a_2(-701196414, rowContent, true), 6)
                }
                // Ordinal 1 is a plain list with one lazy item per entry, drawn by ItemsLambda.
                1 -> {
                    val size = items.size
                    val itemContent = ItemsLambda(state, onItemClick)
                    r_2.b(scope, size, null, null, a_2(1178976441, itemContent, true), 6)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        1 -> {
            // Handles a click at character offset p1. onSendAgain runs only if the J0 result of
            // the SEND_AGAIN lookup at that offset is non-null and second, a Long?, is null, and
            // any other click is ignored.
            val offset = p1 as Int
            val sendAgainText = first as AnnotatedString
            val onSendAgain = third as () -> Any?
            if (kotlin.collections.i_2.J0(sendAgainText.a(offset, offset, "SEND_AGAIN")) != null
                && (second as Long?) == null
            ) {
                onSendAgain.invoke()
            }
            Unit
        }
        2 -> {
            val focusState = p1 as FocusState
            val onFocused = first as () -> Any?
            val onUnfocused = second as () -> Any?
            val hasBeenFocused = third as MutableState<Boolean>
            // hasBeenFocused is set on focus and never cleared here. So onUnfocused fires only
            // once the field has been focused, and after that it fires on every unfocused event.
            if (focusState.isFocused) {
                hasBeenFocused.value = true
                onFocused.invoke()
            }
            if (hasBeenFocused.value && !focusState.isFocused) {
                onUnfocused.invoke()
            }
            Unit
        }
        3 -> {
            val event = p1 as SafetyNetEvent
            val fragment = first as SignInFragment
            val password = second as String
            val token = (event.result as SafetyNetResult).response?.a
            // Sign-in runs only when response?.a is neither null nor empty, and otherwise this
            // kind does nothing.
            if (!token.isNullOrEmpty()) {
                val viewModel = fragment.viewModelLazy.value as SignInViewModel
                val latestResponse = (event.result as SafetyNetResult).response
                viewModel.signIn(password, latestResponse?.a, third as String?)
            }
            Unit
        }
        4 -> {
            val scope = p1 as s
            val options = first as List<*>
            val covers = second as List<*>
            val onOptionSelected = third as (Any?) -> Any?
            r_2.a(scope, null, null, a_2(1881600009, ItemContentLambda(covers, 2), true), 3)
            val size = options.size
            // third must be a CallbackDispatcher and not just any function, or this cast throws.
            val optionContent = CareOptionItemContent(options, onOptionSelected as CallbackDispatcher)
            r_2.b(scope, size, null, null, a_2(-1184369568, optionContent, true), 6)
            Unit
        }
        5 -> {
            val view = p1 as TextView
            val html = first as String
            val context = third as Context
            // Each call replaces the view's whole text with the spannable built from html, with
            // second serving as the ComposeViewOwner.
            view.text = ComposableWidgets.buildHtmlSpannable(second as ComposeViewOwner, context, html)
            Unit
        }
        6 -> {
            val swipeableState = first as com.alexstyl.swipeablecard.f_2
            val product = second as RefactorProduct
            // A wishlist add happens only for a Right direction and a product with a non-null id,
            // and it passes the id as a string. Any other direction, or a null one, does nothing.
            val addProductToWishlist = third as (Any?) -> Any?
            when (swipeableState.d.value as Direction?) {
                Direction.Right -> {
                    val productId = product.productId
                    if (productId != null) {
                        addProductToWishlist.invoke(productId.toString())
                    }
                }
                else -> {}
            }
            Unit
        }
        7 -> {
            val builder = p1 as QueryParamsBuilder
            val viewModel = second as FilterViewModel
            val filter = third as Filter.Links
            val tracker = viewModel.eventTracker
            val value = first as String?
            val analytics = viewModel.listAnalytics
            val name = filter.name
            val parameter = filter.parameter
            // A null value clears the filter. Each value still selected is first logged as a
            // remove (two values give two events), and only then does remove() drop them, so the
            // logging must come first.
            if (value == null) {
                analytics.trackFilterSelected(parameter, name)
                val selected = builder.getValues(parameter.value)
                if (selected != null) {
                    for (selectedValue in selected as Set<String>) {
                        TrackingUtils.logFilterEvent(tracker, "remove", "app_filter_screen", parameter.value, selectedValue)
                    }
                }
                builder.remove(parameter.value)
            } else {
                // A non-null value is reported to analytics, logged as an add and added to the
                // parameter's values.
                analytics.trackFilterChanged(parameter, name, value)
                TrackingUtils.logFilterEvent(tracker, "add", "app_filter_screen", parameter.value, value)
                builder.add(parameter.value, value)
            }
            Unit
        }
        8 -> {
            // Edits the builder the same way as kind 7, but with a bare ValueHolder parameter and
            // no listAnalytics calls.
            val builder = p1 as QueryParamsBuilder
            val viewModel = second as FilterViewModel
            val parameter = third as ValueHolder
            val tracker = viewModel.eventTracker
            val value = first as String?
            if (value != null) {
                TrackingUtils.logFilterEvent(tracker, "add", "app_filter_screen", parameter.value, value)
                builder.add(parameter.value, value)
            } else {
                val selected = builder.getValues(parameter.value)
                if (selected != null) {
                    for (selectedValue in selected as Set<String>) {
                        TrackingUtils.logFilterEvent(tracker, "remove", "app_filter_screen", parameter.value, selectedValue)
                    }
                }
                builder.remove(parameter.value)
            }
            Unit
        }
        9 -> {
            val item = p1 as Filter.Links.Item
            val viewModel = second as FilterViewModel
            val filter = third as Filter.Links
            val value = item.value
            val title = item.title
            // The id joins value and title with a hyphen, so value x and title Y give x-Y. A null
            // title shows as null in the id but as an empty label.
            val id = "$value-$title"
            val selectedItem = first as Filter.Links.Item?
            val isSelected = value == selectedItem?.value
            val onClick = AccountActionFunction(viewModel, 8, filter, item)
            // Unlike the other kinds, this returns the built SingleChoiceItem rather than Unit.
            SingleChoiceItem(id, title ?: "", item.value, isSelected, onClick)
        }
        10 -> {
            // Follows kind 7 step for step, but for a Range filter.
            val builder = p1 as QueryParamsBuilder
            val viewModel = second as FilterViewModel
            val filter = third as Filter.Range
            val tracker = viewModel.eventTracker
            val value = first as String?
            val analytics = viewModel.listAnalytics
            val name = filter.name
            val parameter = filter.parameter
            if (value == null) {
                analytics.trackFilterSelected(parameter, name)
                val selected = builder.getValues(parameter.value)
                if (selected != null) {
                    for (selectedValue in selected as Set<String>) {
                        TrackingUtils.logFilterEvent(tracker, "remove", "app_filter_screen", parameter.value, selectedValue)
                    }
                }
                builder.remove(parameter.value)
            } else {
                analytics.trackFilterChanged(parameter, name, value)
                TrackingUtils.logFilterEvent(tracker, "add", "app_filter_screen", parameter.value, value)
                builder.add(parameter.value, value)
            }
            Unit
        }
        else -> {
            // Any kind outside 0 to 10, negative ones included, builds the horizontal variant row,
            // with one lazy item per variant and content types from HorizontalVariantContentType.
            val scope = p1 as s
            val uiState = first as HorizontalVariantRowState
            val onVariantClick = third as (Any?) -> Any?
            val defaultContentType = HorizontalVariantKey.INSTANCE
            val variants = uiState.variantStates
            val size = variants.size
            val contentType = HorizontalVariantContentType(defaultContentType, variants)
            val itemContent = HorizontalVariantItem(variants, second as S.e, onVariantClick)
            val content = a_2(-632812321, itemContent, true)
            (scope as androidx.compose.foundation.lazy.i_2).p(size, null, contentType, content)
            Unit
        }
    }
}
