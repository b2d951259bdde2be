/*
 * Renders the contact-details screen: ContactDetailsScreen reads name, email, phone, avatar and
 * loader state from the ContactDetailsViewModel LiveData and passes plain values to stateless
 * composables below it. observeAsState yields null before a first value arrives, so nulls are
 * replaced with empty strings or false, and the children only ever see non-null data. Data flows
 * down through ContactDetailsContent into an avatar segment and three clickable rows, while taps
 * flow back up as calls to the view-model's navigate methods. A full-screen loading indicator is
 * layered over the content whenever the loader flag is true.
 */
package com.melnolor.account.contactdetails

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.melnolor.R
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode

@Composable
fun ContactDetailsScreen(viewModel: ContactDetailsViewModel) {
    // observeAsState without an initial value returns null until the LiveData emits, which is why
    // every value gets an elvis default below.
    val name by viewModel.name.observeAsState()
    val email by viewModel.email.observeAsState()
    val phone by viewModel.phone.observeAsState()
    val avatar by viewModel.avatar.observeAsState()
    val overlayLoaderVisibility: Boolean? by viewModel.overlayLoaderVisibility.observeAsState()
    PaddingConsumingScaffold(
        topBar = {
            MelnolorTopAppBar(
                titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.contact_details)),
                navigationManager = LocalNavigationManager.current,
            )
        }
    ) {
        // Method references keep ContactDetailsContent independent of the view-model, so the
        // previews can call it directly with empty lambdas.
        ContactDetailsContent(
            name = name ?: "",
            email = email ?: "",
            phone = phone ?: "",
            avatar = avatar ?: "",
            isLoading = overlayLoaderVisibility ?: false,
            navigateToEmail = viewModel::navigateToEmailEditScreen,
            navigateToName = viewModel::navigateToNameEditScreen,
            navigateToPhone = viewModel::navigateToPhoneEditScreen
        )
    }
}

@Composable
private fun ContactDetailsContent(
    name: String,
    email: String,
    phone: String,
    avatar: String,
    isLoading: Boolean,
    navigateToEmail: () -> Unit,
    navigateToName: () -> Unit,
    navigateToPhone: () -> Unit
) {
    // The Box stacks its children, and the indicator is emitted after the Column, so it draws on
    // top of the scrollable fields.
    Box(modifier = Modifier.fillMaxSize()) {
        // background comes before padding, so the 16dp margin is filled with the surface colour as
        // well; scrolling then applies inside that padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ContactDetailsTopSegment(avatar)
            ContactDetailsBodySegment(
                name,
                email,
                phone,
                navigateToEmail,
                navigateToName,
                navigateToPhone
            )
        }
        if (isLoading) {
            FullScreenLoadingIndicator()
        }
    }
}

@Composable
private fun ContactDetailsTopSegment(avatar: String) {
    Row(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // isNotBlank treats a whitespace-only avatar string as absent, so such a value gets the
        // placeholder instead of an image request.
        if (avatar.isNotBlank()) {
            ShowCustomerAvatar(avatar)
        } else {
            ShowDefaultAvatar()
        }
    }
}

@Composable
private fun ShowDefaultAvatar() {
    Canvas(
        modifier = Modifier
            .padding(4.dp)
            .size(64.dp)
    ) {
        // drawCircle centres on the canvas by default, and its radius is given in pixels, not dp.
        drawCircle(
            color = Color.LightGray,
            radius = 90f
        )
    }
}

@Composable
private fun ShowCustomerAvatar(avatar: String) {
    // Coil loads the avatar string asynchronously as the request data, and clip with CircleShape
    // crops the result to a circle inside the 64dp box. A null contentDescription leaves the image
    // unannounced by accessibility services.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(avatar)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .clip(CircleShape)
            .size(64.dp)
    )
}

@Composable
private fun ContactDetailsBodySegment(
    name: String,
    email: String,
    phone: String,
    navigateToEmail: () -> Unit,
    navigateToName: () -> Unit,
    navigateToPhone: () -> Unit
) {
    // Rows appear in the order email, name, phone, which differs from the parameter order; each
    // row pairs its own callback with its label and hint.
    ContactDetailsTextField(
        navigateToEmail,
        stringResource(id = R.string.email),
        stringResource(id = R.string.email_hint),
        email
    )
    ContactDetailsTextField(
        navigateToName,
        stringResource(id = R.string.full_name),
        stringResource(id = R.string.full_name_hint),
        name
    )
    ContactDetailsTextField(
        navigateToPhone,
        stringResource(id = R.string.phone_number),
        stringResource(id = R.string.phone_number_hint),
        phone
    )
}

@Composable
private fun ContactDetailsTextField(
    onFieldClicked: () -> Unit,
    label: String,
    hint: String,
    value: String
) {
    // clickable comes after padding, so only the area inside the 12dp and 16dp insets reacts to
    // taps and shows the ripple.
    Column(
        modifier = Modifier
            .padding(vertical = 12.dp, horizontal = 16.dp)
            .fillMaxWidth()
            .clickable(onClick = onFieldClicked),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodySmall,
        )
        // Show the hint in place of an empty value
        if (value.isNotBlank()) {
            Text(
                text = value,
                style = MaterialTheme.typography.bodyLarge,
            )
        } else {
            // The hint uses the same bodyLarge style as a real value, so only the text itself
            // tells the two apart.
            Text(
                text = hint,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun ContactDetailsContentPreview() {
    // The empty avatar exercises the grey-circle branch, and the no-op lambdas make the rows inert
    // in the preview.
    ContactDetailsContent(
        name= "Sample User",
        email = "sample.user@mail.example",
        phone = "0400000000",
        avatar = "",
        isLoading = false,
        navigateToPhone = {},
        navigateToEmail = {},
        navigateToName = {}
    )
}

@Preview
@Composable
private fun ContactDetailsTextFieldPreview() {
    // Passes a non-blank value, so this preview shows the value branch rather than the hint.
    ContactDetailsTextField({}, "Label", "hint", "value")
}
