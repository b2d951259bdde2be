package com.melnolor.list.taskBar

/** No-op click callback for the active filter button preview. */
internal object FilterButtonPreviewActiveOnClick : () -> Unit {
    /**
     * Does nothing, so tapping the previewed button changes no state.
     */
    override fun invoke() = Unit
}
