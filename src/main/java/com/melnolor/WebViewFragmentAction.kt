/*
 * Runs one fragment operation chosen by an integer code; only code 0 returns data, and the others
 * return Unit.
 */
package com.melnolor

class WebViewFragmentAction(
    private val fragment: WebViewFragment,
    private val action: Int
) : () -> Any {
    override fun invoke(): Any = when (action) {
        // requireArguments throws if the fragment has no arguments Bundle.
        0 -> mapOf("url" to fragment.requireArguments().getString("url"))
        1 -> {
            fragment.requireActivity().onBackPressed()
            Unit
        }
        else -> {
            fragment.webView.reload()
            Unit
        }
    }
}
