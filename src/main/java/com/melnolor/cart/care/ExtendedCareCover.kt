/*
 * Lists the extended care covers, each pairing an icon drawable with a title string resource.
 */
package com.melnolor.cart.care

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnolor.cart.R

/**
 * Entry order matters: ExtendedCareOptionsFragment maps the integers in its covers argument to
 * values() by position, so reordering or inserting entries changes which cover an index shows.
 */
enum class ExtendedCareCover(
    @DrawableRes val drawable: Int,
    @StringRes val title: Int,
) {
    Mishap(
        drawable = R.drawable.ic_accidental_damage,
        title = R.string.extended_care_mishap_cover
    ),
    Freight(
        drawable = R.drawable.ic_freight_damage,
        title = R.string.extended_care_freight_cover
    ),
    Transferable(
        drawable = R.drawable.ic_transferable,
        title = R.string.extended_care_transferable
    ),
    DirectSupport(
        drawable = R.drawable.ic_direct_support,
        title = R.string.extended_care_direct_support
    ),
    OnSiteCollection(
        drawable = R.drawable.ic_onsite_collection,
        title = R.string.extended_care_on_site
    ),
    ExtendedBreakdown(
        drawable = R.drawable.ic_extended_breakdown_plate,
        title = R.string.extended_care_car_rescue
    ),
}
