/*
 * Parses the home modules list from the remote config JSON string with Moshi, throwing
 * IllegalStateException when the JSON parses to null or its modules field is null.
 */
package com.melnolor.home.loader

import app.adapters.HomeModuleItem
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.model.home.HomeModules

internal fun FirebaseHomeSectionLoader.fetchModulesFromConfig(): List<HomeModuleItem> {
    return checkNotNull(
        moshi.adapter(HomeModules::class.java).fromJson(
            repository.getString(FirebaseRemoteConfigStringKey.HOME_MODULES)
        )?.modules
    ) { "Home modules is null" }
}
