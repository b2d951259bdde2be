package com.melnolor.loading

public object IdleLoadingState : LoadingState<Nothing> {
    /**
     * One shared instance. Equality still holds for any IdleLoadingState, which the constant hash
     * below keeps consistent. INSTANCE names it for callers written against the Java form.
     */
    val INSTANCE: IdleLoadingState get() = this

    // Idle carries neither an error nor data, so both getters return null.
    override val error: Throwable? get() = null

    override val data: Nothing? get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is IdleLoadingState
    }

    override fun hashCode(): Int {
        return -643496492
    }

    override fun toString(): String {
        return "Idle"
    }
}
