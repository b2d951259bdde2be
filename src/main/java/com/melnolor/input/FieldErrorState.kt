package com.melnolor.input

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/** The error state of a form field, together with the position and size last reported for it. */
class FieldErrorState(
    val errorState: State<String?>,
) {

    @OptIn(ExperimentalFoundationApi::class)
    val bringIntoViewRequester = BringIntoViewRequester()

    /**
     * These stay zero until layout runs. Position comes from kind 0 callbacks and size from kind
     * 1.
     */
    var position: Offset = Offset(0f, 0f)
    var size: IntSize = IntSize(0, 0)
}
