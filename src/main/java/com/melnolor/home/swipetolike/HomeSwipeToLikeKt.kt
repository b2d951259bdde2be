/*
 * Builds the swipe-to-like screen. SwipeableProduct reads the view model's loading state and shows
 * a spinner, an error message, or a header with the wishlist count above a stack of product cards.
 * Swiping a card sideways adds its product to the wishlist. Tapping a card emits a
 * NavigateToProductDetails event, which the same composable collects and turns into navigation.
 * SwipeToLikeHint is a separate piece that shows its content only when the customer is
 * authenticated.
 */
package com.melnolor.home.swipetolike

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.alexstyl.swipeablecard.Direction
import com.alexstyl.swipeablecard.SwipeableCardState
import com.alexstyl.swipeablecard.swipableCard
import com.melnolor.common.errors.ApiExceptionMapper
import com.melnolor.compose.composables.ComposableWidgets.ErrorMessage
import com.melnolor.list.product.ProductClickableRow
import com.melnolor.loading.ContentState
import com.melnolor.loading.InProgressState
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import navigation.LocalNavigator

@Composable
internal fun SwipeToLikeHint(
    customerState: MutableStateFlow<RefactorCustomer?>,
    onSwipeToLikeClicked: () -> Unit,
) {
    // A null customer counts as not authenticated, so the hint stays hidden until a customer with
    // authenticated set to true arrives; it then fades in over 500 ms from fully transparent.
    val customer by customerState.collectAsState()

    AnimatedVisibility(
        visible = customer?.authenticated == true,
        enter = fadeIn(
            animationSpec = tween(500),
            initialAlpha = 0f
        )
    ) {
        SwipeToLikeVisibility(onSwipeToLikeClicked)
    }
}

@Composable
internal fun SwipeToLikeSpacer(spacing: Float) {
    // spacing is read as dp, so 474 gives a full-width area 474 dp tall with the spinner centred
    // in it.
    Column(
        modifier = Modifier
            .height(spacing.dp)
            .fillMaxWidth(fraction = 1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
internal fun SwipeableProductList(
    products: List<RefactorProduct>,
    addToWishlist: (RefactorProduct) -> Unit,
    onProductClicked: (RefactorProduct) -> Unit,
    spacing: Float,
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Each product is paired with one SwipeableCardState, remembered by its position in this loop.
    // The state is sized from the full screen width and height in pixels, so 400 dp at density 2.5
    // gives 1000 px, even though the drawn card is narrower.
    val cardStates = products.map { product ->
        val cardWidth = with(density) { configuration.screenWidthDp.dp.toPx() }
        val cardHeight = with(density) { configuration.screenHeightDp.dp.toPx() }
        product to remember {
            SwipeableCardState(cardWidth, cardHeight)
        }
    }
    // Vertical swipes are blocked, so only sideways swipes complete a card.
    val directions = listOf(Direction.Down, Direction.Up)
    Box(
        modifier = Modifier
            .padding(bottom = 48.dp)
            .padding(1.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Box stacks its children in call order, so the last product in the list is drawn on top
        // and is the first card the user swipes.
        cardStates.forEachIndexed { _, (product, cardState) ->
            // Cards that were already swiped away are not drawn again
            if (cardState.swipedDirection == null) {
                // The visible card is 70 percent of the screen width and spacing dp tall; on a 400
                // x 800 dp screen with spacing 400, that is 280 x 400 dp.
                val cardWidth = configuration.screenWidthDp * 0.7f
                val cardHeight = spacing
                // Any completed swipe, in either allowed direction, calls addToWishlist for that
                // product; a cancelled swipe does nothing and the card stays in place.
                ProductClickableRow(
                    modifier = Modifier
                        .width(cardWidth.dp)
                        .height(cardHeight.dp)
                        .fillMaxSize()
                        .padding(top = 4.dp, bottom = 36.dp)
                        .swipableCard(
                            state = cardState,
                            onSwiped = { _ ->
                                addToWishlist(product)
                            },
                            onSwipeCancel = {},
                            blockedDirections = directions,
                        ),
                    product = product,
                    onProductClicked = remember(onProductClicked, product) {
                        {
                            // The lambda is remembered per callback and product, so recomposition
                            // hands the row the same lambda instead of a new one.
                            onProductClicked(product)
                        }
                    }
                )
            }
        }
    }
}

@Composable
internal fun WishlistHeader(wishlistCount: Int, onClosedClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(fraction = 1f)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                text = stringResource(2132018010),
                style = MaterialTheme.typography.bodyMedium,
            )
            // AnimatedContent cross-fades the old and new numbers whenever wishlistCount changes.
            AnimatedContent(
                targetState = wishlistCount,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "WishList Items Count",
            ) { count ->
                Text(text = count.toString())
            }
        }
        IconButton(
            onClick = { onClosedClicked() },
            modifier = Modifier.size(32.dp),
        ) {
            // contentDescription is null, so accessibility services get no label for the close
            // button.
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

// MARK: Content

@Composable
internal fun SwipeableProduct(
    vm: HomeSwipeToLikeViewModel,
    onClosedClicked: () -> Unit,
) {
    // screenHeight is in dp, and half of it sets the card height; the loading area adds 74 to
    // that, so a screen 800 dp tall gives 400 and 474.
    val uiState by vm.uiState.collectAsState()
    val screenHeight = LocalConfiguration.current.screenHeightDp
    val toolbarHeight = screenHeight * 0.5f
    val navigator = LocalNavigator.current
    // Keyed on the flow, this collector runs while the composable is shown. Only
    // NavigateToProductDetails events lead to navigation; other values, such as the Unit emitted
    // by the error action, are filtered out here.
    LaunchedEffect(vm.navigationFlow) {
        vm.navigationFlow
            .filterIsInstance<NavigateToProductDetails>()
            .collect { action ->
                navigator.openProductDetails(action.product)
            }
    }
    when (val state = uiState) {
        is InProgressState<*> -> {
            SwipeToLikeSpacer(toolbarHeight + 74)
        }
        is ContentState -> {
            // The cast relies on every ContentState from this view model carrying a
            // SwipeToLikeUiState, which its uiState pipeline builds.
            val data = state.data as SwipeToLikeUiState
            WishlistHeader(data.wishlistCount, onClosedClicked)
            // Swipes start the wishlist call in viewModelScope, so it is not tied to this
            // composable's lifetime; taps emit a navigation event rather than navigating directly.
            SwipeableProductList(
                data.products,
                { product -> vm.viewModelScope.launch { vm.addProductToWishlistCoroutine(product.id.toString()) } },
                { product -> vm.navigationEvents.tryEmit(NavigateToProductDetails(product)) },
                spacing = toolbarHeight
            )
        }

        is Error -> {
            // Falls back to a fixed string resource when there is no error or the mapper gives no
            // message. The action emits Unit on navigationEvents, which makes the view model's
            // uiState run its load again.
            ErrorMessage(
                message = state.getError()
                    ?.let { ApiExceptionMapper.fromHttpException(it, false) }
                    ?.message
                    ?: stringResource(2132017564),
                onActionClicked = {
                    vm.navigationEvents.tryEmit(Unit)
                },
            )
        }

        else -> {
        }
    }
}
