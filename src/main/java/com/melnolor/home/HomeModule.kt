/*
 * Registers the home screen's Koin bindings: the repository and analytics are factories, so each
 * injection builds a new instance, and the view model is created through Koin's viewModel.
 */
package com.melnolor.home

import com.melnolor.home.analytics.GAHomeAnalytics
import com.melnolor.home.analytics.HomeAnalytics
import com.melnolor.home.analytics.RiskifiedHomeAnalytics
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import r7.compositeOf

internal val homeModule = module {
    factory { HomePageRepository(get(), get(), get()) }
    // compositeOf receives both analytics implementations as one list.
    factory<HomeAnalytics> {
        compositeOf(
            HomeAnalytics::class.java,
            listOf<HomeAnalytics>(GAHomeAnalytics(get()), RiskifiedHomeAnalytics(get()))
        )
    }
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
