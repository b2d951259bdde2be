/*
 * Renders a bottom sheet for promoting one product: its image and title, an optional confirmation
 * line, a shop button whose label depends on isProductInShop, a remove link, and a row for copying
 * the affiliate link. All data comes from the view model, and the screen keeps no state of its own
 * apart from the observed refreshing flag. Each tap goes through a PromoteViewModelAction built
 * from the view model and a kind number 0, 1 or 2, so the screen itself performs no work on a tap.
 * While refreshing is true, a full-screen loading indicator is emitted after the sheet content.
 */
package com.melnolor.account.affiliate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.melnolor.R
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.Keyline
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.textstyle.secondary

@Composable
internal fun PromoteThisItemBottomSheetScreen(
    viewModel: PromoteThisItemBottomSheetViewModel,
) {
    // observeAsState gives false until the LiveData has a value, so the overlay stays hidden
    // before the first emission; the value is read only at the end of the function.
    val overlayLoadingIndicator = viewModel.refreshing.observeAsState(false)

    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The size is set before the end padding, so the 10dp gap comes out of the 108dp
                // width and leaves a 98x72dp area for the cropped image. There is no content
                // description because the title next to it already names the product.
                Image(
                    painter = rememberAsyncImagePainter(
                        viewModel.productInfo.imageUrl,
                        contentScale = ContentScale.Crop
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .width(108.dp)
                        .height(72.dp)
                        .padding(end = 10.dp)
                )

                // The title has no weight, so it takes whatever width is left in the row after the
                // image.
                Text(
                    text = viewModel.productInfo.title,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Start
                )
            }
            // Shown only when the view model asks for it, independent of isProductInShop.
            if (viewModel.shouldShowConfirmation) {
                // Both children center themselves vertically, which overrides the row's Top
                // alignment, so the tick lines up with the middle of the message.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_green_tick_small),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )

                    Text(
                        text = stringResource(R.string.item_successfully_added_to_your_shop),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(10.dp),
                        color = colorResource(id = com.melnolor.common.R.color.color_success),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }

            // The button is kept in a Box so that it gets the 16dp top gap without changing
            // MelnolorButton's own sizing.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                // The label and the click action (PromoteViewModelAction kind 0) both read
                // isProductInShop, so "View in my shop" opens the shop and "Add to my shop" adds the
                // item. The click reads it again when tapped rather than reusing the value from
                // composition.
                MelnolorButton(
                    onClick = PromoteViewModelAction(viewModel, 0)
                ) {
                    Text(
                        text = if (viewModel.isProductInShop.value) stringResource(R.string.button_view_in_my_shop)
                        else stringResource(R.string.button_add_to_my_shop)
                    )
                }
            }
            // The remove link appears only when the product is already in the shop, so the "Add to
            // my shop" state shows the button alone.
            if (viewModel.isProductInShop.value) {
                Text(
                    text = stringResource(R.string.remove_from_my_shop),
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .align(Alignment.CenterHorizontally)
                        .clickable(onClick = PromoteViewModelAction(viewModel, 1)),
                    style = MaterialTheme.typography.labelLarge.secondary()
                )
            }
        }
        // This keyline separates the shop actions above from the copy-link row below.
        Keyline(modifier = Modifier.padding(top = 16.dp))
        // The click is on the whole row, so a tap on the text, the icon or the empty space between
        // them runs kind 2.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = PromoteViewModelAction(viewModel, 2)),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the text fill the spare width, which pushes the icon to the end
            // edge.
            Text(
                text = stringResource(id = R.string.copy_affiliate_link),
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp, bottom = 20.dp)
                    .weight(1f),
                style = MaterialTheme.typography.titleMedium
            )

            // The icon reuses the label string as its description, so screen readers give the icon
            // the same name as the text.
            Icon(
                imageVector = Icons.Filled.ContentCopy,
                contentDescription = stringResource(id = R.string.copy_affiliate_link),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically)
            )
        }
        // This keyline closes the bottom of the sheet below the copy row.
        Keyline()
    }
    if (overlayLoadingIndicator.value) FullScreenLoadingIndicator()
}
