/*
 * ViewModel that holds three injected dependencies and has no behaviour of its own in this class.
 */
package com.melnolor.account.privacy;

import androidx.lifecycle.ViewModel;

import app.config.RemoteConfigRepository;

import com.norvotec.api.EnvironmentProvider;

import customer.CustomerSource;

public final class PrivacyViewModel extends ViewModel {
    /**
     * The field names do not match their types: accountSource holds the CustomerSource, apiService
     * holds the EnvironmentProvider and settingsStore holds the RemoteConfigRepository.
     */
    public final CustomerSource accountSource;
    public final EnvironmentProvider apiService;
    public final RemoteConfigRepository settingsStore;

    /**
     * The constructor takes the dependencies in a different order from the field declarations, so
     * positional wiring must follow this signature.
     */
    public PrivacyViewModel(CustomerSource customerSource, RemoteConfigRepository remoteConfigRepository, EnvironmentProvider environmentProvider) {
        this.accountSource = customerSource;
        this.settingsStore = remoteConfigRepository;
        this.apiService = environmentProvider;
    }
}
