/*
 * Creates one shared adapter for ApiError payloads when the class loads and exposes it as a static
 * field. The adapter is built from a MoshiConfig created with argument 1, together with
 * JsonFailures.apiErrorJsonApiFailure, so every user shares the same instance.
 */
package com.melnolor.data.remote.common;

import app.messaging.MoshiConfig;

import com.melnolor.common.models.common.ApiError;
import com.squareup.moshi.L_2;
import com.squareup.moshi.t;

import json.JsonFailures;

/**
 * Provides an initialized instance of [JsonAdapter] for API error payloads.
 */
public abstract class ApiErrorAdapterHolder {

    public static final t apiErrorAdapter;

    static {
        MoshiConfig config = new MoshiConfig(1);
        apiErrorAdapter = new L_2(config).a(ApiError.class, JsonFailures.apiErrorJsonApiFailure);
    }
}
