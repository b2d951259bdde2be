/*
 * Keeps registered fields in a plain list; duplicates are kept, and each removal drops only the
 * first matching entry.
 */
package com.melnolor.input

internal class MelnolorFormRegistryImpl : MelnolorFormRegistry {

    val inputSources = mutableListOf<MelnolorFormFieldState<*>>()

    override fun registerField(state: MelnolorFormFieldState<*>) {
        inputSources += state
    }

    override fun unregisterField(state: MelnolorFormFieldState<*>) {
        inputSources -= state
    }

}
