/*
 * View model for the cart postcode entry, kept as LiveData fields. The constructor seeds the input
 * and asks the location tracker for updates. validatePostcode sends each entry either to
 * validatedPostcode or to the input and error fields. onCleared makes a final call to the tracker.
 */
package com.melnolor.cart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnolor.location.GoogleLocationManager;

public final class CartPostcodeViewModel extends ViewModel {
    public final String config;
    public final GoogleLocationManager locationTracker;
    public final MutableLiveData<String> postcodeInput;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> enabled;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<String> pendingNavigation;
    public final MutableLiveData<Object> refreshRequest;
    public final MutableLiveData<String> validatedPostcode;

    public CartPostcodeViewModel(String postcode, String config, GoogleLocationManager locationTracker) {
        this.config = config;
        this.locationTracker = locationTracker;
        // A null postcode starts the input as an empty string rather than null.
        this.postcodeInput = new MutableLiveData<>(postcode == null ? "" : postcode);
        Boolean bool;
        // loading and enabled both start false and share the same Boolean.FALSE object.
        this.loading = new MutableLiveData<>(bool = Boolean.FALSE);
        this.enabled = new MutableLiveData<>(bool);
        // These start with no value, so observers get nothing until something is set.
        this.errorMessage = new MutableLiveData<>();
        this.pendingNavigation = new MutableLiveData<>();
        this.refreshRequest = new MutableLiveData<>();
        this.validatedPostcode = new MutableLiveData<>();
        // Location updates are requested as soon as the view model is built.
        locationTracker.requestLocationUpdates();
    }

    public final void validatePostcode(String postcode) {
        // Only length is checked: "3000" has length 4 and goes to validatedPostcode, while "300"
        // is echoed back with the error. A null argument throws NullPointerException here.
        if (postcode.length() == 4) {
            this.validatedPostcode.setValue(postcode);
        } else {
            this.postcodeInput.setValue(postcode);
            this.errorMessage.setValue("Postcode must be 4 digits");
        }
    }

    @Override
    public final void onCleared() {
        this.locationTracker.requestLastLocation();
    }
}
