/*
 * Lays out a full-screen filter panel as one column: a header row with a tappable icon, a title
 * and an optional trailing widget, then the caller's body content, then a full-width primary
 * button. The icon, its description and the button label arrive as resource IDs and are resolved
 * during composition. The caller owns all state, supplying both click callbacks and the button's
 * enabled flag.
 */
package com.melnolor.list.filter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.views.MelnolorButtonVariant

@Suppress("LongParameterList")
@Composable
fun FilterScaffold(
    @DrawableRes iconRes: Int,
    @StringRes iconDescTextRes: Int,
    title: String,
    onTitleIconClicked: () -> Unit,
    extraTitleWidget: (@Composable () -> Unit)? = null,
    @StringRes bottomButtonTextRes: Int,
    bottomButtonEnabled: Boolean,
    onBottomButtonClicked: () -> Unit,
    content: @Composable (ColumnScope.() -> Unit)
) {


    // The interop nested-scroll connection passes scroll deltas from this Compose tree to a
    // scrolling parent in a View-based host.
    Column(
        Modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is at least 64dp tall even when the icon and title are shorter.
        Row(
            modifier = Modifier
                .heightIn(min = 64.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            @Suppress("MagicNumber")
            IconButton(onTitleIconClicked) {
                Image(
                    painterResource(iconRes),
                    stringResource(iconDescTextRes),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
                )
            }
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
            )
            extraTitleWidget?.run {
                // The weighted spacer takes all leftover row width and pushes the extra widget to
                // the far end. It is only added when a widget is given, so a header without one
                // does not stretch.
                Spacer(Modifier.weight(1f))
                // Inside run, this is the widget lambda, so the call composes it.
                this()
            }
        }

        // Content runs in this ColumnScope and can use weight. If it takes no weight, the button
        // sits directly below it instead of at the screen bottom.
        content()

        // The positional arguments are contentAlignment and propagateMinConstraints.
        @Suppress("MagicNumber")
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            Alignment.TopStart,
            false,
        ) {
            // The label fills the button width and is centered, so it stays centered across the
            // whole button.
            MelnolorButton(
                onClick = onBottomButtonClicked,
                modifier = Modifier.fillMaxWidth(),
                enabled = bottomButtonEnabled,
                variant = MelnolorButtonVariant.Primary,
                actionIcon = null,
                content = {
                    Text(
                        stringResource(bottomButtonTextRes),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                }
            )
        }

    }
}
