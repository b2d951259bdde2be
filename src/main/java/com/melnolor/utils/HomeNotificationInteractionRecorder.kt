package com.melnolor.utils

/**
 * The home notification interaction recorder, bound in Koin as [UtilsMarker]
 * (see HomeNotificationInteractionRecorderImpl).
 */
typealias HomeNotificationInteractionRecorder = UtilsMarker
