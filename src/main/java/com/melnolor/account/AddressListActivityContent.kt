package com.melnolor.account

import android.content.Intent
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.melnolor.account.deliveryaddress.EditAddressActivity
import com.melnolor.compose.composables.AppTheme

internal class AddressListActivityContent(
    private val activity: AddressListActivity,
) {
    val content: @Composable () -> Unit = {
        AppTheme {
            // Each tap starts EditAddressActivity with a plain intent carrying no extras. The
            // button's icon comes from AddressListAddIcon.
            IconButton(
                onClick = {
                    activity.startActivity(Intent(activity, EditAddressActivity::class.java))
                },
                content = AddressListAddIcon.content,
            )
        }
    }
}
