package com.melnolor.notifications.notificationpermission

/**
 * Permission results are matched by this request code, so keep it distinct from other request
 * codes.
 */
const val PERMISSIONS_REQUEST_NOTIFICATION_PERMISSION = 421
