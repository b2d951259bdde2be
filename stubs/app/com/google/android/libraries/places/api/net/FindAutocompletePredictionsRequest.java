// Stand-in for Google Places SDK (com.google.android.libraries.places:places), which no registry
// here serves at a usable version. Only the members the app calls; there is no Places service
// offline, so lookups find nothing.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final List<String> countries;
    private final TypeFilter typeFilter;
    private final List<String> typesFilter;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query;
        countries = b.countries;
        typeFilter = b.typeFilter;
        typesFilter = b.typesFilter;
        sessionToken = b.sessionToken;
    }

    public static Builder builder() { return new Builder(); }

    public String getQuery() { return query; }

    public List<String> getCountries() { return countries; }

    public TypeFilter getTypeFilter() { return typeFilter; }

    public List<String> getTypesFilter() { return typesFilter; }

    public AutocompleteSessionToken getSessionToken() { return sessionToken; }

    /**
     * The SDK's builder also takes a location bias, location restriction, origin and cancellation
     * token, which this one lacks.
     */
    public static final class Builder {
        private String query;
        private List<String> countries = Collections.emptyList();
        private TypeFilter typeFilter;
        private List<String> typesFilter = Collections.emptyList();
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) { this.query = query; return this; }

        public Builder setCountry(String country) {
            this.countries = country == null ? Collections.emptyList() : Collections.singletonList(country);
            return this;
        }

        public Builder setCountries(List<String> countries) { this.countries = new ArrayList<>(countries); return this; }

        public Builder setCountries(String... countries) { return setCountries(Arrays.asList(countries)); }

        public Builder setTypeFilter(TypeFilter typeFilter) { this.typeFilter = typeFilter; return this; }

        public Builder setTypesFilter(List<String> typesFilter) { this.typesFilter = new ArrayList<>(typesFilter); return this; }

        public Builder setSessionToken(AutocompleteSessionToken token) { this.sessionToken = token; return this; }

        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
