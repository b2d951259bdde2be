/*
 * Records a page-view analytics event each time the observed lifecycle reaches ON_START, with
 * properties rebuilt from the provider on every call. At ON_DESTROY it detaches itself. The
 * secondary constructor ties it to a fragment, with no properties and a repository resolved from
 * Koin.
 */
package com.melnolor.analytics.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.PageViewEvent
import org.koin.android.ext.android.inject

class AnalyticScreenViewObserver(
    private val pageName: String,
    private val propertiesProvider: () -> Map<String, Any?>,
    private val owner: LifecycleOwner,
    private val tracker: Lazy<AnalyticEventRepository>
) : LifecycleEventObserver {

    /** Observes [fragment] and resolves the analytics repository lazily from Koin. */
    constructor(pageName: String, fragment: Fragment) : this(
        pageName,
        { emptyMap() },
        fragment,
        fragment.inject<AnalyticEventRepository>()
    )

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // This fires again after every stop, so returning to a screen from the background
            // tracks another page view.
            Lifecycle.Event.ON_START -> {
                // The repository is resolved from the Lazy on first use, not when the observer is
                // built.
                tracker.value.track(
                    PageViewEvent(
                        name = pageName,
                        properties = propertiesProvider()
                    )
                )
            }
            Lifecycle.Event.ON_DESTROY -> {
                // The observer is removed from the owner's lifecycle, not the source's, so it only
                // detaches if it was added to the owner.
                owner.lifecycle.removeObserver(this)
            }
            else -> Unit
        }
    }
}
