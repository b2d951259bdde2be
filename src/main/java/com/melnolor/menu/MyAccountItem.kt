/*
 * Draws the account row of a menu, choosing between a signed-in and a signed-out layout based on
 * whether the customer is authenticated. The navigation manager is read from the composition and
 * passed into each row only through its click lambda. The signed-in row opens contact-detail
 * editing, and the signed-out row opens authentication. Each piece of customer data is drawn only
 * when present. The preview supplies a mock manager through MelnolorWrapper.
 */
package com.melnolor.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.melnolor.R
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.mockNavigationManager
import com.melnolor.compose.textstyle.onSurfaceVariant
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.isAuthenticated

@Composable
fun MyAccountItem(customer: RefactorCustomer?) {
    val manager = LocalNavigationManager.current
    if (customer.isAuthenticated()) {
        // The non-null assertion depends on isAuthenticated() returning false for a null customer;
        // if it ever returned true for null, this line would throw.
        LoggedInItem(customer = customer!!) {
            manager.navigateToUpdateContactDetails()
        }
    } else {
        LoggedOutItem {
            manager.navigateToAuth()
        }
    }
}

@Composable
private fun LoggedInItem(
    customer: RefactorCustomer,
    onClick: () -> Unit
) {
    // The click covers the full-width row, so tapping anywhere navigates, and the test tag lets UI
    // tests find this row.
    val modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .testTag("LOGGED_IN_ACCOUNT_ITEM")
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // When the avatar is null or blank, no image is drawn at all, so the text column moves to
        // the row's start edge.
        if (customer.avatar.isNullOrBlank().not()) {
            // The padding is applied before clip and size, so it stays outside the 40dp circle,
            // and Crop fills that circle without letterboxing.
            Image(
                painter = rememberAsyncImagePainter(
                    model = customer.avatar,
                    contentScale = ContentScale.Crop
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 4.dp, bottom = 10.dp)
                    .clip(CircleShape)
                    .size(40.dp)
            )
        }
        Column(
            modifier = Modifier.padding(8.dp)
        ) {
            // The club logo sits above the name and appears only for club members.
            if (customer.isClubMember) {
                Image(
                    painter = painterResource(id = R.drawable.kf_logo),
                    contentDescription = stringResource(R.string.melnolor_first)
                )
            }
            // The blank check already rules out null, so orEmpty() only converts the nullable type
            // for Text; Ellipsis cuts long names that overflow.
            if (customer.fullName.isNullOrBlank().not()) {
                Text(
                    text = customer.fullName.orEmpty(),
                    style = MaterialTheme.typography.bodyLarge,
                    overflow = TextOverflow.Ellipsis
                )
            }
            if (customer.email.isNullOrBlank().not()) {
                Text(
                    text = customer.email.orEmpty(),
                    style = MaterialTheme.typography.bodyMedium.onSurfaceVariant(),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

@Composable
private fun LoggedOutItem(onClick: () -> Unit) {
    // The padding comes after clickable, so the tappable area includes the 8dp inset.
    val modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(8.dp)
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The 48dp box centres the 24dp icon and reserves a fixed slot for it.
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // The tint draws the icon in the theme's onSurface colour, whatever colours the
            // drawable has.
            Image(
                painter = painterResource(id = R.drawable.ic_outline_account),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
            )
        }
        Column(
            modifier = Modifier.padding(horizontal = 8.dp)
        ) {
            Text(
                text = stringResource(R.string.sign_in_or_sign_up),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = stringResource(R.string.sign_in_desc),
                style = MaterialTheme.typography.bodyMedium.onSurfaceVariant()
            )
        }
    }
}

/**
 * One preview is rendered for each customer that MyAccountItemPreviewProvider supplies, inside the
 * wrapper with a mock navigation manager.
 */
@Preview
@Composable
fun MyAccountItemPreview(@PreviewParameter(MyAccountItemPreviewProvider::class) customer: RefactorCustomer) {
    MelnolorWrapper(
        navigationManager = mockNavigationManager(),
    ) {
        MyAccountItem(customer = customer)
    }
}
