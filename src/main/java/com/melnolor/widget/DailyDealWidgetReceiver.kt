/*
 * Connects DailyDealWidget to the system's app widget broadcasts through Glance's receiver.
 */
package com.melnolor.widget

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class DailyDealWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget = DailyDealWidget()
}
