/*
 * Lets a field add itself to, and remove itself from, its enclosing form.
 */
package com.melnolor.input

interface MelnolorFormRegistry {

    fun registerField(state: MelnolorFormFieldState<*>)

    fun unregisterField(state: MelnolorFormFieldState<*>)

}
