package com.melnolor.products.productdetail.shippingdetail;

import androidx.lifecycle.s0_2;

import mappers.CardDisplayHelper;

import com.norvotec.refactormodel.RestDeliveryZone;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.f_2;

public final class ShippingDetailViewModel extends s0_2 {
    public final List deliveryZones;

    public ShippingDetailViewModel(List restZones) {
        List zones;
        // Null input yields the shared empty list. Otherwise each zone is mapped, in order, into a
        // new list that later changes to restZones do not affect.
        if (restZones != null) {
            Iterable restZoneItems = restZones;
            ArrayList mapped = new ArrayList(f_2.n0(restZoneItems, 10));
            for (RestDeliveryZone zone : (Iterable<RestDeliveryZone>) restZoneItems) {
                mapped.add(CardDisplayHelper.toDisplayZone(zone));
            }
            zones = mapped;
        } else {
            zones = EmptyList.INSTANCE;
        }
        this.deliveryZones = zones;
    }
}
