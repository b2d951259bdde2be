package com.melnolor.deeplink.links;

/**
 * Final class declaring no fields, methods or constructors.
 */
public final class DeepLinkRouteF {
}
