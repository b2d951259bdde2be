package com.melnolor.list.taskBar

/** No-op click callback for the inactive filter button preview. */
internal object FilterButtonPreviewInactiveOnClick : () -> Unit {
    /**
     * Does nothing, so tapping the previewed button changes no state.
     */
    override fun invoke() = Unit
}
