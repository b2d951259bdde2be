package com.melnolor.deeplink.links

import com.norvotec.model.deeplink.DeepLinkDestination
import okhttp3.HttpUrl

/**
 * Implementations return null for destinations they cannot handle, as
 * TrackPackageUrlAction.Factory does for anything that is not OrderTrackShipment.
 */
interface UrlActionFactory {
    /**
     * Creates a URL action from dest. It is not strictly necessary for the dest to be of the
     * subclass that a factory expects but it MUST be able to handle sneaky causes that cause this.
     * @param url The URL that is the overall initiator of the factory chain. It should be
     * passed in as-is into the UrlAction constructor (in the easy case).
     * @param dest A mostly valid object that can be used to create a UrlAction. It may not be
     * of the intended type and handling this is the responsibility of the factory.
     * @return An Url action or null.
     */
    fun fromDestination(url: HttpUrl, dest: DeepLinkDestination): UrlAction?
}
