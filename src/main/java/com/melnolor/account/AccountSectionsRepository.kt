/*
 * Publishes the account page's section list as a StateFlow by parsing the value f_2.F returns for
 * the ACCOUNT_SECTIONS key. It parses once when the repository is built, then again on each later
 * environment state emission.
 */
package com.melnolor.account

import androidx.work.impl.model.f_2
import com.melnolor.account.model.Sections
import com.norvotec.api.EnvironmentProvider
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.squareup.moshi.Moshi
import reporting.ErrorReporter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.config.RemoteConfigRepository

public class AccountSectionsRepository(
    moshi: Moshi,
    private val settings: RemoteConfigRepository,
    environmentProvider: EnvironmentProvider,
) : AccountDestination {
    /**
     * Declared before sectionsFlow because that property calls fetchSections during construction,
     * and a later declaration would leave this delegate null at that point.
     */
    private val sectionsAdapter by lazy {
        moshi.adapter(Sections::class.java)
    }

    // The current environment is skipped; every later change reloads the sections
    override val sectionsFlow =
        environmentProvider.environmentState.drop(1).map {
            fetchSections()
        }.stateIn(GlobalScope, SharingStarted.WhileSubscribed(), initialValue = fetchSections())

    fun fetchSections() = kotlin.runCatching {
        // A null parse result is not a failure, so it gives an empty list and is never reported.
        sectionsAdapter.fromJson(f_2.F(settings, FirebaseRemoteConfigStringKey.ACCOUNT_SECTIONS))
    }.onFailure {
        // Cancellation propagates instead of being reported
        if (it is CancellationException) throw it
        ErrorReporter.getInstance().report(Throwable("Fetch account page", it))
    }.getOrNull()?.sections ?: emptyList()
}
