/*
 * Builds the screen for managing the subscription: a top bar with an SVG image from the app assets
 * and a one-line title, above a body whose state comes from the view model. The screen keeps no
 * state of its own; it hands the view model and both click callbacks straight to the content, and
 * wires retry back to the view model's fetch.
 */
package com.melnolor.account.koganfirst

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.melnolor.R
import com.melnolor.account.koganfirst.composables.MelnolorFirstContent
import com.melnolor.compose.composables.BaseStateScreen
import com.melnolor.compose.composables.PaddingConsumingScaffold
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Top bar shows the logo and title; the body leaves loading, error and content states to
 * BaseStateScreen, which renders MelnolorFirstContent only in the content state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MelnolorFirstScreen(
    viewModel: MelnolorFirstViewModel,
    onCancelRenewal: () -> Unit,
    onIconClick: () -> Unit
) {
    // The top bar's column scrolls vertically, so the image bar and the title row can still be
    // reached when the top bar gets less height than they need.
    PaddingConsumingScaffold(
        topBar = {
            val context = LocalContext.current
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                // The title slot holds only the image. It is decoded as SVG at its original size,
                // fitted into a 75 by 54 dp box, and shows the placeholder drawable until loading
                // finishes. It has no content description.
                MediumTopAppBar(
                    title = {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/melnolorFirst.svg")
                                .crossfade(true)
                                .decoderFactory(SvgDecoder.Factory())
                                .size(Size.ORIGINAL).build(),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            placeholder = painterResource(R.drawable.iv_image_placeholder),
                            modifier = Modifier
                                .height(54.dp)
                                .width(75.dp)
                                .padding(top = 8.dp)
                        )
                    }
                )
                // The text title sits in its own row under the app bar, padded 20 dp on each side,
                // and is cut to one line with an ellipsis.
                Row(modifier = Modifier.padding(horizontal = 20.dp)) {
                    Text(
                        text = context.getString(R.string.text_manage_melnolor_first),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
        }
    ) {
        // Retry reruns the same fetch that the view model starts on creation, so it goes through
        // the initial loader again.
        BaseStateScreen(
            viewModel = viewModel,
            onRetryLoad = {
                viewModel.fetchMelnolorFirstSubDetails()
            }
        ) {
            MelnolorFirstContent(
                viewModel = viewModel,
                onCancelRenewal = onCancelRenewal,
                onIconClick = onIconClick
            )
        }
    }
}
