/*
 * One flow collector whose behaviour is chosen by the integer a, with the target b cast to a
 * different type in each branch. The small branches store, forward or resend each emitted value,
 * or conditionally call c(true) on a store. Branches 4 and 5 translate analytics events for
 * Firebase and FullStory. Any other a turns a loading state of filter items into a new filter
 * screen state. In the Firebase branch the receiver's lastProductClick is shared state: a
 * ProductClickEvent must come before the ProductViewEvent of the same product for list attribution
 * to be added, and each click also rewrites the klc cookie. A mismatched a and b, or a value of an
 * unexpected type, fails with ClassCastException.
 */
package androidx.compose.runtime

import android.net.Uri
import androidx.compose.ui.platform.u0_2
import androidx.datastore.core.n_2
import com.fullstory.FS
import com.google.android.gms.measurement.internal.x_2
import com.melnolor.analytics.IsWholeAppWebview
import com.melnolor.analytics.event.AnalyticsEvent
import com.melnolor.analytics.event.CustomEvent
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.analytics.event.PageViewEvent
import com.melnolor.analytics.event.ProductClickEvent
import com.melnolor.analytics.event.ProductViewEvent
import com.melnolor.analytics.event.UserInformationUpdatedEvent
import com.melnolor.analytics.event.UserSessionUpdatedEvent
import com.melnolor.analytics.event.WebViewTestStateEvent
import com.melnolor.analytics.firebase.FirebaseAnalyticsEventReceiver
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.FirebaseValue
import com.melnolor.fullstory.FullStoryTracker
import com.melnolor.list.filter.CheckboxesState
import com.melnolor.list.filter.FilterMarker
import com.melnolor.list.filter.FilterViewModel
import com.melnolor.list.filter.OverviewItemGroup
import com.melnolor.list.filter.OverviewState
import com.melnolor.list.filter.SingleChoicesState
import com.melnolor.loading.LoadingState
import com.norvotec.refactorresponse.Filter
import filters.FilterItem
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import logging.DebugLogHolder
import okhttp3.Cookie
import java.util.Locale

// [a] selects which collector behaviour applies to the target [b].
class S0_2(@JvmField val b: Any?, @JvmField val a: Int) : FlowCollector<Any?> {
    /**
     * Every branch casts b, and usually value, on each call, so the a chosen at construction must
     * match the type of b.
     */
    override suspend fun emit(value: Any?) {
        when (a) {
            0 -> {
                (b as o0_2).value = value
            }
            // The value must be a Number; it is converted to Float before being passed on, so a
            // Double such as 0.1 loses precision.
            1 -> {
                (b as u0_2).a.i((value as Number).toFloat())
            }
            // send suspends this collector until the producer's channel accepts the value, so a
            // full channel applies back-pressure to the upstream flow.
            2 -> {
                (b as ProducerScope<Any?>).send(value)
            }
            3 -> {
                val store = b as n_2
                // The emitted value is ignored here; c(true) runs only when the result of g.D() is
                // not an s instance.
                if (store.g.D() !is androidx.datastore.core.s) {
                    store.c(true)
                }
            }
            4 -> {
                // value must be an AnalyticsEvent, and each subtype is routed to a different
                // Firebase call.
                val e = value as AnalyticsEvent
                val receiver = b as FirebaseAnalyticsEventReceiver
                if (e is PageViewEvent) {
                    val params = x_2.c(e.properties)
                    receiver.addDefaultParams(params)
                    // Page views are logged under the fixed event name screen_view, with the page
                    // name carried as screen_name.
                    params.putString("screen_name", e.name)
                    receiver.logEvent(params, "screen_view")
                } else if (e is GenericEvent) {
                    // Event names are normalised for Firebase, so "Add To Cart" becomes
                    // "add_to_cart"; Locale.ROOT keeps the lowercasing independent of the device
                    // language.
                    val eventName = e.name.replace(" ", "_", false).lowercase(Locale.ROOT)
                    val params2 = x_2.c(e.properties)
                    receiver.addDefaultParams(params2)
                    receiver.logEvent(params2, eventName)
                } else if (e is UserSessionUpdatedEvent) {
                    val firebaseAnalytics = receiver.firebaseAnalytics
                    val customer = e.customer
                    // A null customer counts as not a club member and passes null for both the
                    // user id and the company name.
                    val isClubMember = customer != null && customer.isClubMember
                    firebaseAnalytics.setUserId(customer?.externalId)
                    firebaseAnalytics.setUserProperty("melnolor_first_member", isClubMember.toString())
                    firebaseAnalytics.setUserProperty("company_name", customer?.company?.name)
                } else if (e is UserInformationUpdatedEvent) {
                    // Only the exact string "true" sets the flag; the key is still forwarded as a
                    // user property below, like every other key.
                    if (e.key == IsWholeAppWebview) {
                        receiver.wholeAppWebview = e.value == "true"
                    }

                    receiver.firebaseAnalytics.setUserProperty(e.key.name, e.value.toString())
                } else if (e is FirebaseEvent) {
                    // Global properties are copied up front and merged into the event's own params
                    // only after value and currency have been added.
                    val analyticsProperties = x_2.c(receiver.analyticsProperties.values)
                    val params3 = e.params
                    if (e is ProductClickEvent) {
                        // Remembered so that a later ProductViewEvent for the same product can
                        // carry this click's list id and name.
                        receiver.lastProductClick = e
                        val listId = e.listId ?: ""
                        val listName = e.listName ?: ""
                        val id = e.product.id
                        val settings = receiver.analyticsSettings
                        val productId = id?.toString()
                        // Clicks on a product without an id skip the cookie update.
                        if (productId != null) {
                            val apiClient = settings.apiClient
                            // The klc cookie holds recent clicks as entries separated by the
                            // character U+001C, each shaped productId:listName,listId.
                            val cookieString = Uri.decode(apiClient.findCookie("klc")?.value)
                            val idsList = cookieString?.split("\u001c") ?: emptyList()
                            val klcMap = LinkedHashMap<String, String>()

                            for (item in idsList) {
                                // An entry without a colon maps to an empty value; a repeated key
                                // keeps its first position but takes the last value.
                                val itemSplit = item.split(":")
                                val k = itemSplit.getOrNull(0) ?: ""
                                val v = itemSplit.getOrNull(1) ?: ""
                                klcMap[k] = v
                            }

                            // Removing before re-inserting moves the clicked product to the end,
                            // making it the newest: entries 7, 9 plus a click on 7 become 9, 7.
                            klcMap.remove(productId)
                            klcMap[productId] = "$listName,$listId"
                            val entries = klcMap.entries.map { it.key + ":" + it.value }
                            // Only the 20 most recent entries are kept in the cookie.
                            val klcValue = Uri.encode(
                                entries.subList(Math.max(klcMap.size - 20, 0), klcMap.size).joinToString("\u001c")
                            )
                            // Expiry is 86,400,000 ms, that is 24 hours after the click.
                            val expiresAt = System.currentTimeMillis() + 86400000L
                            // The rebuilt cookie is bound to the API client's domain only, is
                            // valid for every path, is marked secure, and is then stored back
                            // through the client.
                            val klcCookie = Cookie.Builder()
                                .name("klc")
                                .value(klcValue)
                                .hostOnlyDomain(apiClient.domain)
                                .path("/")
                                .expiresAt(expiresAt)
                                .secure()
                                .build()
                            apiClient.addCookie(klcCookie)
                        }
                    } else if (e is ProductViewEvent) {
                        val clickEvent = receiver.lastProductClick
                        if (clickEvent != null) {
                            // List fields are added only when the view is for the same product as
                            // the last click; otherwise the view is logged without them.
                            if (clickEvent.product.id == e.product.id) {
                                params3.putString("item_list_id", clickEvent.listId)
                                params3.putString("item_list_name", clickEvent.listName)
                            }
                        }
                    }

                    // Events carrying a value also get the currency of the store in the current
                    // environment state.
                    if (e is FirebaseValue) {
                        params3.putDouble("value", e.value)
                        params3.putString("currency", receiver.environmentStore.environmentState.value.store.currency)
                    }

                    if (!analyticsProperties.isEmpty()) {
                        params3.putAll(analyticsProperties)
                    }

                    // Unlike page, generic and custom events, FirebaseEvent params do not go
                    // through addDefaultParams.
                    receiver.logEvent(params3, e.name)
                } else if (e is WebViewTestStateEvent) {
                    // This only updates the receiver's state; nothing is logged.
                    receiver.webViewTestState = e.webViewTestState
                } else if (e is CustomEvent) {
                    val eventName2 = e.eventName
                    val params4 = x_2.c(e.eventParams)
                    receiver.addDefaultParams(params4)
                    receiver.logEvent(params4, eventName2)
                } else {
                    // Any other AnalyticsEvent subtype fails here.
                    throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                val e2 = value as AnalyticsEvent
                // The same event types are mirrored to FullStory, with properties converted by
                // toFsProperties and first written to the debug log.
                val tracker = b as FullStoryTracker
                if (e2 is PageViewEvent) {
                    val pageId = e2.name
                    val properties = tracker.toFsProperties(e2.properties)
                    DebugLogHolder.logger.log(arrayOf(pageId, properties))
                    // Page views start a FullStory page; generic and custom events become
                    // FullStory events under their unchanged names.
                    FS.page(pageId, properties).start()
                } else if (e2 is GenericEvent) {
                    val eventName3 = e2.name
                    val properties2 = tracker.toFsProperties(e2.properties)
                    DebugLogHolder.logger.log(arrayOf(eventName3, properties2))
                    FS.event(eventName3, properties2)
                } else if (e2 is CustomEvent) {
                    val eventName4 = e2.eventName
                    val properties3 = tracker.toFsProperties(e2.eventParams)
                    DebugLogHolder.logger.log(arrayOf(eventName4, properties3))
                    FS.event(eventName4, properties3)
                } else if (e2 !is UserSessionUpdatedEvent && e2 !is UserInformationUpdatedEvent) {
                    throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // This branch is reached for any a other than 0 to 5. The loading state's data
                // must be a list of filter items, and null data leaves the filter state unchanged.
                val filtersResponse = (value as LoadingState<*>).data as List<FilterItem>?
                if (filtersResponse != null) {
                    val viewModel = b as FilterViewModel
                    // Checkbox filters whose id is listed in sortFilterFields become sort fields;
                    // the rest split into common fields by id and generic fields for everything
                    // else.
                    val (sortFields, otherFields) = filtersResponse.partition {
                        it is Filter.Checkboxes && it.id in FilterViewModel.sortFilterFields
                    }
                    val (commonFields, genericFields) = otherFields.partition {
                        it.id in FilterViewModel.commonFilterFields
                    }
                    // Sort items from several sort filters are merged, keeping only the first item
                    // for each value.
                    val sortItems = (sortFields as List<Filter.Checkboxes>).asSequence()
                        .flatMap { viewModel.createSortItems(it) }
                        .distinctBy { it.value }
                        .toList()
                    val commonItems = viewModel.filterItems("common", commonFields)
                    val genericItems = viewModel.filterItems("generic", genericFields)
                    // Empty groups are dropped, so the overview holds zero to three groups in the
                    // order sort, common, generic.
                    val overview = OverviewState(
                        listOfNotNull(
                            if (sortItems.isEmpty()) null else OverviewItemGroup(sortItems),
                            if (commonItems.isEmpty()) null else OverviewItemGroup(commonItems),
                            if (genericItems.isEmpty()) null else OverviewItemGroup(genericItems)
                        )
                    )
                    var newState: FilterMarker = overview
                    val filterState = viewModel.filterState
                    val prevValue = filterState.value as FilterMarker
                    // When a detail screen is open, it is rebuilt on top of the fresh overview so
                    // that it shows the new response.
                    if (prevValue !is OverviewState) {
                        // Rebuild the detail state of the filter that is currently open.
                        val selectedId = if (prevValue is CheckboxesState) {
                            prevValue.filterId
                        } else if (prevValue is SingleChoicesState) {
                            prevValue.filterId
                        } else {
                            // Any other non-overview marker fails here.
                            throw NoWhenBranchMatchedException()
                        }
                        // If the open filter is missing from the new response, newState stays the
                        // overview and the screen falls back to it.
                        val selected = filtersResponse.firstOrNull { it.id == selectedId }
                        if (selected is Filter.Checkboxes) {
                            // A page view is tracked each time a checkbox or links detail is
                            // rebuilt; range details are rebuilt without one.
                            viewModel.eventTracker.track(PageViewEvent("filter_multiple_options", emptyMap()))
                            newState = viewModel.buildCheckboxesState(overview, selected)
                        } else if (selected is Filter.Range) {
                            newState = viewModel.buildRangeState(overview, selected)
                        } else if (selected is Filter.Links) {
                            viewModel.eventTracker.track(PageViewEvent("filter_single_option", emptyMap()))
                            newState = viewModel.buildLinksState(overview, selected)
                        } else if (selected != null) {
                            throw NoWhenBranchMatchedException()
                        }
                        filterState.value = newState
                    } else {
                        filterState.value = newState
                    }
                }
            }
        }
    }
}
