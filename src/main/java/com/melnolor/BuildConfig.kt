package com.melnolor

import com.norvotec.api.Environment
import com.norvotec.api.StoreConfig
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The app module's build constants, in the shape of a generated BuildConfig: only the fields the
 * code reads. The API base URL is a setting, not code: the system property `melnolor.baseUrl`
 * (no trailing slash) overrides the production host, so tests and the start command can point the
 * app at the backend stand-in.
 */
object BuildConfig {
    const val DEBUG: Boolean = false

    /** First and longest wait of the app's retry policy, in milliseconds. */
    const val RETRY_POLICY_INITIAL_WAITING_TIME: Long = 1_000
    const val RETRY_POLICY_MAXIMUM_WAITING_TIME: Long = 30_000

    /** The reCAPTCHA site key sign-in sends; a setting (system property melnolor.recaptchaTokenKey). */
    val RECAPTCHA_TOKEN_KEY: String = System.getProperty("melnolor.recaptchaTokenKey", "")

    /** The shop's API base URL, without a trailing slash. */
    @JvmField
    val BASE_URL: String = System.getProperty("melnolor.baseUrl", "https://www.melnolor.com").trimEnd('/')

    private val AU_STORE = StoreConfig(
        code = "au",
        organisation = "Melnolor",
        displayName = "Melnolor Australia",
        supportsK1 = true,
        currencyCode = "AUD",
        countryCode = "AU",
        countryFullName = "Australia",
    )

    @JvmField
    val PROD_ENV: Environment = Environment(
        baseUrl = "$BASE_URL/".toHttpUrl(),
        name = "Production",
        isProduction = true,
        store = AU_STORE,
    )

    /** The dev environment switch's choices: the configured host first, then the fixed test host. */
    @JvmField
    val PREDEFINED_DEV_ENV: List<Environment> = listOf(PROD_ENV, Environment.TEST)
}
