/*
 * Renders the shipping section of a product detail screen with Jetpack Compose. The entry
 * composable reads several LiveData values from ProductDetailViewModel, picks one ShippingMethod
 * from them, and packs everything into a ProductDetailMelnolorFirstShippingViewState. That state
 * goes to a stateless content composable, together with the view model's methods as click
 * callbacks. The content shows an optional postcode row, then either a presale block or a shipping
 * block chosen by the method, and the shipping and presale blocks can end with a shared cart-limit
 * and supplier section. The test-tag constants label nodes for UI tests, and the previews build
 * the view state directly, with no view model.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.themes.bodyMediumBold
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import com.melnolor.products.productdetail.product.ProductShippingDetails

/**
 * Tags attached through Modifier.testTag so UI tests can find each node.
 * TEST_PDP_SHIPPING_SHIPPING_TIME_TEXT is reused for the shipping label in all four shipping
 * branches, so a test that looks it up finds whichever branch rendered.
 */
const val TEST_PDP_SHIPPING_POSTCODE_VIEW = "TEST_PDP_SHIPPING_POSTCODE_VIEW"
const val TEST_PDP_SHIPPING_POSTCODE_TEXT = "TEST_PDP_SHIPPING_POSTCODE_TEXT"
const val TEST_PDP_SHIPPING_FREE_SHIPPING_ICON = "TEST_PDP_SHIPPING_FREE_SHIPPING_ICON"
const val TEST_PDP_SHIPPING_FREE_SHIPPING_TEXT = "TEST_PDP_SHIPPING_FREE_SHIPPING_TEXT"
const val TEST_PDP_SHIPPING_FAST_DISPATCH_ICON = "TEST_PDP_SHIPPING_FAST_DISPATCH_ICON"
const val TEST_PDP_SHIPPING_FAST_DISPATCH_TEXT = "TEST_PDP_SHIPPING_FAST_DISPATCH_TEXT"
const val TEST_PDP_SHIPPING_HAS_MORE_STOCK = "TEST_PDP_SHIPPING_HAS_MORE_STOCK"
const val TEST_PDP_SHIPPING_SHIPPING_TIME_TEXT = "TEST_PDP_SHIPPING_SHIPPING_TIME_TEXT"
const val TEST_PDP_SHIPPING_CART_LIMIT_TEXT = "TEST_PDP_SHIPPING_CART_LIMIT_TEXT"
const val TEST_PDP_SHIPPING_SUPPLIER_VIEW = "TEST_PDP_SHIPPING_SUPPLIER_VIEW"
const val TEST_PDP_SHIPPING_SUPPLIER_MELNOLOR = "TEST_PDP_SHIPPING_SUPPLIER_MELNOLOR"
const val TEST_PDP_SHIPPING_SUPPLIER_MARKETPLACE = "TEST_PDP_SHIPPING_SUPPLIER_MARKETPLACE"
const val TEST_PDP_SHIPPING_SUPPLIER_INTERNATIONAL = "TEST_PDP_SHIPPING_SUPPLIER_INTERNATIONAL"
const val TEST_PDP_SHIPPING_PRESALE_VIEW = "TEST_PDP_SHIPPING_PRESALE_VIEW"

/**
 * Bridges the view model and the stateless content. Each observeAsState subscribes while this
 * composable is in the composition, so a new LiveData value recomposes it and rebuilds the view
 * state. Free shipping, physicality, supplier, presale text and cart limit come from the caller,
 * not from the view model.
 */
@Composable
fun ProductDetailShipping(
    viewModel: ProductDetailViewModel,
    isFreeShippingAvailable: Boolean,
    isProductPhysical: Boolean,
    supplierViewState: SupplierViewState,
    presaleText: String?,
    cartLimit: String?
) {
    // observeAsState gives a null value until the LiveData has a value, which is why each flag
    // below falls back to false.
    val postcodeState = viewModel.statePostcodeText.observeAsState()
    val showPresaleTextViewState = viewModel.presaleDecoratorTextViewVisibility.observeAsState()
    val showFastDispatchViewState = viewModel.fastDispatchImageViewVisibility.observeAsState()
    val showLearnMoreStock = viewModel.hasLearnMoreStock.observeAsState()
    val shippingDetails = viewModel.shippingDetails.observeAsState()
    // The order of the branches is the priority. For example, if learn-more-stock, fast dispatch
    // and free shipping are all true, the result is None, because stock availability wins. If
    // learn-more-stock is null, fast dispatch is false and free shipping is true, the result is
    // FreeShipping.
    val shippingMethod =
        when {
            // None here does not mean plain shipping. ShippingView sees hasLearnMoreStock and
            // shows the stock view instead.
            showLearnMoreStock.value ?: false -> ShippingMethod.None
            showFastDispatchViewState.value ?: false -> ShippingMethod.FastDispatch
            isFreeShippingAvailable -> ShippingMethod.FreeShipping
            else -> ShippingMethod.None
        }
    // The view model's methods are passed as callbacks, so the content composable and the previews
    // never hold a view model.
    ProductDetailShippingContent(
        onLearnMoreClick = viewModel::showShippingDetails,
        onPostcodeClick = viewModel::showLocationDialog,
        onSupplierClick = viewModel::navigateToSupplierTNC,
        state =
        ProductDetailMelnolorFirstShippingViewState(
            shippingMethod = shippingMethod,
            isPresale = showPresaleTextViewState.value ?: false,
            statePostcode = postcodeState.value,
            shippingDetails = shippingDetails.value,
            hasLearnMoreStock = showLearnMoreStock.value ?: false,
            hasShippingBenefit = shippingMethod != ShippingMethod.None,
            isProductPhysical = isProductPhysical,
            supplierViewState = supplierViewState,
            presaleText = presaleText,
            cartLimit = cartLimit
        )
    )
}

/**
 * Lays out the postcode row above exactly one of two blocks. isPresale takes precedence over
 * shippingMethod, so a presale state never shows free shipping, fast dispatch or stock views,
 * whatever the method is.
 */
@Composable
fun ProductDetailShippingContent(
    onLearnMoreClick: () -> Unit,
    onPostcodeClick: () -> Unit,
    onSupplierClick: (String) -> Unit,
    state: ProductDetailMelnolorFirstShippingViewState
) {
    Surface(modifier = Modifier.padding(horizontal = 16.dp)) {
        Column(modifier = Modifier.padding(top = 12.dp).fillMaxWidth()) {
            // Drawn in both the presale and shipping cases, but PostcodeView renders nothing when
            // statePostcode is null.
            PostcodeView(onPostcodeClick, state.statePostcode)
            when {
                state.isPresale -> {
                    PresaleView(state, onSupplierClick, state.presaleText)
                }

                else -> {
                    ShippingView(
                        onLearnMoreClick = onLearnMoreClick, onSupplierClick = onSupplierClick, state = state
                    )
                }
            }
        }
    }
}

/**
 * Shows a bold label followed by the postcode as an underlined, secondary-coloured link. Tapping
 * the postcode, not the label, fires onPostcodeClick.
 */
@Composable
private fun PostcodeView(
    onPostcodeClick: () -> Unit,
    statePostcode: String?
) {
    // run makes the non-null postcode the receiver, so the whole row is skipped when it is null
    // and this@run below is the postcode text.
    statePostcode?.run {
        Row(
            modifier =
            Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth()
                .testTag(TEST_PDP_SHIPPING_POSTCODE_VIEW),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.pdp_shipping_postcode_label),
                style = MaterialTheme.typography.bodyMediumBold
            )
            Text(
                text = this@run,
                modifier =
                Modifier
                    .padding(horizontal = 4.dp)
                    .testTag(TEST_PDP_SHIPPING_POSTCODE_TEXT)
                    .clickable { onPostcodeClick() },
                color = MaterialTheme.colorScheme.secondary,
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.bodyMediumBold
            )
        }
    }
}

/**
 * Emits an icon and a text column as two siblings. It relies on ShippingView's Row to lay them out
 * side by side, so calling it elsewhere would stack them.
 */
@Composable
private fun FreeShippingView(
    onSupplierClick: (String) -> Unit,
    shippingLabel: String?,
    shippingTime: String?,
    state: ProductDetailMelnolorFirstShippingViewState,
    isProductPhysical: Boolean
) {
    // The top padding of 2dp lines the 16dp icon up with the bold title. The fast dispatch icon is
    // 20dp and has no such padding.
    Image(
        painter = painterResource(R.drawable.ic_outline_free_shipping),
        contentDescription = null,
        modifier = Modifier.padding(top = 2.dp).height(16.dp).width(30.dp).testTag(TEST_PDP_SHIPPING_FREE_SHIPPING_ICON)
    )
    Column(modifier = Modifier.padding(horizontal = 4.dp)) {
        Text(text = stringResource(R.string.pdp_shipping_free_shipping), modifier = Modifier.testTag(TEST_PDP_SHIPPING_FREE_SHIPPING_TEXT), style = MaterialTheme.typography.bodyMediumBold)
        // The label/time line needs both strings and a physical product. The cart limit and
        // supplier section below sits outside this check and is always drawn.
        if (shippingLabel != null && shippingTime != null && isProductPhysical) {
            Row(verticalAlignment = Alignment.Top) {
                Text(text = shippingLabel, modifier = Modifier.testTag(TEST_PDP_SHIPPING_SHIPPING_TIME_TEXT), style = MaterialTheme.typography.bodyMedium)
                Text(
                    text = shippingTime,
                    modifier =
                    Modifier
                        .padding(horizontal = 2.dp),
                    style = MaterialTheme.typography.bodyMediumBold
                )
            }
        }
        // Allowed here because ExtraShippingInfoView needs a ColumnScope receiver and this call is
        // inside a Column.
        ExtraShippingInfoView(onSupplierClick = onSupplierClick, state = state)
    }
}

/**
 * Same layout as FreeShippingView with the fast dispatch icon and title, and again drawn as
 * siblings inside ShippingView's Row.
 */
@Composable
private fun FastDispatchView(
    onSupplierClick: (String) -> Unit,
    shippingLabel: String?,
    shippingTime: String?,
    state: ProductDetailMelnolorFirstShippingViewState,
    isProductPhysical: Boolean
) {
    Image(
        painter = painterResource(R.drawable.ic_outline_fast_dispatch),
        contentDescription = null,
        modifier = Modifier.height(20.dp).width(30.dp).testTag(TEST_PDP_SHIPPING_FAST_DISPATCH_ICON)
    )
    Column(modifier = Modifier.padding(horizontal = 4.dp)) {
        Text(text = stringResource(R.string.pdp_shipping_fast_dispatch), modifier = Modifier.testTag(TEST_PDP_SHIPPING_FAST_DISPATCH_TEXT), style = MaterialTheme.typography.bodyMediumBold)

        // The cart limit and supplier section is nested inside this check. It appears only when
        // label and time are both non-null and the product is physical.
        if (shippingLabel != null && shippingTime != null && isProductPhysical) {
            Row(verticalAlignment = Alignment.Top) {
                Text(text = shippingLabel, modifier = Modifier.testTag(TEST_PDP_SHIPPING_SHIPPING_TIME_TEXT), style = MaterialTheme.typography.bodyMedium)
                Text(
                    text = shippingTime,
                    modifier =
                    Modifier
                        .padding(horizontal = 2.dp),
                    style = MaterialTheme.typography.bodyMediumBold
                )
            }
            ExtraShippingInfoView(onSupplierClick = onSupplierClick, state = state)
        }
    }
}

/**
 * Used when no shipping benefit applies and there is no stock message. With no label or time it
 * still shows the cart limit and supplier section.
 */
@Composable
private fun NormalShippingView(
    onSupplierClick: (String) -> Unit,
    state: ProductDetailMelnolorFirstShippingViewState,
    shippingLabel: String?,
    shippingTime: String?
) {
    Column {
        // The label and time only make sense together, so the row is omitted if either is null.
        if (shippingLabel != null && shippingTime != null) {
            ShippingBenefitRow(
                content = {
                    Text(text = shippingLabel, modifier = Modifier.testTag(TEST_PDP_SHIPPING_SHIPPING_TIME_TEXT), style = MaterialTheme.typography.bodyMedium)
                    Text(text = shippingTime, style = MaterialTheme.typography.bodyMediumBold)
                },
                modifier = Modifier.testTag(TEST_PDP_SHIPPING_SHIPPING_TIME_TEXT)
            )
        }
        ExtraShippingInfoView(onSupplierClick = onSupplierClick, state = state)
    }
}

/**
 * Shared tail of every branch: an optional cart-limit row, then the supplier row. The ColumnScope
 * receiver restricts callers to column content, so these rows stack vertically.
 */
@Composable
private fun ColumnScope.ExtraShippingInfoView(
    onSupplierClick: (String) -> Unit,
    state: ProductDetailMelnolorFirstShippingViewState
) {
    // Runs only for a non-null cart limit. CartLimitView also drops blank strings.
    state.cartLimit?.run { CartLimitView(this) }
    SupplierView(onSupplierClick, state.supplierViewState)
}

/**
 * Stock message branch. It shows the shipping label in the primary colour with a tappable
 * learn-more link that fires onLearnMoreClick. It ignores the shipping time, so details with time
 * = null, as in ShippingLearnMoreStockPreview, still render fully.
 */
@Composable
private fun LearMoreStockView(
    onLearnMoreClick: () -> Unit,
    onSupplierClick: (String) -> Unit,
    state: ProductDetailMelnolorFirstShippingViewState,
    shippingLabel: String?
) {
    Column {
        if (shippingLabel != null) {
            ShippingBenefitRow(
                content = {
                    Text(text = shippingLabel, modifier = Modifier.testTag(TEST_PDP_SHIPPING_SHIPPING_TIME_TEXT), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
                    Text(text = stringResource(R.string.pdp_shipping_learn_more_stock), modifier = Modifier.testTag(TEST_PDP_SHIPPING_HAS_MORE_STOCK).clickable { onLearnMoreClick() }, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodyMediumBold)
                }
            )
        }
        ExtraShippingInfoView(onSupplierClick = onSupplierClick, state = state)
    }
}

/**
 * Reads label and time once from the nullable shipping details and picks the branch for the
 * current method. A null shippingDetails makes both strings null, which hides the label rows but
 * not the extra info.
 */
@Composable
private fun ShippingView(
    onLearnMoreClick: () -> Unit,
    onSupplierClick: (String) -> Unit,
    state: ProductDetailMelnolorFirstShippingViewState
) {
    val shippingLabel = state.shippingDetails?.label
    val shippingTime = state.shippingDetails?.time
    Row(verticalAlignment = Alignment.Top) {
        // Any ShippingMethod value not listed here falls to the else branch and leaves the row
        // empty.
        when (state.shippingMethod) {
            ShippingMethod.FreeShipping -> FreeShippingView(onSupplierClick, shippingLabel, shippingTime, state, state.isProductPhysical)
            ShippingMethod.FastDispatch -> FastDispatchView(onSupplierClick, shippingLabel, shippingTime, state, state.isProductPhysical)
            // None splits again on hasLearnMoreStock, which ProductDetailShipping also used to
            // force None in the first place.
            ShippingMethod.None -> {
                when {
                    state.hasLearnMoreStock ->
                        LearMoreStockView(
                            onLearnMoreClick = onLearnMoreClick,
                            onSupplierClick = onSupplierClick,
                            state = state,
                            shippingLabel = shippingLabel
                        )
                    else ->
                        NormalShippingView(
                            onSupplierClick = onSupplierClick,
                            state = state,
                            shippingLabel = shippingLabel,
                            shippingTime = shippingTime
                        )
                }
            }
            else -> {
                // No-op
            }
        }
    }
}

/**
 * Renders nothing for null, empty or whitespace-only text, so "" and " " both hide the row.
 */
@Composable
private fun CartLimitView(cartLimit: String?) {
    if (!cartLimit.isNullOrBlank()) {
        ShippingBenefitRow(content = { Text(text = cartLimit, modifier = Modifier.testTag(TEST_PDP_SHIPPING_CART_LIMIT_TEXT), style = MaterialTheme.typography.bodyMedium) })
    }
}

/**
 * Shows the supplier label and name, styled by supplier type. The whole row is hidden when the
 * name is null or blank, regardless of type.
 */
@Composable
private fun SupplierView(onSupplierClick: (String) -> Unit, state: SupplierViewState) {
    // Positional destructuring through SupplierViewState's component functions: name, type, URL.
    // Reordering that type's properties would silently swap these values.
    val (supplierName, supplierType, supplierUrl) = state
    // With a blank name the row is hidden, even for a Marketplace supplier that has a URL.
    if (!supplierName.isNullOrBlank()) {
        ShippingBenefitRow(
            content = {
                Text(text = stringResource(R.string.pdp_shipping_supplier_label), style = MaterialTheme.typography.bodyMedium)
                when (supplierType) {
                    // Melnolor and International render the same non-clickable bold name, each
                    // under its own test tag.
                    SupplierType.Melnolor, SupplierType.International -> {
                        Text(
                            text = supplierName,
                            modifier =
                            Modifier
                                .testTag(if (supplierType == SupplierType.Melnolor) TEST_PDP_SHIPPING_SUPPLIER_MELNOLOR else TEST_PDP_SHIPPING_SUPPLIER_INTERNATIONAL),
                            style = MaterialTheme.typography.bodyMediumBold
                        )
                    }
                    // Only Marketplace names are clickable and coloured as links. The click
                    // handler asserts supplierUrl is non-null, so Marketplace states must carry a
                    // URL before the user taps it.
                    SupplierType.Marketplace -> {
                        Text(
                            text = supplierName,
                            modifier =
                            Modifier
                                .clickable { onSupplierClick(supplierUrl!!) }
                                .testTag(TEST_PDP_SHIPPING_SUPPLIER_MARKETPLACE),
                            color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    // A name with type None still shows the supplier label with no name beside it.
                    SupplierType.None -> {
                        // No-op
                    }
                }
            },
            modifier = Modifier.testTag(TEST_PDP_SHIPPING_SUPPLIER_VIEW)
        )
    }
}

/**
 * Presale block: an icon next to a column holding the presale line and the cart limit and supplier
 * section. It takes state.presaleText as a separate argument.
 */
@Composable
private fun PresaleView(state: ProductDetailMelnolorFirstShippingViewState, onSupplierClick: (String) -> Unit, presaleText: String?) {
    // With a null or blank presale text the whole block, including the cart limit and supplier, is
    // skipped. A presale state then shows only the postcode row.
    if (!presaleText.isNullOrBlank()) {
        Row(modifier = Modifier.testTag(TEST_PDP_SHIPPING_PRESALE_VIEW), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
            // A sibling of the Column, so the icon sits to the left of all presale text, spaced
            // 4dp by the Row arrangement.
            PresaleIcon()
            Column {
                ShippingBenefitRow(
                    content = {
                        Text(text = stringResource(R.string.pdp_shipping_presale_label), style = MaterialTheme.typography.bodyMedium)
                        Text(text = presaleText, style = MaterialTheme.typography.bodyMediumBold)
                    }
                )
                ExtraShippingInfoView(onSupplierClick = onSupplierClick, state = state)
            }
        }
    }
}

/**
 * A small rounded badge: a 27x20dp box with 4dp padding, centring a 12dp icon tinted white on the
 * Surface's default colour.
 */
@Composable
private fun PresaleIcon() {
    Surface(shape = RoundedCornerShape(2.dp)) {
        Box(contentAlignment = Alignment.Center, modifier = Modifier.size(27.dp, 20.dp).padding(4.dp)) {
            Icon(
                painter = painterResource(R.drawable.ic_outline_strategy),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Color.White
            )
        }
    }
}

/**
 * Shared horizontal row that centres children vertically and puts 4dp between them. The caller's
 * modifier, often only a test tag, is applied to the row itself.
 */
@Composable
private fun ShippingBenefitRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        content()
    }
}

/**
 * The previews pass states straight to ProductDetailShippingContent. They can set combinations
 * ProductDetailShipping would never derive, such as hasShippingBenefit out of step with
 * shippingMethod.
 */
@Preview(
    name = "ShippingLearnMoreStockPreview",
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun ShippingLearnMoreStockPreview() {
    AppTheme {
        // Covers the stock branch: method None with hasLearnMoreStock true, and a null time that
        // the branch does not need.
        ProductDetailShippingContent(
            state =
            ProductDetailMelnolorFirstShippingViewState(
                shippingMethod = ShippingMethod.None,
                isPresale = false,
                statePostcode = "QLD 4000",
                shippingDetails =
                ProductShippingDetails(
                    label = "Sold out in this location",
                    time = null
                ),
                hasLearnMoreStock = true,
                hasShippingBenefit = false,
                isProductPhysical = true,
                supplierViewState = SupplierViewState(supplier = "shop.example", supplierType = SupplierType.Melnolor),
                presaleText = null,
                cartLimit = null
            ),
            onLearnMoreClick = {},
            onPostcodeClick = {},
            onSupplierClick = {}
        )
    }
}

/**
 * Covers the plain branch: method None without stock, so label and time render through
 * NormalShippingView.
 */
@Preview(
    name = "ShippingNormalPreview",
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun ShippingNormalPreview() {
    AppTheme {
        ProductDetailShippingContent(
            state =
            ProductDetailMelnolorFirstShippingViewState(
                shippingMethod = ShippingMethod.None,
                isPresale = false,
                statePostcode = "QLD 4000",
                shippingDetails =
                ProductShippingDetails(
                    label = "Leaves warehouse in ",
                    time = "1 - 2 days"
                ),
                hasLearnMoreStock = false,
                cartLimit = null,
                hasShippingBenefit = false,
                isProductPhysical = true,
                supplierViewState = SupplierViewState(supplier = "shop.example", supplierType = SupplierType.Melnolor),
                presaleText = null
            ),
            onLearnMoreClick = {},
            onPostcodeClick = {},
            onSupplierClick = {}
        )
    }
}

/**
 * Covers free shipping with a cart limit, so the limit row appears between the shipping time and
 * the supplier.
 */
@Preview(
    name = "ShippingFreeShipPreview",
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun ShippingFreeShipPreview() {
    AppTheme {
        ProductDetailShippingContent(
            state =
            ProductDetailMelnolorFirstShippingViewState(
                shippingMethod = ShippingMethod.FreeShipping,
                isPresale = false,
                statePostcode = "VIC 3053",
                shippingDetails =
                ProductShippingDetails(
                    label = "Leaves warehouse in ",
                    time = "1 - 2 days"
                ),
                cartLimit = "Limite of 5 per customer",
                hasLearnMoreStock = false,
                hasShippingBenefit = true,
                isProductPhysical = true,
                supplierViewState = SupplierViewState(supplier = "shop.example", supplierType = SupplierType.Melnolor),
                presaleText = null
            ),
            onLearnMoreClick = {},
            onPostcodeClick = {},
            onSupplierClick = {}
        )
    }
}

/**
 * Covers fast dispatch with a Marketplace supplier and no URL. In the preview the click callback
 * is empty and never reads the URL.
 */
@Preview(
    name = "ShippingFastDispatchPreview",
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun ShippingFastDispatchPreview() {
    AppTheme {
        ProductDetailShippingContent(
            state =
            ProductDetailMelnolorFirstShippingViewState(
                shippingMethod = ShippingMethod.FastDispatch,
                isPresale = false,
                statePostcode = "VIC 3053",
                shippingDetails =
                ProductShippingDetails(
                    label = "Leaves warehouse in ",
                    time = "1 - 2 days"
                ),
                hasLearnMoreStock = false,
                hasShippingBenefit = true,
                isProductPhysical = true,
                supplierViewState = SupplierViewState(supplier = "Example Supplier", supplierType = SupplierType.Marketplace),
                presaleText = null,
                cartLimit = null
            ),
            onLearnMoreClick = {},
            onPostcodeClick = {},
            onSupplierClick = {}
        )
    }
}

/**
 * isPresale true shows the presale block with "26th Dec" and ignores the shipping details given
 * here.
 */
@Preview(
    name = "ShippingPresalePreview",
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun ShippingPresalePreview() {
    AppTheme {
        ProductDetailShippingContent(
            state =
            ProductDetailMelnolorFirstShippingViewState(
                shippingMethod = ShippingMethod.None,
                isPresale = true,
                statePostcode = "VIC 3053",
                shippingDetails =
                ProductShippingDetails(
                    label = "Leaves warehouse in ",
                    time = "1 - 2 days"
                ),
                hasLearnMoreStock = false,
                hasShippingBenefit = false,
                isProductPhysical = true,
                supplierViewState = SupplierViewState(supplier = "shop.example", supplierType = SupplierType.Melnolor),
                presaleText = "26th Dec",
                cartLimit = null
            ),
            onLearnMoreClick = {},
            onPostcodeClick = {},
            onSupplierClick = {}
        )
    }
}
