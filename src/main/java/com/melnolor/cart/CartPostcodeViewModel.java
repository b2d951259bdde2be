package com.melnolor.cart;

import androidx.lifecycle.V_2;
import androidx.lifecycle.ViewModel;

import com.melnolor.location.GoogleLocationManager;

/**
 * Holds the postcode entry state and starts location requests as soon as it is constructed.
 */
public final class CartPostcodeViewModel extends ViewModel {
    public final String config;
    public final GoogleLocationManager locationTracker;
    public final V_2 postcodeInput;
    public final V_2 loading;
    public final V_2 enabled;
    public final V_2 errorMessage;
    public final V_2 pendingNavigation;
    public final V_2 refreshRequest;
    public final V_2 validatedPostcode;

    public CartPostcodeViewModel(String postcode, String config, GoogleLocationManager locationTracker) {
        this.config = config;
        this.locationTracker = locationTracker;
        // A null postcode starts as an empty string instead of null.
        this.postcodeInput = new V_2(postcode == null ? "" : postcode);
        Boolean bool;
        this.loading = new V_2(bool = Boolean.FALSE);
        this.enabled = new V_2(bool);
        this.errorMessage = new V_2();
        this.pendingNavigation = new V_2();
        this.refreshRequest = new V_2();
        this.validatedPostcode = new V_2();
        locationTracker.requestLocationUpdates();
    }

    /**
     * Only the length is checked: "3000" goes to validatedPostcode, while "300" or "30000" sets
     * the error. A valid value leaves postcodeInput and errorMessage unchanged. Passing null
     * throws.
     */
    public final void validatePostcode(String postcode) {
        if (postcode.length() == 4) {
            this.validatedPostcode.i(postcode);
        } else {
            this.postcodeInput.i(postcode);
            this.errorMessage.i("Postcode must be 4 digits");
        }
    }

    @Override
    public final void onCleared() {
        this.locationTracker.requestLastLocation();
    }
}
