package settings

import android.content.Context

/** The analytics settings of the app, read from its context; handed to the analytics receivers. */
class AnalyticsSettings(val context: Context)
