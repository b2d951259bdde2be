/*
 * Compose rows for an account menu, plus one dispatcher that picks which row to show.
 * MyAccountItem reads the customer's loading state and the app navigator, then shows one of three
 * things: the logged-in customer row, the login prompt row, or a grey placeholder. Each row uses
 * the same layout: a 48dp leading box, 12dp horizontal and 6dp vertical padding, and a column of
 * text. Because they match, the rows line up when stacked. AccountMenuItem is a generic titled row
 * with an optional click handler and trailing slot, and PriceText is a small coloured price badge.
 */
package com.melnolor.account.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.f_2
import coil.compose.rememberAsyncImagePainter
import com.google.android.gms.internal.measurement.M_2
import com.melnolor.R
import com.melnolor.analytics.AnalyticsTracker
import com.melnolor.loading.Failed
import com.melnolor.loading.Loaded
import com.melnolor.loading.Loading
import com.melnolor.loading.LoadingState
import com.melnolor.loading.NotLoaded
import com.norvotec.refactormodel.RefactorCustomer
import formatting.toDisplayPrice
import navigation.LocalAppNavigator

/**
 * Generic menu row. When subtitle is left at its empty default, only the title is drawn. When
 * iconTint is null, the drawable keeps its own colours because no colour filter is applied.
 */
@Composable
fun AccountMenuItem(
    modifier: Modifier,
    title: String,
    subtitle: String = "",
    icon: Int,
    onClick: (() -> Unit)?,
    iconTint: Color? = MaterialTheme.colorScheme.onSurface,
    analytics: AnalyticsTracker?,
    trailingContent: (@Composable () -> Unit)? = null
) {
    // The row is only clickable when a click handler is given
    val rowModifier = modifier.fillMaxWidth().let { base ->
        if (onClick != null) {
            // The click is tracked first, with the title as its label, and only then is the
            // handler run. If analytics is null, the click is handled without tracking.
            base.clickable {
                analytics?.trackClick(title)
                onClick()
            }
        } else {
            base
        }
    }

    // The padding is chained after clickable, so the touch target includes the 12dp/6dp padding.
    Row(
        modifier = rowModifier.padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 48dp box is drawn even with no icon, so the title stays in line with rows that do
        // have one.
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // An icon id of 0 means no icon, since 0 is never a valid resource id to pass to
            // painterResource.
            if (icon != 0) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = iconTint?.let { ColorFilter.tint(it) }
                )
            }
        }
        // weight(1f) gives the text column all remaining width, which pushes any trailing content
        // to the row's end edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 6.dp)
        ) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            // isNotBlank also hides a subtitle that is only whitespace.
            if (subtitle.isNotBlank()) {
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        if (trailingContent != null) {
            Box {
                trailingContent()
            }
        }
    }
}

/**
 * Row for a signed-in customer. It shows an avatar loaded from a URL, an optional plus logo, and
 * tier texts. Each part is skipped when its data is missing, and the whole row is one click
 * target.
 */
@Composable
internal fun LoggedInAccountItem(
    customer: RefactorCustomer,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val handleClick = onClick

    // The test tag lets UI tests find this row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { handleClick() }
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .testTag("LOGGED_IN_ACCOUNT_ITEM"),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // The image is fetched asynchronously through Coil. A null or blank URL leaves the
            // 48dp box empty but still sized, so the layout does not shift.
            val imageUrl = customer.lifetimeOrdersBackgroundImageUrl
            if (!imageUrl.isNullOrBlank()) {
                // fillMaxSize makes the image fill the 48dp box, and the circle clip crops it to a
                // round avatar.
                Image(
                    painter = rememberAsyncImagePainter(imageUrl, contentScale = ContentScale.Inside),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .fillMaxSize()
                )
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 6.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // The logo is only shown to plus customers. It is the one image here with a content
            // description, so screen readers announce it.
            if (customer.isPlusCustomer) {

                Image(
                    painter = painterResource(id = R.drawable.melnolor_plus_logo),
                    contentDescription = stringResource(R.string.access_plus_logo),
                            modifier = Modifier.padding(horizontal = 1.dp, vertical = 2.dp),

                )

            }

            val tierText = customer.tierText
            // A null or blank tier text is skipped entirely instead of leaving an empty line.
            if (!tierText.isNullOrBlank()) {
                Text(
                    tierText,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge
                )

            }

            // The subtext follows the same null-or-blank rule, in the dimmer onSurfaceVariant
            // colour.
            val tierSubText = customer.tierSubText
            if (!tierSubText.isNullOrBlank()) {
                Text(
                    tierSubText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium
                )

            }


        }
    }
}

/**
 * Login prompt row. Its icon and both strings are fixed resources, so it depends only on the click
 * handler and modifier.
 */
@Composable
internal fun LoggedOutAccountItem(
    onClick: () -> Unit,
    modifier: Modifier
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .clickable { onClick() }
        .padding(horizontal = 12.dp, vertical = 6.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    Box(
        modifier = Modifier.size(48.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.account_default_icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
        )
    }
    // The column has no weight, so it takes only the width its two texts need.
    Column {
        Text(
            text = stringResource(R.string.my_account_login),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = stringResource(R.string.my_account_login_to_account),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Grey skeleton shown while the customer loads: a circle the size of the 48dp avatar and two
 * rounded bars. The bars are 140x16dp and 180x12dp, sized like the two text lines they stand in
 * for. The 16dp gap between the circle and the bars is wider than the 12dp gap the real rows use.
 */
@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // fillMaxSize fills the 48dp box, so the grey circle is exactly avatar size.
            Box(
                modifier = M_2.R(
                    Modifier
                        .clip(CircleShape)
                        .background(Color.LightGray, CircleShape)
                        .fillMaxSize()
                )
            )
        }
        Column {
            Box(
                modifier = M_2.R(
                    Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .background(Color.LightGray)
                        .height(16.dp)
                        .width(140.dp)
                )
            )
            // Vertical padding of 4dp on an empty Spacer gives an 8dp gap between the bars (4dp
            // above plus 4dp below).
            Spacer(Modifier.padding(vertical = 4.dp))
            Box(
                modifier = M_2.R(
                    Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .background(Color.LightGray)
                        .height(12.dp)
                        .width(180.dp)
                )
            )
        }
    }
}


/**
 * Price badge. toDisplayPrice turns the amount into its display string, which is shown in white on
 * a rounded secondary-colour background.
 */
@Composable
internal fun PriceText(
    amount: Double,
    modifier: Modifier = Modifier
) {
    // The background comes before the padding in the chain, so the coloured badge also covers the
    // 4dp/2dp padding around the text.
    Text(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.secondary,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 4.dp, vertical = 2.dp),
        text = amount.toDisplayPrice(),
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Chooses the account row from the loading state and wires each row's click to a navigator action.
 */
@Composable
fun MyAccountItem(
    customerLoadState: LoadingState<RefactorCustomer>,
    modifier: Modifier = Modifier
) {
    // The navigator comes from a composition local, so it must be provided higher up in the
    // composition.
    val navigator = LocalAppNavigator.current
    when (customerLoadState) {
        is Loaded -> {
            val customer = customerLoadState.data
            // A loaded customer alone is not enough. The logged-in row, which opens the account
            // screen, is shown only when f_2.I returns true for this customer, and every other
            // loaded customer gets the login prompt.
            if (f_2.I(customer)) {
                LoggedInAccountItem(customer, { navigator.openMyAccount() }, modifier)
            } else {
                LoggedOutAccountItem({ navigator.openLogin() }, modifier)
            }
        }
        // Not loaded and failed states both show the login prompt, so a failed load looks the same
        // as being signed out.
        NotLoaded, is Failed -> LoggedOutAccountItem({ navigator.openLogin() }, modifier)
        // Placeholder while the customer is still loading
        is Loading -> LoadingPlaceholder(modifier)
    }
}
