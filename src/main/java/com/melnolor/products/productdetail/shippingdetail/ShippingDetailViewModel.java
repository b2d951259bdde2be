/*
 * Turns the delivery zones it is built with into stock-level view states once, in the constructor,
 * keeping input order; a null list yields the shared Kotlin empty list instead.
 */
package com.melnolor.products.productdetail.shippingdetail;

import androidx.lifecycle.ViewModel;

import com.norvotec.refactormodel.RestDeliveryZone;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ShippingDetailViewModel extends ViewModel {
    public final List deliveryZones;

    public ShippingDetailViewModel(List restZones) {
        List zones;
        if (restZones != null) {
            Iterable restZoneItems = restZones;
            // Presized to the input size, because exactly one state is added per zone.
            ArrayList mapped = new ArrayList(restZones.size());
            for (RestDeliveryZone zone : (Iterable<RestDeliveryZone>) restZoneItems) {
                mapped.add(StockLevelItemViewState.from(zone));
            }
            zones = mapped;
        } else {
            zones = EmptyList.INSTANCE;
        }
        this.deliveryZones = zones;
    }
}
