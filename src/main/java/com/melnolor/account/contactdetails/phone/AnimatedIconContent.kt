/*
 * Two composable lambdas with an AnimatedVisibilityScope receiver draw the ic_close drawable,
 * labelled with the phone_edit_title string, and pass Modifier and 20.dp through o0_2.h.
 */
package com.melnolor.account.contactdetails.phone

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.f_2
import com.melnolor.R
import resources.StringResources

/**
 * Icon shown inside an AnimatedVisibility block.
 */
val AnimatedIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        f_2.O(
            R.drawable.ic_close
        ),
        StringResources.stringResource(R.string.phone_edit_title),
        o0_2.h(Modifier, 20.dp)
    )
}

/**
 * This has the same body as AnimatedIconContent, but it is a separate value, so editing one does
 * not change the other.
 */
val SecondAnimatedIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        f_2.O(
            R.drawable.ic_close
        ),
        StringResources.stringResource(R.string.phone_edit_title),
        o0_2.h(Modifier, 20.dp)
    )
}
