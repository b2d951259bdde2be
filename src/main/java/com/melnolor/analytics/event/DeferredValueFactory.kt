/*
 * Provides one Function0 whose type number selects a computation on arg. Passing it to lazy() lets
 * the event classes defer building their property maps until first use. Some types build values,
 * and type 5 only causes side effects on the view model. Each branch casts arg to the class it
 * expects.
 */
package com.melnolor.analytics.event

import android.os.SystemClock
import com.melnolor.list.ProductListFragment
import com.melnolor.list.ProductListViewModel
import com.melnolor.list.taskBar.ProductListSortOrder
import com.norvotec.api.Environment
import androidx.compose.runtime.mutableStateOf
import com.squareup.moshi.Moshi
import org.koin.core.parameter.parametersOf
import util.putDeepLinkProperties
import util.putDefaultProperties

// Computes the value selected by [type] from [arg] when invoked
class DeferredValueFactory(val arg: Any?, val type: Int) : Function0<Any?> {
    /**
     * A type whose arg has a different class throws ClassCastException inside invoke.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val event = arg as BannerViewEvent
                mapOf("banner" to event.banner.headline, "position" to event.position, "listName" to event.sourceName)
            }
            1 -> {
                val event = arg as BrandViewEvent
                buildMap<String, Any?> {
                    put("brand", event.brand.title)
                    putDefaultProperties(event)
                    putDeepLinkProperties(event)
                }
            }
            2 -> mapOf("title" to (arg as ProductListViewEvent).list.listName)
            // Returns the list's element count as an Int.
            3 -> (arg as List<*>).size
            // Wraps the fragment's query navigation argument in Koin parameters.
            4 -> parametersOf((arg as ProductListFragment).navArgs.query)
            5 -> {
                arg as ProductListViewModel
                // The params go back to the initial query params.
                // currentParams is assigned before the refresh trigger fires.
                arg.currentParams = arg.queryParams
                // The refresh is signalled only after currentParams has been reset.
                arg.refreshTrigger.tryEmit(Unit)
                // The current uptime in milliseconds is sent after the refresh signal.
                arg.uptimeEvents.tryEmit(SystemClock.uptimeMillis())
                Unit
            }
            // first() throws NoSuchElementException on an empty array.
            6 -> mutableStateOf((arg as Array<out ProductListSortOrder>).first())
            // nullSafe wraps the adapter so that null JSON and null values pass through as null.
            7 -> (arg as Moshi).adapter(Environment::class.java).nullSafe()
            else -> {
                (arg as (String) -> Any?).invoke("")
                // The function's result is discarded and the branch returns Unit.
                Unit
            }
        }
    }
}
