/*
 * Builds form text fields that can show an error, with optional autofill and a suggestion
 * dropdown. MelnolorForm provides an ItemCollector through LocalProviderHolder.localProvider. Each
 * ErrorFieldContainer composed inside it registers a FieldErrorState with that collector and
 * unregisters it when it leaves composition. The container also gives its content modifiers that
 * record the field's position and size and attach its BringIntoViewRequester. When the form's
 * events flow emits BringFirstErrorIntoView, the collector's performActionOnFirstOrNull brings the
 * registered state it passes into view, so a field only takes part if it is composed inside the
 * form's content.
 */
package com.melnolor.input

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.E_2
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.melnolor.compose.composables.ComposableWidgets
import kotlinx.coroutines.flow.Flow

val entrySortProvider: E_2 = E_2(EntrySortComparator(), 1)

/**
 * A container for a form field which may show an error.
 * Inside a [MelnolorForm] it registers a [FieldErrorState], which stores the field's
 * position and size, and hands [content] a [Modifier] that lets the field be brought into view.
 * Outside a form, [content] gets [modifier] unchanged.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ErrorFieldContainer(
    modifier: Modifier,
    errorState: State<String?>,
    content: @Composable (Modifier) -> Unit,
) {
    // Null when no enclosing composition provides a collector; the else branch then renders the
    // field without error tracking.
    val inputFieldsCoordinator = LocalProviderHolder.localProvider.current

    if (inputFieldsCoordinator != null) {
        // Remembered so the same object is registered, measured and later unregistered across
        // recompositions.
        val fieldErrorState = remember { FieldErrorState(errorState) }

        // Keyed on both values, so a new collector or state first runs onDispose on the old pair
        // before registering the new one.
        DisposableEffect(inputFieldsCoordinator, fieldErrorState) {
            inputFieldsCoordinator.register(fieldErrorState)
            onDispose {
                inputFieldsCoordinator.unregister(fieldErrorState)
            }
        }

        // The caller's modifier comes first; kind 0 stores the root position on each layout pass,
        // kind 1 stores the measured size.
        content(
            modifier.then(
                Modifier
                    .onGloballyPositioned(ErrorStateCallback(fieldErrorState, 0))
                    .onSizeChanged(ErrorStateCallback(fieldErrorState, 1))
                    .bringIntoViewRequester(fieldErrorState.bringIntoViewRequester),
            ),
        )
    } else {

        // Outside a form, no state is created and nothing is registered.
        content(modifier)
    }
}

/**
 * A [MelnolorTextInput] placed inside an [ErrorFieldContainer] which follows the
 * error text of the given [state].
 */
@Composable
fun MelnolorTextFieldWithError(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    label: String? = null,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
) {
    // collectAsState turns the errorText flow into the State that the container stores in its
    // FieldErrorState.
    ErrorFieldContainer(
        modifier = modifier,
        errorState = state.errorText.collectAsState(),
    ) {
        MelnolorTextInput(
            modifier = it,
            state = state,
            label = label,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            enabled = enabled,
        )
    }
}

@Composable
fun MelnolorForm(
    events: Flow<MelnolorFormEvent>,
    content: @Composable () -> Unit,
) {
    // Remembered so registrations made by child containers survive recomposition of the form.
    val itemCollector = remember { ItemCollector() }
    // Restarts collection only when a different events flow is passed; because bringIntoView
    // suspends, each event finishes scrolling before the next one is taken from the flow.
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                MelnolorFormEvent.BringFirstErrorIntoView -> {

                    itemCollector.performActionOnFirstOrNull { item ->
                        item.bringIntoViewRequester.bringIntoView()
                    }
                }
            }
        }
    }

    // Every ErrorFieldContainer below this point reads this collector and registers with it.
    CompositionLocalProvider(LocalProviderHolder.localProvider provides itemCollector) {

        content()
    }
}

/**
 * The main text field composable, bound to a [TextFieldState].
 * Below the field it shows the state's error text, or else its label text,
 * and at the end of the field an error icon while an error is present.
 */
@Composable
fun MelnolorTextInput(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    label: String? = null,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
) {
    var errorState by remember { mutableStateOf(false) }

    val input by state.text.collectAsState()
    val labelText by state.labelText.collectAsState()
    val userErrorDesc by state.errorText.collectAsState()

    // Error text takes priority: with error "Required" and label "Email" the field shows
    // "Required"; if both are null, AnimatedTextContent draws nothing.
    val supportingText = userErrorDesc ?: labelText

    // labelText also switches the field to transparent styling whenever it is non-null, and the
    // error icon fades in and out with the error text.
    ComposableWidgets.TextInput(
        text = input,
        onValueChange = state::onInputChange,
        modifier = modifier.onFocusChanged { if (it.isFocused) errorState = false else if (it.hasFocus) errorState = true },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = if (label != null) ({ Text(label) }) else null,
        trailingIcon = {
            AnimatedVisibility(visible = userErrorDesc != null, content = ErrorIconContent)
        },
        supportingText = {
            AnimatedContent(targetState = supportingText, content = AnimatedTextContent)
        },
        hasError = userErrorDesc != null,
        transparentFields = labelText != null,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        interactionSource = interactionSource,
    )
}

/**
 * Registers this element with the autofill framework for the given [AutofillType]s
 * and passes each filled-in value to [function].
 */
@ExperimentalComposeUiApi
fun Modifier.autofillModifier(
    vararg autofillType: AutofillType,
    function: (String) -> Unit,
): Modifier = composed {
    // Lets the node, which is built once, always call the latest function without being rebuilt.
    val onFill by rememberUpdatedState(function)
    // Keyed on a List because lists compare by their elements, while a new vararg array on each
    // call would compare by identity and rebuild the node.
    val autofillNode = remember(autofillType.toList()) {
        AutofillNode(autofillTypes = autofillType.toList(), onFill = { onFill(it) })
    }
    val autofillTree = LocalAutofillTree.current
    // Adds the node to the autofill tree and removes it by id when the modifier leaves composition
    // or the tree changes.
    DisposableEffect(autofillTree, autofillNode) {
        autofillTree += autofillNode
        onDispose { autofillTree.children.remove(autofillNode.id) }
    }
    val autofill = LocalAutofill.current

    // The window bounds are refreshed on every layout so the autofill service knows where the
    // field sits.
    this
        .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
        .onFocusChanged { focusState ->
            autofill?.run {
                if (focusState.isFocused) {
                    requestAutofillForNode(autofillNode)
                } else {
                    cancelAutofillForNode(autofillNode)
                }
            }
        }
}

@Composable
fun InputSuggestions(
    state: InputSuggestionState,
    itemContent: @Composable ColumnScope.(suggestion: InputSuggestion) -> Unit,
    anchorContent: @Composable () -> Unit,
) {
    // Stays 0.dp until the anchor reports its first size.
    var fieldWidth by remember { mutableStateOf(0.dp) }
    // Caps the menu at 40% of the screen height, for example 800 dp gives 320 dp.
    val maxHeight = (LocalConfiguration.current.screenHeightDp * 0.4f).dp
    val density = LocalDensity.current

    Box {
        Box(
            // The suggestions popup takes the width of the anchor field
            modifier = Modifier.onSizeChanged {
                // Converts the measured pixel width to dp with the current density.
                fieldWidth = with(density) { it.width.toDp() }
            },
        ) {
            anchorContent()
        }

        val suggestions by state.suggestions.collectAsState()
        // The menu is composed only while there are suggestions, so expanded can stay true.
        if (suggestions.isNotEmpty()) {
            DropdownMenu(
                expanded = true,
                onDismissRequest = { state.onNewQuery(null) },
                modifier = Modifier.heightIn(max = maxHeight).width(fieldWidth),
                offset = DpOffset(0.dp, 4.dp),
                properties = PopupProperties(focusable = false),
            ) {
                // Each suggestion is drawn by the caller inside the menu's column.
                suggestions.forEach { suggestion ->
                    itemContent(suggestion)
                }
            }
        }
    }
}
