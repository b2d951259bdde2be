/*
 * Pairs a remote-config switch with a suspending API call that turns a URL into a
 * DeepLinkDestination; deepLinkToDestination does not check the switch itself.
 */
package com.melnolor.manager

import com.melnolor.config.FirebaseConfigRepository
import com.melnolor.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.api.ApiClient
import com.norvotec.model.deeplink.DeepLinkDestination

class DeepLinkManager(
    private val apiClient: ApiClient,
    private val remoteConfigRepository: FirebaseConfigRepository,
) {
    /**
     * A getter, so the flag is re-read on every access.
     */
    val shouldUseDeepLinkManager: Boolean
        get() = remoteConfigRepository.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_K3_DEEP_LINKING)

    suspend fun deepLinkToDestination(url: String): DeepLinkDestination {
        return apiClient.apiService.convertDeepLink(url)
    }
}
