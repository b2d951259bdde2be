// Stand-in for the Riskified Android beacon (com.riskified:android-beacon), which no registry here
// serves. Only the members the app calls. Nothing is sent: the beacon keeps its shop, session token
// and the request URLs it was told about, so a test can read them.
package com.riskified.android_sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class RiskifiedBeaconMain {
    private String shopName;
    private String sessionToken;
    private Context context;
    private final List<String> loggedRequests = new ArrayList<>();

    public synchronized void startBeacon(String shopName, String sessionToken, boolean debugInfo, Context context) {
        this.shopName = shopName;
        this.sessionToken = sessionToken;
        this.context = context;
    }

    public synchronized boolean isStarted() {
        return context != null && shopName != null;
    }

    public synchronized void updateSessionToken(String sessionToken) {
        if (isStarted()) this.sessionToken = sessionToken;
    }

    /** Logs a visited URL; before startBeacon the URL is dropped, as the SDK does. */
    public synchronized void logRequest(String url) {
        if (isStarted()) loggedRequests.add(url);
    }

    public synchronized String getShopName() {
        return shopName;
    }

    public synchronized String getSessionToken() {
        return sessionToken;
    }

    /** Stand-in only: the URLs logged so far, oldest first. */
    public synchronized List<String> getLoggedRequests() {
        return new ArrayList<>(loggedRequests);
    }
}
