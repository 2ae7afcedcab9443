package app.holder

import app.track.TrackRegistry

/**
 * Lazily created holder for a shared [TrackRegistry].
 */
class ServiceHolder {

    val trackRegistry: Lazy<TrackRegistry> = lazy { TrackRegistry() }

    companion object {
        /**
         * Built on first access; Kotlin's default lazy is synchronized, giving one shared
         * instance.
         */
        val instance = lazy { ServiceHolder() }
    }

}
