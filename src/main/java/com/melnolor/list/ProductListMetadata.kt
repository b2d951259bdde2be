package com.melnolor.list

import com.norvotec.refactorresponse.Filter
import com.norvotec.refactorresponse.FilterField
import com.norvotec.refactorresponse.RestProductListResponse

/**
 * What ProductListContent and TaskBar read from ProductListViewModel.metadata, the latest loaded
 * response.
 */

/** True when the response carries any banner, navigation, text banner or haggle discount. */
val RestProductListResponse.hasHeaders: Boolean
    get() = !display?.banners.isNullOrEmpty() ||
        !display?.navigations.isNullOrEmpty() ||
        !display?.textBanners.isNullOrEmpty() ||
        discount != null

/** The title of the category, brand, collection or department the list shows, in that order. */
val RestProductListResponse.title: String?
    get() = category?.title ?: brand?.title ?: collection?.title ?: department?.title

/** Terms and conditions text sent in the display extras under "tnc", if any. */
val RestProductListResponse.tnc: String?
    get() = display?.extra?.get("tnc") as? String

/** True when the list offers the MelnolorFirst (KF) checkbox filter. */
val RestProductListResponse.hasKfFilter: Boolean
    get() = departmentFilters.orEmpty().filterIsInstance<Filter.Checkboxes>()
        .any { it.field == FilterField.Known.MelnolorFirst }
