package com.melnolor.deeplink.links;

import app.navigation3.CookieRequest;

import okhttp3.HttpUrl;

/**
 * Factory for instantiating [DeepLinkHandler] implementations at runtime.
 */
public interface DeepLinkHandlerFactory {

    /**
     * Creates a deep link handler for the provided URI.
     */
    DeepLinkHandler create(HttpUrl uri, CookieRequest request);
}
