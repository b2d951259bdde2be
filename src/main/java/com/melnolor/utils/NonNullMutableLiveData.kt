/*
 * Wraps MutableLiveData so it starts with a value and getValue asserts non-null. The extra observe
 * overload accepts a plain lambda instead of an Observer.
 */
package com.melnolor.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NonNullMutableLiveData<T: Any>(initValue: T) : MutableLiveData<T>() {

    init { setValue(initValue) }

    override fun getValue(): T = super.getValue()!!
    override fun setValue(value: T) = super.setValue(value)
    fun observe(owner: LifecycleOwner, body: (T)->Unit) = observe(owner, Observer { body(it) })
    override fun postValue(value: T) = super.postValue(value)

}
