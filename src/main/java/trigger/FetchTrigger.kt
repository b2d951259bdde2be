package trigger

import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo

/** What remote config hands over once it is initialized; arrival messages are fetched then. */
typealias FetchTrigger = FirebaseRemoteConfigInfo
