package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Sets Remote Config's minimum fetch interval to one hour (3600 seconds).
 */
val FetchIntervalConfigurer: FirebaseRemoteConfigSettings.Builder.() -> Unit = {
    minimumFetchIntervalInSeconds = 3600L
}
