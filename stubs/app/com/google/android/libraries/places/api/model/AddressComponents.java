// Stand-in for Google Places SDK (com.google.android.libraries.places:places), which no registry
// here serves at a usable version. Only the members the app calls; there is no Places service
// offline, so lookups find nothing.
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponents {
    private final List<AddressComponent> components;

    private AddressComponents(List<AddressComponent> components) { this.components = components; }

    public static AddressComponents newInstance(List<AddressComponent> components) { return new AddressComponents(components); }

    public List<AddressComponent> asList() { return components; }
}
