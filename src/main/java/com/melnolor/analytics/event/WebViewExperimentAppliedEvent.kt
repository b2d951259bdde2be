package com.melnolor.analytics.event

/**
 * Implements only AnalyticsEvent2, so it has no Firebase name or bundle.
 */
data class WebViewExperimentAppliedEvent(
  val webViewTestState: String,
) : AnalyticsEvent2 {
  override val name2: String
    get() = "Webview Experiment Applied"

  override val params2: Map<String, Any?>
    get() = mapOf("webViewTestState" to webViewTestState)
}
