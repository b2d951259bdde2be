package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RestMessage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesResponse(
        val objects: List<RestMessage>
) {
    /**
     * Returns null for an empty list. Otherwise it joins "levelName - message" lines with a blank line
     * between them. oldestFirst only reverses the received order.
     */
    fun formatObjects(oldestFirst: Boolean = false): String? {
        return if (objects.isEmpty()) {
            null
        } else if (oldestFirst) {
            objects.reversed().joinToString("\n\n") { "${it.levelName} - ${it.message}" }
        } else {
            objects.joinToString("\n\n") { "${it.levelName} - ${it.message}" }
        }
    }
}
