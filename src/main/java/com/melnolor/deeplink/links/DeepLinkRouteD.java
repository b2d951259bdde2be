package com.melnolor.deeplink.links;

/**
 * Final class with an empty body and no behavior.
 */
public final class DeepLinkRouteD {
}
