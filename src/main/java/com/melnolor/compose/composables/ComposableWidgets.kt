/*
 * Shared Compose widgets for the app, most of them thin wrappers that pass their arguments to
 * Material 3 components and add the app's colours, shapes and borders. MelnolorDatePicker shares
 * one MutableInteractionSource with a read-only TextInput. It turns each press release into a
 * nullable date state, and while that state is set it composes DatePickerDialog, which shows a
 * platform dialog for as long as it stays in the composition. HtmlText hosts a TextView whose
 * spanned text comes from buildHtmlSpannable. The benefit rows choose a drawable and a formatted
 * string and lay them out through ColumnContainer.
 */
package com.melnolor.compose.composables

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.compose.LocalOptionalNavigationManager
import com.melnolor.utils.HtmlExtension
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.melnolor.compose.composables.koganColors

/**
 * The app's small shared widgets, called as ComposableWidgets.X.
 */
object ComposableWidgets {

/**
 * Shows a platform date picker dialog while in the composition and dismisses it when it leaves.
 */
@Composable
fun DatePickerDialog(
    todayDate: LocalDate?,
    confirmationDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    onDismissed: () -> Unit,
) {
    // The platform dialog is built from this context, and the context is also an effect key, so a
    // new context disposes the old dialog and shows a new one.
    val context = LocalContext.current
    // A change to todayDate or to either callback runs onDispose, which dismisses the current
    // dialog, and then builds and shows a fresh one. confirmationDate is read only when the effect
    // starts.
    DisposableEffect(context, todayDate, onDateSelected, onDismissed) {
        // With no confirmationDate, the dialog opens on the device's current date.
        val initialDate = confirmationDate ?: LocalDate.now()
        // The platform picker counts months from zero, while java.time counts from one. March has
        // monthValue 3, so 2 is passed in, and a callback month of 2 becomes 2 + 1 = 3 again.
        val dialog = android.app.DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                onDateSelected(LocalDate.of(year, month + 1, dayOfMonth))
            },
            initialDate.year,
            initialDate.monthValue - 1,
            initialDate.dayOfMonth,
        )
        // The latest selectable day is todayDate, taken as midnight in the system zone and
        // converted to epoch milliseconds, so later days cannot be picked. A null todayDate leaves
        // no upper limit.
        todayDate?.let {
            dialog.datePicker.maxDate = it.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }
        // The platform dismiss listener fires on every dismissal: a user cancel, the dialog
        // closing after a date is set, and the programmatic dismiss in onDispose. onDismissed can
        // therefore run after onDateSelected.
        dialog.setOnDismissListener { onDismissed() }
        dialog.show()
        // Removing this composable from the composition, or restarting the effect, closes the
        // dialog, so it never outlives the caller's state.
        onDispose { dialog.dismiss() }
    }
}

/**
 * Single line text field that shows a hint while no text is entered.
 *
 * @param text current TextField input.
 * @param hint the hint shown while [text] is empty.
 * @param onTextChange event to be triggered when input is changed.
 */
@Composable
fun HintTextField(
    text: String,
    hint: String,
    onTextChange: (String) -> Unit,
    maxPharmacistTextLimit: Boolean,
) {
    // The value is a FocusManager. It is used only to clear focus when the keyboard's search
    // action fires, because this field has no search callback of its own.
    val focusRequester = LocalFocusManager.current

    // The Row gives a 16dp horizontal margin outside the pill-shaped field.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        // Modifier order matters here. The clip comes before the background so the fill takes the
        // circle shape, and the padding comes last so it insets the text inside the filled pill.
        // The field is editable only while maxPharmacistTextLimit is true.
        BasicTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .clip(CircleShape)
                .background(color = MaterialTheme.colorScheme.surfaceVariant)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            enabled = maxPharmacistTextLimit,
            textStyle = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.onSurface,
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { focusRequester.clearFocus() }),
            singleLine = true,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurfaceVariant),
            decorationBox = { innerTextField ->
                if (text.isEmpty()) {
                    // The hint is composed ahead of innerTextField in the same decoration box, so
                    // it sits under the cursor and is dropped as soon as text is non-empty. It
                    // uses the ambient Text style, not the field's textStyle.
                    Text(text = hint)
                }
                innerTextField()
            },
        )
    }
}

/**
 * This is the generic button component, which makes use of the Jetpack Compose Button.
 */
@Suppress("LongParameterList")
@Composable
fun VariantButton(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color,
    buttonLabel: String,
    @DrawableRes icon: Int,
    buttonColor: Color,
    variant: MelnolorIconButtonVariant,
) {
    // Only the Outlined variant gets a border, 1dp wide in textColor. Every other variant has no
    // border, and the container is always filled with buttonColor.
    Button(
        onClick = onButtonClick,
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor,
        ),
        border = if (variant == MelnolorIconButtonVariant.Outlined) BorderStroke(
            1.dp,
            textColor
        ) else null,
    ) {
        // The icon is decorative, with no content description, and is tinted with textColor so it
        // matches the label that follows it in the button row.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = textColor,
        )
        Text(text = buttonLabel, color = textColor)
    }
}

/**
 * This is the generic TextField component, which makes use of the Jetpack Compose OutlinedTextField.
 * The TextField allows for the user to input numbers, characters, and symbols.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun TextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    maxCharLimitReached: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource =
        remember {
            // Each call site gets its own source unless one is passed in; MelnolorDatePicker passes
            // its own to watch presses.
            MutableInteractionSource()
        },
    shape: Shape = OutlinedTextFieldDefaults.shape,
) {
    // The limit highlight only applies while the field is not already in the error state.
    val colors =
        if (maxCharLimitReached && !isError) {
            // While the limit is reached, the border and supporting text turn to the warning
            // colour whether or not the field is focused. The focused label and cursor keep the
            // secondary colour.
            OutlinedTextFieldDefaults.colors(
                cursorColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = koganColors().warning,
                unfocusedBorderColor = koganColors().warning,
                focusedLabelColor = MaterialTheme.colorScheme.secondary,
                focusedSupportingTextColor = koganColors().warning,
                unfocusedSupportingTextColor = koganColors().warning,
            )
        } else {
            // Only the cursor, focused border and focused label are overridden. Every other
            // colour, including the error colours used when isError is true, comes from
            // OutlinedTextFieldDefaults.
            OutlinedTextFieldDefaults.colors(
                cursorColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = MaterialTheme.colorScheme.secondary,
                focusedLabelColor = MaterialTheme.colorScheme.secondary,
            )
        }

    // Every parameter is passed through unchanged. The interactionSource matters because callers
    // such as MelnolorDatePicker read presses from it.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        shape = shape,
        colors = colors,
    )
}

/**
 * This is the generic Date Picker Field component, which makes use of [TextInput].
 * Pressing the field opens a [DatePickerDialog].
 */
@Composable
fun MelnolorDatePicker(
    modifier: Modifier = Modifier,
    label: String,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    todayDate: LocalDate?,
    confirmationDate: LocalDate?,
    onDateSelected: (LocalDate?) -> Unit,
) {
    // One source is shared with TextInput below, so presses on the read-only field are observed by
    // the effect in this composable.
    val interactionSource = remember { MutableInteractionSource() }
    // Kept in remember, so the open or closed state survives recomposition but resets to closed if
    // this field leaves the composition.
    var showDatePickerDialog by remember { mutableStateOf<LocalDate?>(null) }
    // Formatted with the SHORT localized style for the default locale, and recomputed only when
    // confirmationDate changes. A null date shows as an empty field.
    val confirmedDateView: String = remember(confirmationDate) {
        confirmationDate?.format(
            DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(Locale.getDefault())
        ) ?: ""
    }

    // The keys restart the collector when confirmationDate changes, so the lambda below always
    // reads the current value. launchIn(this) ties the collection to the effect's scope, which is
    // cancelled on each restart.
    LaunchedEffect(key1 = interactionSource, key2 = confirmationDate) {
        // Only Release events open the dialog, so it appears after the finger lifts. A plain press
        // or a cancelled press opens nothing.
        interactionSource.interactions.filterIsInstance<PressInteraction.Release>()
            .onEach {
                // The state holds the date the dialog opens on, and null means closed. If both
                // confirmationDate and todayDate are null, the dialog opens on the current date.
                showDatePickerDialog = confirmationDate ?: todayDate ?: LocalDate.now()
            }.launchIn(this)
    }

    // readOnly blocks typing but still lets the field take focus and emit presses. onValueChange
    // does nothing because the shown text comes only from confirmationDate.
    TextInput(
        value = confirmedDateView,
        label = { BodyTextLabel(text = label) },
        modifier = modifier,
        readOnly = true,
        interactionSource = interactionSource,
        supportingText = supportingText,
        onValueChange = {},
        isError = isError,
    )

    // The dialog exists only while the state holds a date. Setting the state to null in either
    // callback removes it from the composition, and that runs DatePickerDialog's onDispose. The
    // chosen date reaches the field only when the caller passes it back as confirmationDate.
    showDatePickerDialog?.let { currentDate ->

        DatePickerDialog(
            todayDate = todayDate,
            confirmationDate = currentDate,
            onDateSelected = { date: LocalDate ->
                onDateSelected(date)
                showDatePickerDialog = null
            },
            onDismissed = {
                showDatePickerDialog = null
            },
        )
    }
}

/**
 * Hosts an AppCompatTextView inside Compose so that spanned HTML, including its clickable links,
 * renders and responds to taps.
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    onTextClick: (() -> Unit)? = null,
    maxLines: Int? = null,
) {
    // The navigation manager is null when no provider supplies one. It decides which parsing path
    // buildHtmlSpannable takes.
    val htmlFormatter = LocalOptionalNavigationManager.current
    val context = LocalContext.current

    AndroidView(
        factory = { ctx ->
            AppCompatTextView(ctx).also { view ->
                maxLines?.let { view.maxLines = it }
                // Without LinkMovementMethod, the TextView would never send taps to the
                // ClickableSpans in the text.
                view.movementMethod = LinkMovementMethod.getInstance()
                // maxLines and the click listener are applied only when the view is first created.
                // Later changes to those parameters do not reach the existing view.
                onTextClick?.let { onClick ->
                    view.setOnClickListener { onClick() }
                }
                // The text is set once on creation. update then runs after factory and again on
                // each recomposition, so a new html string replaces the displayed spans.
                view.text = buildHtmlSpannable(htmlFormatter, context, html)
            }
        },
        modifier = modifier,
        update = { view ->
            view.text = buildHtmlSpannable(htmlFormatter, context, html)
        }
    )
}

/**
 * Converts [html] into a spannable, using [htmlFormatter] when one is available and otherwise
 * the platform parser with every URL span replaced by a clickable span.
 */
fun buildHtmlSpannable(
    htmlFormatter: NavigationManager?,
    context: Context,
    html: String,
): SpannableStringBuilder {
    // Declared without a value and assigned exactly once in one of the two branches.
    val builder: SpannableStringBuilder
    if (htmlFormatter != null) {
        // With a manager available, all parsing and link handling is left to
        // HtmlExtension.fromHtmlWithLinks.
        builder = SpannableStringBuilder.valueOf(HtmlExtension.fromHtmlWithLinks(html, htmlFormatter))
    } else {
        // Fallback links open through an ACTION_VIEW intent on the parsed URL. If no app can
        // handle the intent, startActivity throws ActivityNotFoundException.
        val onLinkClick: (String) -> Unit = { url ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // Parsed in legacy mode with no image getter and no tag handler.
        builder = SpannableStringBuilder.valueOf(
            HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        )
        // getSpans returns an array snapshot of every URLSpan. Adding and removing spans inside
        // the loop therefore does not change what is iterated.
        val spans = builder.getSpans(0, builder.length, URLSpan::class.java)
        for (span in spans) {
            // The replacement covers exactly the same range as the original span. With
            // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start is included and text
            // inserted at its end is not.
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The URL comes from the captured original span, which still holds it
                        // after being removed from the builder.
                        onLinkClick(span.url)
                    }
                },
                builder.getSpanStart(span),
                builder.getSpanEnd(span),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            // Removing the original URLSpan leaves the new ClickableSpan as the only link handler
            // on that range, so clicks go through onLinkClick.
            builder.removeSpan(span)
        }
    }
    // Both branches return a mutable builder, so the caller can still adjust spans before showing
    // the text.
    return builder
}

@Composable
fun ClickableInlineContentText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onClick: (Int) -> Unit,
) {
    // Holds the latest layout result. It stays null until the first layout, and taps that arrive
    // before then are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Maps a tap position to the character offset of the laid out text.
    val pressIndicator = Modifier.pointerInput(onClick) {
        // pointerInput is keyed on onClick, so a new callback restarts the detector.
        // getOffsetForPosition turns the tap position into a character index, and a tap past the
        // end of the text gives the nearest offset, for example the text length.
        detectTapGestures { position ->
            layoutResult.value?.let { result ->
                onClick(result.getOffsetForPosition(position))
            }
        }
    }
    // The caller's modifier comes first, and the tap detector is appended after it.
    BasicText(
        modifier = modifier.then(pressIndicator),
        text = text,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        inlineContent = inlineContent,
    )
}

@Composable
fun ErrorMessage(
    errorMessage: String,
    modifier: Modifier = Modifier,
    onDismissed: (() -> Unit)? = null,
) {
    // Fills all available space with the theme background and centres the message, and the button
    // when there is one, both vertically and horizontally.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                text = errorMessage,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )

            if (onDismissed != null) {
                // The dismiss button is shown only when onDismissed is supplied, and it sits 8dp
                // below the message.
                Button(
                    onClick = onDismissed,
                    modifier = Modifier
                        .padding(top = 8.dp),
                    content = {
                        Text(text = stringResource(R.string.dismiss))
                    },
                )
            }
        },
    )
}

@Composable
fun FadingAsyncImage(
    model: AsyncImagePainter? = null,
    imageUrl: String? = null,
    modifier: Modifier,
    placeholderModifier: Modifier,
    contentDescription: String?,
    isImageLarge: Boolean = false,
) {
    // This flag alone decides between the placeholder and the image, so error and success states
    // both show the Image.
    val showLoading = remember { mutableStateOf(value = false) }

    val asyncPainter = if (model != null) {
        // With an external painter, the flag is recomputed from model.state every time this
        // composes.
        showLoading.value = model.state is AsyncImagePainter.State.Loading
        model
    } else {
        // Without a model, a painter is built from imageUrl and its onState callback updates the
        // flag. This request uses Crop, while the Image below uses its own scaling.
        rememberAsyncImagePainter(
            model = imageUrl,
            onState = { state ->
                showLoading.value = state is AsyncImagePainter.State.Loading
            },
            contentScale = ContentScale.Crop,
        )
    }

    // Crossfade animates between the placeholder and the image each time the flag flips.
    Crossfade(
        targetState = showLoading.value,
        label = "Image fade",
    ) { isLoading ->
        if (isLoading) {
            ImagePlaceholder(modifier = placeholderModifier)
        } else {
            // A large image fills the width, and any other image is fitted inside the bounds.
            Image(
                painter = asyncPainter,
                contentDescription = contentDescription,
                contentScale = if (isImageLarge) ContentScale.FillWidth else ContentScale.Fit,
                modifier = modifier,
            )
        }
    }
}

@Composable
fun DiscountCodeText(
    modifier: Modifier,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    discountCode: String,
) {
    // Needed for the clipboard copy and the toast message string.
    val context = LocalContext.current

    Text(
        modifier = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The dashed outline is drawn only on API 30 (R) and later, and older versions get
                // no outline. The dash pattern is 8 pixels drawn and 8 pixels skipped, and the
                // stroke width and corner radius are converted from dp to pixels.
                Modifier.drawBehind {
                    drawRoundRect(
                        color = Color.Gray,
                        style = Stroke(
                            width = 1.dp.toPx(),
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f)),
                        ),
                        cornerRadius = CornerRadius(8.dp.toPx()),
                    )
                }
            } else {
                // Devices below API 30 start from an empty Modifier, so the chain continues with
                // the background and the click handler alone.
                Modifier
            }
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable {
                // Tapping copies the code and shows a toast with the discount_code_msg string. The
                // caller's modifier is appended after clickable, so its padding falls inside the
                // background and the click area.
                discountCode.copyToClipboardWithToast(
                    context,
                    context.getString(R.string.discount_code_msg)
                )
            }
            .then(modifier),
        text = discountCode,
        style = textStyle
    )
}

@Composable
fun MemberSavingBenefit(
    isLightColors: Boolean,
    memberSaving: String,
    modifier: Modifier = Modifier,
) {
    // Nothing is composed unless light colours are on and the saving string is non-empty.
    if (isLightColors && memberSaving.isNotEmpty()) {
        ColumnContainer(
            modifier = modifier.testTag("TEST_K1_BENEFITS_MEMBER_SAVING"),
        ) {
            // The condition picks only the badge drawable. The text is the same formatted string
            // in both branches.
            if (isMelnolorFirst()) {
                MembersLabelWithText(
                    labelRes = R.drawable.ic_kf_green,
                    text = stringResource(
                        R.string.checkout_member_saving_benefit_text,
                        memberSaving
                    ),
                )
            } else {
                MembersLabelWithText(
                    labelRes = R.drawable.ic_k1_green,
                    text = stringResource(
                        R.string.checkout_member_saving_benefit_text,
                        memberSaving
                    ),
                )
            }
        }
    }
}

@Composable
fun BonusCreditBenefit(
    modifier: Modifier = Modifier,
    isVip: Boolean,
    bonusCredit: String,
) {
    // Hidden when the credit string is empty or the user is not VIP. The string goes through
    // extractNumberOrEmpty before it is formatted.
    if (bonusCredit.isNotEmpty() && isVip) {
        ColumnContainer(
            modifier = modifier.testTag("TEST_K1_BENEFITS_BONUS_CREDIT"),
        ) {
            if (isMelnolorFirst()) {
                MembersLabelWithText(
                    labelRes = R.drawable.ic_kf_green,
                    text = stringResource(
                        R.string.checkout_bonus_credit_benefit_text,
                        bonusCredit.extractNumberOrEmpty()
                    ),
                )
            } else {
                MembersLabelWithText(
                    labelRes = R.drawable.ic_k1_green,
                    text = stringResource(
                        R.string.checkout_bonus_credit_benefit_text,
                        bonusCredit.extractNumberOrEmpty()
                    ),
                )
            }
        }
    }
}

@Composable
fun RewardCreditBenefit(
    modifier: Modifier = Modifier,
    isVip: Boolean = true,
    rewardCredit: String?,
) {
    // A null or empty credit hides the row. isVip defaults to true, so by default only
    // rewardCredit controls visibility, and the text is shown exactly as given.
    if (!rewardCredit.isNullOrEmpty() && isVip) {
        ColumnContainer(
            modifier = modifier.testTag("TEST_K1_BENEFITS_REWARD_CREDIT"),
        ) {
            MembersLabelWithText(
                labelRes = R.drawable.ic_k1_green,
                text = rewardCredit,
            )
        }
    }
}

@Composable
fun ShippingBenefit(
    modifier: Modifier = Modifier,
    kfShippingBenefit: KfShippingBenefit,
    description: String? = null,
) {
    // Unlike the other benefit rows, this one is always composed, whatever its inputs.
    ColumnContainer(modifier = modifier) {
        KfShippingBenefitLabel(
            kfShippingBenefit = kfShippingBenefit,
            description = description,
        )
    }
}

@Suppress("LongParameterList")
@Composable
fun ModalDialog(
    onDismissRequest: () -> Unit,
    positiveButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    negativeButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    dialogHeaderText: @Composable (() -> Unit)? = null,
    dialogText: @Composable () -> Unit,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Color = AlertDialogDefaults.containerColor,
    iconContentColor: Color = AlertDialogDefaults.iconContentColor,
    titleContentColor: Color = AlertDialogDefaults.titleContentColor,
    textContentColor: Color = AlertDialogDefaults.textContentColor,
    properties: DialogProperties = DialogProperties(),
) {
    // Maps the parameters one to one onto AlertDialog: positiveButton becomes confirmButton,
    // negativeButton becomes dismissButton, dialogHeaderText becomes title, and the tonal
    // elevation is fixed to the default.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = positiveButton,
        modifier = modifier,
        dismissButton = negativeButton,
        icon = icon,
        title = dialogHeaderText,
        text = dialogText,
        shape = shape,
        containerColor = containerColor,
        iconContentColor = iconContentColor,
        titleContentColor = titleContentColor,
        textContentColor = textContentColor,
        tonalElevation = AlertDialogDefaults.TonalElevation,
        properties = properties,
    )
}

/**
 * This functional component is used for the radio button.
 * Display Primary and Secondary Radio Button
 */

@Composable
fun RadioButton(
    modifier: Modifier = Modifier,
    variant: MelnolorRadioButtonVariant = MelnolorRadioButtonVariant.SECONDARY,
    selected: Boolean,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // PRIMARY uses the library's default colours, and SECONDARY only changes the selected colour
    // to the theme's secondary colour.
    val radioButtonTheme =
        when (variant) {
            MelnolorRadioButtonVariant.PRIMARY -> RadioButtonDefaults.colors()
            MelnolorRadioButtonVariant.SECONDARY ->
                RadioButtonDefaults.colors(selectedColor = MaterialTheme.colorScheme.secondary)
        }

    // The call is fully qualified because an unqualified RadioButton inside this object would
    // resolve to this member and call itself.
    androidx.compose.material3.RadioButton(
        modifier = modifier,
        selected = selected,
        onClick = onClick,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = radioButtonTheme
    )
}

@Suppress("LongParameterList")
@Composable
fun ToggleSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Despite its name, this renders a Checkbox, checked in the secondary colour with a checkmark
    // in the surface colour.
    val switchColors = CheckboxDefaults.colors(
        checkedColor = MaterialTheme.colorScheme.secondary,
        checkmarkColor = MaterialTheme.colorScheme.surface,
    )

    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = switchColors,
        interactionSource = interactionSource,
    )
}

@Composable
fun TonalButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The container uses surfaceVariant and the content uses the primary colour. All other button
    // defaults are kept.
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = MaterialTheme.colorScheme.primary,
        ),
    ) {
        content()
    }
}

@Composable
fun ColumnContainer(
    modifier: Modifier,
    content: @Composable (() -> Unit),
) {
    // Despite its name, this lays out children horizontally in a Row, with 8dp between them and
    // vertical centring.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = { content() },
    )
}

/**
 * Five star rating bar styled with the Melnolor rating colours.
 */
@Suppress("LongParameterList")
@Composable
fun RatingBar(
    rating: Float,
    modifier: Modifier = Modifier,
    ratingStyle: com.gowtham.ratingbar.RatingBarStyle = com.gowtham.ratingbar.RatingBarStyle.Normal,
    starSize: Dp = 38.dp,
    starSpacing: Dp,
    stepSize: com.gowtham.ratingbar.StepSize = com.gowtham.ratingbar.StepSize.ONE,
    onValueChange: (Float) -> Unit = {},
    onRatingChanged: () -> Unit = {},
) {
    // A new config object is created and filled in on every composition, using the app's rating
    // star colours for the active stars and the borders.
    val ratingBarConfig = com.gowtham.ratingbar.RatingBarConfig()
    ratingBarConfig.activeColor = koganColors().ratingStar
    ratingBarConfig.inactiveColor = koganColors().ratingStarInactive
    ratingBarConfig.inactiveBorderColor = koganColors().ratingStar
    ratingBarConfig.style = ratingStyle
    ratingBarConfig.size = starSize
    ratingBarConfig.padding = starSpacing
    // The star count is fixed at five, and callers cannot change it.
    ratingBarConfig.numStars = 5
    ratingBarConfig.stepSize = stepSize

    // Arguments are passed by position. The last lambda calls onRatingChanged without forwarding
    // any value.
    com.gowtham.ratingbar.RatingBar(
        rating,
        modifier,
        ratingBarConfig,
        onValueChange,
        { onRatingChanged() },
    )
}
}
