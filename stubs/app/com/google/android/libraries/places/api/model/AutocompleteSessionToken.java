// Stand-in for Google Places SDK (com.google.android.libraries.places:places), which no registry
// here serves at a usable version. Only the members the app calls; there is no Places service
// offline, so lookups find nothing.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String token;

    private AutocompleteSessionToken(String token) { this.token = token; }

    public static AutocompleteSessionToken newInstance() { return new AutocompleteSessionToken(UUID.randomUUID().toString()); }

    @Override
    public String toString() { return token; }
}
