/*
 * Pairs a StateFlow with a no-argument callback so that both can be handed around as a
 * PaymentSectionSource.
 */
package com.melnolor.checkout.overview

import kotlinx.coroutines.flow.StateFlow

internal class SelectedStateHolder(
    val selectedState: StateFlow<*>,
    val onSelected: () -> Unit,
) : PaymentSectionSource
