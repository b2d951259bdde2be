package com.melnolor.input

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R

/** Error icon shown at the end of a field while it has an error. */
internal val ErrorIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_danger_circle_small),
        contentDescription = stringResource(R.string.field_error_desc),
        modifier = Modifier.size(20.dp),
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.error),
    )
}
