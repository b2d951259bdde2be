/*
 * Gets the device position and turns it into a postcode for the cart's postcode model.
 * fetchLocation asks for location permission until updates have been registered, then either
 * resolves lastLocation directly or removes and re-registers the shared callback for low-power
 * updates on the calling thread's Looper. Updates are delivered to LocationResultCallback, which
 * is built with this manager. onLocationReceived starts FetchAddressIntentService with the
 * location and an AddressResultReceiver, and that receiver writes the reply into status on the
 * main thread. activity and locationClient must be set before fetchLocation runs; status may be
 * null, in which case results are dropped.
 */
package com.melnolor.location;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.melnolor.cart.CartPostcodeViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

public final class GoogleLocationManager {
    /**
     * Must be set before fetchLocation or requestLocationUpdates, because requireActivity throws
     * when it is null.
     */
    public Activity activity;
    public FusedLocationProviderClient locationClient;
    /**
     * Receives loading, error and postcode results; while it is null, those results are discarded.
     */
    public CartPostcodeViewModel status;
    /**
     * When set, fetchLocation skips the update request and resolves this location straight away.
     */
    public Location lastLocation;
    /**
     * Becomes true once updates are registered; from then on fetchLocation no longer shows the
     * permission prompt.
     */
    public boolean locationRequested;
    /**
     * Set when fetchLocation has to wait for updates because no cached location exists.
     */
    public boolean requestingLocation;
    /**
     * The newest location from the updates, null until one arrives.
     */
    public final MutableStateFlow<Location> currentLocation = StateFlowKt.MutableStateFlow(null);
    /**
     * The same instance is used for registration and removal, so removeLocationUpdates can
     * unregister exactly what requestLocationUpdates registered.
     */
    public final LocationResultCallback callback = new LocationResultCallback(this);

    /**
     * Returns activity, or throws IllegalArgumentException when it has not been assigned.
     */
    public final Activity requireActivity() {
        Activity a = this.activity;
        if (a != null) {
            return a;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    /**
     * Throws if locationClient has not been assigned. Stops the location updates that
     * requestLocationUpdates started.
     */
    public final void requestLastLocation() {
        FusedLocationProviderClient client = this.locationClient;
        if (client == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        client.removeLocationUpdates(this.callback);
    }

    /**
     * Asks for a fix every 60 seconds at low-power priority, but only when fine or coarse
     * permission is already granted; otherwise it registers nothing and locationRequested stays
     * false, so the next fetchLocation prompts again.
     */
    public final void requestLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(60000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held; either
        // of the two is enough.
        boolean fineGranted = ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0;
        boolean coarseGranted = ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") == 0;
        if (fineGranted || coarseGranted) {
            Timber.tag("LOCATION").d("Connected to Google");
            FusedLocationProviderClient client = this.locationClient;
            if (client == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Looper.myLooper() is null on a thread without a Looper, so this must be called from
            // a thread that has one.
            Looper looper = Looper.myLooper();
            if (looper == null) {
                throw new NullPointerException("invalid null looper");
            }
            // Location callbacks are delivered on this looper's thread.
            client.requestLocationUpdates(locationRequest, this.callback, looper);
            this.locationRequested = true;
        }
    }

    /**
     * A non-null location goes to FetchAddressIntentService for address lookup; a null one clears
     * loading and reports an error on status straight away.
     */
    public final void onLocationReceived(Location location) {
        Timber.tag("LOCATION").d("Start intent service");
        if (location != null) {
            Timber.tag("LOCATION").d(location.toString());
            // The main-looper handler makes onReceiveResult run on the main thread, whatever
            // thread the service replies from.
            Handler handler = new Handler(Looper.getMainLooper());
            AddressResultReceiver receiver = new AddressResultReceiver(handler);
            Intent intent = new Intent(this.activity, FetchAddressIntentService.class);
            intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", receiver);
            intent.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", location);
            requireActivity().startService(intent);
            return;
        }
        CartPostcodeViewModel cartPostcodeViewModel = this.status;
        if (cartPostcodeViewModel != null) {
            cartPostcodeViewModel.loading.setValue(Boolean.FALSE);
            cartPostcodeViewModel.errorMessage.setValue("Could not find your location");
        }
    }

    /**
     * Request code 102 identifies this prompt in the activity's permission-result callback.
     */
    public final void fetchLocation() {
        String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        // The permission prompt is asynchronous, so the steps below run before the user answers;
        // if permission is not yet held, requestLocationUpdates registers nothing.
        if (!this.locationRequested) {
            ActivityCompat.requestPermissions(requireActivity(), locationPermissions, 102);
        }
        Location location = this.lastLocation;
        if (location != null) {
            onLocationReceived(location);
        } else {
            this.requestingLocation = true;
            // Removes any earlier registration of callback first, so it is then registered afresh
            // by the next call.
            requestLastLocation();
            requestLocationUpdates();
        }
    }

    /**
     * Hands the postcode found by FetchAddressIntentService to the status model: result code 0
     * with a postcode fills the input, anything else reports that no location was found.
     */
    private final class AddressResultReceiver extends ResultReceiver {
        AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // A null bundle or a missing key gives a null postcode, which is handled as a failure.
            String postcode = resultData == null ? null : resultData.getString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY");
            CartPostcodeViewModel model = GoogleLocationManager.this.status;
            if (model == null) {
                return;
            }
            model.loading.setValue(Boolean.FALSE);
            // Result code 0 is the only success case; a non-zero code, or code 0 without a
            // postcode, shows the error message instead.
            if (resultCode == 0 && postcode != null) {
                Timber.tag("LOCATION").d(postcode);
                model.postcodeInput.setValue(postcode);
            } else {
                model.errorMessage.setValue("Could not find your location");
            }
        }
    }
}
