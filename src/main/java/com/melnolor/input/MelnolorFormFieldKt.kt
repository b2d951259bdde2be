package com.melnolor.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun MelnolorFormField(
    modifier: Modifier = Modifier,
    errorState: State<String?>,
    content: @Composable (Modifier) -> Unit
) {
    val registry = LocalMelnolorFormRegistry.current

    // Outside a MelnolorForm there is no registry, so the content gets the bare modifier and the
    // field is never tracked.
    if (registry != null) {
        val state = remember { MelnolorFormFieldState(errorState) }

        // Keyed on registry and state, so the field is removed on dispose or when the registry
        // changes, leaving no stale entries.
        DisposableEffect(registry, state) {
            registry.registerField(state)

            onDispose {
                registry.unregisterField(state)
            }
        }

        content(modifier.then(Modifier.formField(state)))
    } else {
        content(modifier)
    }
}
