package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Remote Config の最小フェッチ間隔を 1 時間 (3600 秒) に設定します。
 */
val FetchIntervalConfigurer: FirebaseRemoteConfigSettings.Builder.() -> Unit = {
    minimumFetchIntervalInSeconds = 3600L
}
