package com.melnolor.analytics.event

/**
 * Implements only RudderstackEvent, so it has no Firebase name or bundle.
 */
data class WebViewExperimentAppliedEvent(
  val webViewTestState: String,
) : RudderstackEvent {
  override val name2: String
    get() = "Webview Experiment Applied"

  override val params2: Map<String, Any?>
    get() = mapOf("webViewTestState" to webViewTestState)
}
