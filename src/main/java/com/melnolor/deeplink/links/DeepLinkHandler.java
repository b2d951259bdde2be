/*
 * Contract for a deep link handler. It exposes a base URL and an availability flag, plus two
 * suspending entry points: one takes a compose owner, API clients, a customer source and an
 * Android context, and the other takes OpenArgs. Both follow Kotlin's suspend convention, with a
 * trailing Continuation and an Object result.
 */
package com.melnolor.deeplink.links;

import android.content.Context;

import com.melnolor.ComposeViewOwner;
import com.melnolor.manager.ApiClientBundle;

import customer.CustomerSource;

import kotlin.coroutines.Continuation;

import okhttp3.HttpUrl;

public interface DeepLinkHandler {
    HttpUrl getBaseUrl();

    boolean isAvailable();

    Object handleLinkWithContext(
            ComposeViewOwner launchedEffectScope,
            ApiClientBundle apiClientBundle,
            CustomerSource customer,
            Context context,
            Continuation continuation);

    Object handleLink(OpenArgs openArgs, Continuation continuation);
}
