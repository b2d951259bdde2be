package com.melnolor.location;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import apiclient.BrowserSwitchSettings;
import apiclient.FlowMapper;
import apiclient.FlowTransform;
import apiclient.RegistrationMessage;
import apiclient.RegistrationPair;

import builders.RegistrationBuilder;

import callbacks.LocationUpdateCallback;

import checks.NullChecks;

import com.android.volley.toolbox.j_2;
import com.google.android.gms.location.LocationRequest;
import com.melnolor.cart.CartPostcodeViewModel;

import contexts.ContextColors;

import helpers.CardDisplayHelper;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import listeners.ActivityResult2;

import app.payments.CodecLoader;

import logging.DebugLogger;

import logholder.DebugLogHolder;

import windowmode.PermissionChecks;

import tasks.TaskSource;

/**
 * Asks for location permission, then uses a cached fix or requests a last location and updates. A
 * found location goes to FetchAddressIntentService; a null location is reported through status.
 */
public final class GoogleLocationManager {
    public Activity activity;
    public com.google.android.gms.internal.location.a_2 locationClient;
    public CartPostcodeViewModel status;
    public Location lastLocation;
    public boolean locationRequested;
    public boolean requestingLocation;
    /**
     * Starts as null until a result is emitted.
     */
    public final MutableStateFlow resultFlow = StateFlowKt.MutableStateFlow(null);
    public final LocationResultCallback callback = new LocationResultCallback(this);

    /**
     * Every path that starts services or checks permissions goes through here, so activity must be
     * set first.
     */
    public final Activity requireActivity() {
        Activity a = this.activity;
        if (a != null) {
            return a;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    /**
     * Throws if locationClient has not been assigned.
     */
    public final void requestLastLocation() {
        com.google.android.gms.common.api.f_2 client = this.locationClient;
        if (client == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        String simpleName = LocationUpdateCallback.class.getSimpleName();
        client.b(CardDisplayHelper.createListenerKey(this.callback, simpleName), 2418)
                .f(com.google.android.gms.internal.location.d_2.b, androidx.media3.common.a_2.b);
    }

    public final void requestLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.o();
        locationRequest.X0();
        locationRequest.Y0();
        boolean fineGranted = ContextColors.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0;
        boolean coarseGranted = ContextColors.checkSelfPermission(requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") == 0;
        // Either permission is enough. With neither granted nothing is registered and
        // locationRequested keeps its old value.
        if (fineGranted || coarseGranted) {
            DebugLogHolder.logger.tag("LOCATION");
            DebugLogger.debug();
            com.google.android.gms.internal.location.a_2 client = this.locationClient;
            if (client == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Looper.myLooper() is null on a thread without a Looper, so this must be called from
            // such a thread.
            Looper looper = Looper.myLooper();
            NullChecks.checkNotNull(looper, "invalid null looper");
            String name = LocationUpdateCallback.class.getSimpleName();
            FlowMapper listenerHolder = CardDisplayHelper.createListenerHolder(looper, this.callback, name);
            // The unregister call is built first because the register call holds a reference to
            // it.
            CodecLoader unregisterCall = new CodecLoader(client, listenerHolder);
            com.google.android.gms.internal.location.b_2 registerCall = new com.google.android.gms.internal.location.b_2(1,
                    unregisterCall, locationRequest);
            RegistrationBuilder builder = j_2.g();
            builder.register(registerCall);
            builder.unregister(unregisterCall);
            // Register, unregister and the holder share one listener, so removal targets the same
            // callback that was added.
            builder.withListenerHolder(listenerHolder);
            builder.configure();
            j_2 registration = builder.build();
            ActivityResult2 registerPart = (ActivityResult2) registration.b;
            // Both halves are checked before sending, so a released listener stops the request
            // here.
            NullChecks.checkNotNull(registerPart.getListenerKey(), "Listener has already been released.");
            j_2 unregisterPart = (j_2) registration.c;
            NullChecks.checkNotNull(unregisterPart.k(), "Listener has already been released.");
            BrowserSwitchSettings mapper = client.j;
            TaskSource source = new TaskSource();
            mapper.attachTask(source, registerPart.getRegistrationKey(), client);
            FlowTransform message = new FlowTransform(new RegistrationPair(registerPart, unregisterPart), source);
            AtomicInteger counter = mapper.requestCounter;
            // Only reads the counter; nothing here increments it.
            RegistrationMessage registrationMessage = new RegistrationMessage(message, counter.get(), client);
            Handler handler = mapper.handler;
            // The registration completes on the handler's thread. The flag below is set once the
            // message is sent, without waiting for success.
            handler.sendMessage(handler.obtainMessage(8, registrationMessage));
            // Once true, later fetchLocation calls skip the permission prompt.
            this.locationRequested = true;
        }
    }

    public final void onLocationReceived(Location location) {
        DebugLogger logger = DebugLogHolder.logger;
        logger.tag("LOCATION");
        DebugLogger.debug();
        if (location != null) {
            logger.tag("LOCATION");
            location.toString();
            DebugLogger.debug();
            // The address receiver gets a handler on the main looper.
            Handler handler = new Handler(Looper.getMainLooper());
            GoogleLocationManager$AddressResultReceiver receiver = new GoogleLocationManager$AddressResultReceiver(this, handler);
            Intent intent = new Intent(this.activity, FetchAddressIntentService.class);
            intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", receiver);
            intent.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", location);
            requireActivity().startService(intent);
            return;
        }
        // Without a status model a missing location is dropped with no message.
        CartPostcodeViewModel cartPostcodeViewModel = this.status;
        if (cartPostcodeViewModel != null) {
            cartPostcodeViewModel.loading.i(Boolean.FALSE);
            cartPostcodeViewModel.errorMessage.i("Could not find your location");
        }
    }

    public final void fetchLocation() {
        String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        // The prompt is shown only until registration has been sent once. The requests below do
        // not wait for the user's answer.
        if (!this.locationRequested) {
            PermissionChecks.requestPermissions(requireActivity(), locationPermissions, 102);
        }
        Location location = this.lastLocation;
        // A cached fix is used directly and no new request is made.
        if (location != null) {
            onLocationReceived(location);
        } else {
            // Set before either request so it is already true when they run.
            this.requestingLocation = true;
            requestLastLocation();
            requestLocationUpdates();
        }
    }
}
