package com.melnolor.analytics.event

import android.os.SystemClock
import com.melnolor.list.ProductListFragment
import com.melnolor.list.ProductListViewModel
import com.melnolor.list.product.newVarargsList
import com.melnolor.list.taskBar.ProductListSortOrder
import com.norvotec.api.Environment
import com.squareup.moshi.L_2
import jsonsetup.JsonFailures
import tracking.putAnalyticsSource

// Computes the value selected by [type] from [arg] when invoked
class DeferredValueFactory(val arg: Any?, val type: Int) : Function0<Any?> {
    /**
     * The type selects the branch, and arg must be the class that branch casts to, or a
     * ClassCastException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val event = arg as BannerViewEvent
                // This key is "listName", whereas BannerClickEvent uses "sourceName".
                mapOf("banner" to event.banner.title, "position" to event.position, "listName" to event.sourceName)
            }
            1 -> {
                val event = arg as BrandViewEvent
                buildMap<String, Any?> {
                    put("brand", event.brand.title)
                    com.google.firebase.b_2.l(this, event)
                    putAnalyticsSource(event)
                }
            }
            2 -> mapOf("title" to (arg as ProductListViewEvent).list.title)
            // The result is the element count, not a map.
            3 -> (arg as List<*>).size
            4 -> (arg as ProductListFragment).navArgs.value.query.newVarargsList()
            5 -> {
                // Returns Unit. The work here is its side effects on the view model.
                arg as ProductListViewModel
                // The initial response is used when it is present, otherwise the query params.
                // currentParams is assigned before the refresh trigger fires.
                arg.currentParams = arg.initialResponse.value as Map<String, String>? ?: arg.queryParams
                arg.refreshTrigger.tryEmit(null)
                // The uptime is read at invocation time, not when the factory is created.
                arg.uptimeEvents.tryEmit(SystemClock.uptimeMillis())
                Unit
            }
            6 -> androidx.compose.runtime.u.B(kotlin.collections.d_2.b0(arg as Array<out ProductListSortOrder>), androidx.compose.runtime.f0_2.d)
            7 -> (arg as L_2).a(Environment::class.java, JsonFailures.qualifiers).nullSafe()
            else -> {
                (arg as (String) -> Any?).invoke("")
                // Any other type treats arg as a one-argument function and discards its result.
                Unit
            }
        }
    }
}
