package com.melnolor.list.taskBar

/** No-op check callback for the inactive filter preview. */
internal object KfTaskBarFilterInactiveOnCheck : (Boolean) -> Unit {
    /**
     * The checked value is ignored, so the preview never changes state.
     */
    override fun invoke(checked: Boolean) = Unit
}
