package com.melnolor.analytics.ui

import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

/**
 * Registering in init means the observer is in place before the fragment's first ON_START.
 */
@Instrumented
abstract class AnalyticsFragment(
    pageName: String?
) : Fragment(), TraceFieldInterface {
    init {
        // Screen views are only tracked when a page name is given
        if (pageName != null) {
            lifecycle.addObserver(AnalyticScreenViewObserver(pageName, this))
        }
    }

    /**
     * Any trace the tracing agent assigns to this fragment is discarded.
     */
    final override fun _nr_setTrace(trace: Trace?) {
        // no op
    }
}
