package com.melnolor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows one link in a WebViewFragment outside MainActivity (links from HTML text, spans and
 * order screens). The link comes in the "link url" extra.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE) ?: title
        if (savedInstanceState == null) {
            val url = intent.getStringExtra(EXTRA_URL)
            if (url == null) {
                finish()
                return
            }
            val fragment = WebViewFragment().apply { arguments = WebViewFragmentArgs(url).toBundle() }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_URL = "link url"
        const val EXTRA_TITLE = "link title"

        @JvmStatic
        fun newIntent(context: Context, url: String): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
