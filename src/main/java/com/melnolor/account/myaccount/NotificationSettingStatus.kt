/*
 * Models the notification toggle as loading, failed or done; Loading and an Error with no known
 * value both report on.
 */
package com.melnolor.account.myaccount

sealed class NotificationSettingStatus(val notificationIsOn: Boolean) {
  object Loading : NotificationSettingStatus(true)
  data class Error(val lastKnownStatus: Boolean?) : NotificationSettingStatus(lastKnownStatus ?: true)
  data class Done(val status: Boolean) : NotificationSettingStatus(status)
}
