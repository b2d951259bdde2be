package com.melnolor.deeplink.links;

/**
 * Final class with no members or behavior of its own.
 */
public final class DeepLinkRouteA {
}
