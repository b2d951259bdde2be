package com.melnolor.arrivalMessaging

import com.norvotec.model.message.AppArrivalMessage
import com.norvotec.refactormodel.RefactorNotificationLog

// Kind 0 drops already viewed messages that are dismissible and shown once;
// any other kind tells whether an ID appears in the list of notification logs.
class ArrivalMessageFilter(private val list: List<Any>, private val kind: Int) : (Any) -> Boolean {
    override fun invoke(obj: Any): Boolean {
        return when (kind) {
            0 -> {
                // A message is dropped only when it is dismissible, shown once and its ID is
                // already in list.
                val arrivalMessage = (obj as AppArrivalMessage)
                !arrivalMessage.canDismiss || !arrivalMessage.showOnce || !list.contains(arrivalMessage.id)
            }

            else -> {
                // Here obj must be a String and each list item a RefactorNotificationLog, or the
                // casts throw.
                val id = obj as String
                list.any { error ->
                    (error as RefactorNotificationLog).displayText == id
                }
            }
        }
    }
}
