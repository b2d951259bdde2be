/*
 * Groups an ApiClient and a RemoteConfigRepository into one immutable holder whose constructor
 * stores both exactly as given, without null checks.
 */
package com.melnolor.manager;

import com.norvotec.api.ApiClient;

import app.config.RemoteConfigRepository;

public final class ApiClientBundle {
    public final ApiClient apiClient;
    public final RemoteConfigRepository clientConfig;

    public ApiClientBundle(ApiClient apiClient, RemoteConfigRepository remoteConfigRepository) {
        this.apiClient = apiClient;
        this.clientConfig = remoteConfigRepository;
    }
}
