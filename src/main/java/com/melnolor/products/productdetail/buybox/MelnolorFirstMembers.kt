package com.melnolor.products.productdetail.buybox

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnolor.R
import com.melnolor.compose.composables.MembersLabelWithText
import com.melnolor.deeplink.links.SellerUrlAction
import com.norvotec.api.EnvironmentProvider
import com.norvotec.api.resolveUrlForEnvironment
import org.koin.mp.KoinPlatform

/** The Melnolor First members' label shown above a member price in the buy box. */
@Composable
fun MelnolorFirstMembers() {
    MembersLabelWithText(
        labelRes = R.drawable.ic_kf_green,
        text = stringResource(R.string.buybox_melnolor_first_members),
    )
}

/**
 * The seller's page ("{STORE_CODE}/seller/<slug>" resolved for the current environment), or null
 * without a slug.
 */
fun SellerUrlAction.Companion.format(supplierSlug: String?): String? =
    supplierSlug?.takeIf { it.isNotEmpty() }?.let {
        resolveUrlForEnvironment(KoinPlatform.getKoin().get<EnvironmentProvider>(), "{STORE_CODE}/seller/$it").toString()
    }
