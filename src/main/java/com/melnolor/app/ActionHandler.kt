/*
 * Packs unrelated single-argument lambdas into one Function1 class. The constructor's kind picks a
 * branch of invoke, and that branch casts both the stored receiver and the call argument to the
 * types it expects. The branches cover Koin and WorkManager start-up, checking a message against
 * the current environment, emitting filter actions, building checkbox switch items, option and
 * cookie predicates, building an Environment per store, and forwarding a string to an optional
 * callback. Pairing a kind with the wrong receiver or argument type fails at the first cast with
 * ClassCastException.
 */
package com.melnolor.app

import android.content.Context
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import com.melnolor.list.ProductListViewModel
import com.melnolor.list.filter.FilterViewModel
import com.melnolor.list.filter.FilterUIState.IconSpec
import com.melnolor.list.filter.FilterUIState.SwitchItem
import com.melnolor.list.filter.FilterViewModel.Companion.getDrawableRes
import com.melnolor.list.filter.SwitchToggleAction
import com.melnolor.list.product.getEnvironmentName
import com.norvotec.api.ApiClient
import com.norvotec.api.Environment
import com.norvotec.api.EnvironmentConfig
import com.norvotec.api.EnvironmentProvider
import com.norvotec.api.StoreConfig
import com.norvotec.model.message.AppArrivalMessage
import com.norvotec.refactorresponse.Filter
import com.norvotec.refactorresponse.FilterIcon
import com.norvotec.refactorresponse.FilterIconLocation
import okhttp3.Cookie
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.KoinApplication

/**
 * Single-argument callbacks; [kind] selects the behaviour and [receiver] is the captured value.
 */
class ActionHandler(val receiver: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Side-effect branches return Unit, predicate branches return Boolean, and the others return
     * built objects, so callers cast the Any? result to what their kind produces.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Koin start-up: context, WorkManager with Koin workers, and appModule (all feature modules)
                val koinApplication = arg as KoinApplication
                val app = receiver as MelnolorApp
                // The application must be registered as the Android context first, because the
                // WorkManager step below resolves Context from this container.
                koinApplication.androidContext(app)
                val workerFactory = DelegatingWorkerFactory()
                // Workers are created through the delegating factory, so workers declared in Koin
                // can receive injected dependencies.
                workerFactory.addFactory(KoinWorkerFactory())
                val configuration = Configuration.Builder()
                    .setWorkerFactory(workerFactory)
                    .build()
                // WorkManager.initialize may run only once per process and throws if WorkManager
                // is already initialized, so this branch must run exactly once.
                WorkManager.initialize(koinApplication.koin.get<Context>(), configuration)
                // The modules are loaded after WorkManager is configured, so the worker factory
                // exists before any definitions are registered.
                koinApplication.modules(appModule)
                Unit
            }
            1 -> {
                // A message without environments applies everywhere
                val message = arg as AppArrivalMessage
                val fetcher = receiver as EnvironmentProvider
                val environments = message.eligibleStoreCodes
                // For example, a null or empty store code list gives true, while a list of ["AU"]
                // gives true only when the current environment name is "AU".
                environments.isNullOrEmpty() || environments.contains(getEnvironmentName(fetcher))
            }
            2 -> {
                val action = arg as (Any?) -> Unit
                val viewModel = receiver as ProductListViewModel
                // The Boolean from tryEmit is discarded, so an emit that is not accepted is
                // dropped silently and this branch still returns Unit.
                viewModel.filterActions.tryEmit(action)
                Unit
            }
            3 -> {
                // Builds the switch items of a checkbox filter
                val checkboxes = arg as Filter.Checkboxes
                val viewModel = receiver as FilterViewModel
                (checkboxes.data ?: emptyList())
                    .sortedBy { it.title }
                    .map { option ->
                        val key = option.fieldOverride ?: checkboxes.field
                        // Only an icon_only of "true", in any letter case, hides the label; null or
                        // any other value shows it.
                        val label = if (option.iconOnly) {
                            // With a null label, the id below ends in "null", and the icon label
                            // falls back to the fixed per-icon name.
                            null
                        } else {
                            // The label comes from the option's override first, then the option's
                            // own title, then the filter's title.
                            option.titleOverride ?: option.title ?: checkboxes.title
                        }
                        val iconLocation = option.iconLocation ?: FilterIconLocation.Left
                        // For example, a key of "brand" and a label of "Sale" give the id
                        // "switches-brand-Sale".
                        val id = "switches-$key-$label"
                        val icon = option.icon
                        val iconSpec = if (icon != null) {
                            // A non-blank visible label is reused as the icon's label; otherwise
                            // each FilterIcon maps to a fixed name.
                            val iconLabel = if (!label.isNullOrBlank()) {
                                label
                            } else {
                                // This when has no else, so a new FilterIcon constant needs its
                                // own name here.
                                when (icon) {
                                    FilterIcon.MelnolorFirst -> "Shopfront Plus"
                                    FilterIcon.Melnolor -> "Shopfront"
                                    FilterIcon.DickSmith -> "Harbor Electronics"
                                    FilterIcon.FastDispatch -> "Fast Dispatch"
                                    FilterIcon.FreeShipping -> "Free Shipping"
                                }
                            }
                            IconSpec(getDrawableRes(icon), iconLocation, iconLabel)
                        } else {
                            null
                        }
                        // Each toggle captures its own key and option together with the shared
                        // view model.
                        val clickAction = SwitchToggleAction(key, option, viewModel)
                        SwitchItem(id, key, iconSpec, label, option.active, clickAction)
                    }
            }
            4 -> {
                val option = arg as Filter.Checkboxes.Option<*>
                val valuesInGroups = receiver as HashSet<*>
                // Returns true for an active option whose value is not already present in the
                // receiver's set.
                option.active && !valuesInGroups.contains(option.value)
            }
            5 -> {
                val cookie = arg as Cookie
                // Cookies are matched by name only, so domain, path and expiry are not compared.
                cookie.name == (receiver as Cookie).name
            }
            6 -> {
                // A secure session cookie must belong to the current link host
                val cookie = arg as Cookie
                val client = receiver as ApiClient
                // Only cookies named K.ID pass this check, and every other name returns false.
                if (cookie.name == "K.ID") {
                    if (cookie.secure) {
                        // The expected host depends only on the client's isProduction flag.
                        val host = if (client.isProduction) "link.shopfront.example" else "link.shopfront-staging.example"
                        cookie.domain == host
                    } else {
                        // A non-secure K.ID cookie passes whatever its domain.
                        true
                    }
                } else {
                    false
                }
            }
            7 -> {
                val store = arg as StoreConfig
                val config = receiver as EnvironmentConfig
                // URL, name and production flag come from the config; only the store differs per call.
                Environment(config.baseUrl, config.name, config.isProduction, store)
            }
            else -> {
                // Every kind not matched above, including negative values, lands here.
                val value = arg as String
                @Suppress("UNCHECKED_CAST")
                val callback = receiver as ((String) -> Unit)?
                callback?.invoke(value)
                // When the callback is null the string is ignored, and the result is still Unit.
                Unit
            }
        }
    }
}
