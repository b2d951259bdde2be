/*
 * Holds one numeric key; its string gives the size unit as megabytes.
 */
package com.norvotec.config

enum class FirebaseRemoteConfigDoubleKey(val stringRepresentation:String) {
  UPLOAD_FILE_MAX_SIZE("uploadFileMaxSizeMB")
}
