package com.melnolor.home.loader

import app.adapters.HomeModuleItem
import androidx.work.impl.model.f_2
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.model.home.HomeModules
import json.JsonFailures

/**
 * Parses the HOME_MODULES config value as HomeModules. Throws IllegalStateException if parsing
 * gives null or modules is null.
 */
internal fun FirebaseHomeSectionLoader.fetchModules(): List<HomeModuleItem> {
    return checkNotNull(
        moshi.adapter<HomeModules>(
            HomeModules::class.java, JsonFailures.DEFAULT_ANNOTATIONS, null
        ).fromJson(
            f_2.F(
                repository,
                FirebaseRemoteConfigStringKey.HOME_MODULES
            )
        )?.modules
    ) { "Home modules is null" }
}
