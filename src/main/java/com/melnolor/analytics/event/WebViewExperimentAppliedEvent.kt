package com.melnolor.analytics.event

/**
 * Implements only RudderstackEvent, so it has no Firebase name or bundle.
 */
data class WebViewExperimentAppliedEvent(
  val webViewTestState: String,
) : RudderstackEvent {
  override val rudderstackName: String
    get() = "Webview Experiment Applied"

  override val rudderstackProperties: Map<String, Any?>
    get() = mapOf("webViewTestState" to webViewTestState)
}
