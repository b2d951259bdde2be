/*
 * Serializable holder pairing a list of libraries with a set of license strings.
 */
package app.licenses

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.serialization.Serializable

@Serializable
data class Libs(val libraries: ImmutableList<Library>, val licenses: ImmutableSet<String>)
