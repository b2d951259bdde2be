// Stand-in for Google Places SDK (com.google.android.libraries.places:places), which no registry
// here serves at a usable version. Only the members the app calls; there is no Places service
// offline, so lookups find nothing.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {
    private final Place place;

    private FetchPlaceResponse(Place place) { this.place = place; }

    public static FetchPlaceResponse newInstance(Place place) { return new FetchPlaceResponse(place); }

    public Place getPlace() { return place; }
}
