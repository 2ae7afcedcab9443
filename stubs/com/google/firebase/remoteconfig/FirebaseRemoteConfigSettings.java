// Stand-in for Firebase Remote Config (not served here): fetch settings.
package com.google.firebase.remoteconfig;

/**
 * Fetch settings whose builder starts the interval at zero, unlike Firebase's twelve-hour default.
 */
public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder b) { minimumFetchIntervalInSeconds = b.minimumFetchIntervalInSeconds; }

    public long getMinimumFetchIntervalInSeconds() { return minimumFetchIntervalInSeconds; }

    public static class Builder {
        private long minimumFetchIntervalInSeconds;

        public long getMinimumFetchIntervalInSeconds() { return minimumFetchIntervalInSeconds; }

        public void setMinimumFetchIntervalInSeconds(long seconds) { minimumFetchIntervalInSeconds = seconds; }

        public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(this); }
    }
}
