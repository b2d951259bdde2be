/*
 * Supplies Glance widget state as Preferences backed by a single DataStore held through a Context
 * extension.
 */
package com.melnolor.widget

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.glance.state.GlanceStateDefinition
import java.io.File

object DailyDealWidgetStateDefinition : GlanceStateDefinition<Preferences> {

    /**
     * The delegate keeps one store per process for this name.
     */
    private val Context.dataStore by preferencesDataStore("daily_deal_widget_preference")

    /**
     * Ignores fileKey, so all widget instances share this state.
     */
    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<Preferences> = context.dataStore

    override fun getLocation(context: Context, fileKey: String) =
        File(
            context.applicationContext.filesDir,
            "datastore/daily_deal_widget_preference"
        )
}
