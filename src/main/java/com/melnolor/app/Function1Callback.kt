package com.melnolor.app

import androidx.core.util.Consumer as ErrorConsumer
import com.google.android.gms.tasks.OnSuccessListener as SuccessListener

/**
 * Forwards both callback interfaces to a single Kotlin function.
 */
class Function1Callback<T>(
    val fn: (T) -> Unit
) : ErrorConsumer<T>,
    SuccessListener<T> {

    /**
     * Success and error both call fn, which cannot tell which one fired.
     */
    override fun onSuccess(result: T) = fn.invoke(result)

    override fun accept(result: T) = fn.invoke(result)

}
