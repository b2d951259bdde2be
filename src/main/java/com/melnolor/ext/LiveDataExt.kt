package com.melnolor.ext

import androidx.lifecycle.MutableLiveData
import com.melnolor.utils.NonNullMutableLiveData

/** A MutableLiveData that starts with [initial]. */
fun <T> mutable(initial: T): MutableLiveData<T> = MutableLiveData(initial)

/** A NonNullMutableLiveData that starts with [initial], so its value is never null. */
fun <T : Any> nonNullMutable(initial: T): NonNullMutableLiveData<T> = NonNullMutableLiveData(initial)
