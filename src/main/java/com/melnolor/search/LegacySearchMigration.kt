/*
 * Reads a Gson string list from the old preference file and parses each string as its own JSON
 * object. It then writes every readable entry to lastSearchTerms as a suggestion item, replacing
 * whatever was stored there.
 */
package com.melnolor.search

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnolor.list.product.getEnvironmentName
import com.norvotec.api.EnvironmentProvider
import com.norvotec.refactormodel.RefactorProductListSuggestion
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.google.gson.JsonParser

/**
 * Copies the legacy recent-search list (gson-serialized entries in the old
 * preference file) into the search history JSON as suggestions.
 */
internal suspend fun SearchRepositoryImpl.migrateLegacySearches(
    application: Application,
    environmentProvider: EnvironmentProvider
) {
    val context: Context = application
    // The store code is resolved but does not select the legacy list.
    getEnvironmentName(environmentProvider)

    val systemPref = context.getSharedPreferences("com.melnolor.Melnolor.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)

    val json = systemPref.getString("com.melnolor.recentSearches", null)

    // When no old list is stored, the migration still runs and writes an empty list, which
    // overwrites any existing history.
    val oldRecentStoreList: MutableList<String> = if (json != null) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds a list of
        // strings.
        val type = object : TypeToken<MutableList<String>>() {}.type
        GsonInstrumentation.fromJson(Gson(), json, type)
    } else {
        mutableListOf()
    }
    val newRecentStoreList = mutableListOf<RefactorProductListSuggestion>()

    oldRecentStoreList.forEach {
        try {
            // A missing key, a non-object value or a parse error skips only that entry; the
            // remaining entries still migrate.
            val jsonTemp = JsonParser.parseString(it).asJsonObject

            val codeValueJson = jsonTemp["nameValuePairs"].asJsonObject
            val url = codeValueJson["url"].asString
            val title = codeValueJson["title"].asString
            val department = codeValueJson["department"].asString

            newRecentStoreList.add(
                RefactorProductListSuggestion(
                    title = title,
                    url = url,
                    department = department
                )
            )
        } catch (e: Exception) {
            // invalid object
        }
    }

    // The old list's order is kept, and nothing trims it to five here, unlike saveHistoryItem.
    preferences.edit()
        .putString(
            "lastSearchTerms",
            searchTermsJson.value.toJson(newRecentStoreList.map { SearchHistoryItem.Suggestion(it) })
        )
        .apply()
}
