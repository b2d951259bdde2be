// Stand-in for Google Places SDK (com.google.android.libraries.places:places), which no registry
// here serves at a usable version. Only the members the app calls; there is no Places service
// offline, so lookups find nothing.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { ID, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG, NAME, TYPES }

    private final String id;
    private final String address;
    private final AddressComponents addressComponents;
    private final LatLng latLng;

    public Place(String id, String address, AddressComponents addressComponents, LatLng latLng) {
        this.id = id;
        this.address = address;
        this.addressComponents = addressComponents;
        this.latLng = latLng;
    }

    public String getId() { return id; }

    public String getAddress() { return address; }

    public AddressComponents getAddressComponents() { return addressComponents; }

    public LatLng getLatLng() { return latLng; }
}
