/*
 * Holds the affiliate texts and a loading flag, computed once when the object is built. The
 * constructor turns a fixed fraction into a whole percent and formats two strings with it through
 * the resources object. Those strings are then final, so a change of resources after construction
 * does not reach them.
 */
package com.melnolor.account.affiliate;

import androidx.lifecycle.MutableLiveData;

import com.melnolor.common.utils.CommonMarker;
import com.melnolor.common.utils.ResourceStringProvider;

import customer.CustomerSource;
import app.viewmodel.EventViewModel;

public final class AffiliateViewModel extends EventViewModel {
    public final CommonMarker resources;
    public final CustomerSource listener;
    public final String discountText;
    public final String subtitleText;

    public final MutableLiveData<Boolean> loading2;

    public AffiliateViewModel(CommonMarker resources, CustomerSource listener) {
        this.resources = resources;
        this.listener = listener;

        // The fraction 0.05 times 100 gives 5.0, and the int cast truncates it to 5; a fraction
        // giving 4.9 would truncate to 4.
        int percent = (int) (0.05 * 100);
        // resources must be a ResourceStringProvider at runtime, or this cast throws
        // ClassCastException in the constructor.
        ResourceStringProvider provider = (ResourceStringProvider) resources;
        this.discountText = provider.getString(2132017192, new Object[]{percent});
        this.subtitleText = provider.getString(2132017191, new Object[]{percent});
        // Starts as false, so observers see a non-loading state before anything sets it.
        this.loading2 = new MutableLiveData<>(Boolean.FALSE);
    }
}
