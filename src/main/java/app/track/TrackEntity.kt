package app.track

class TrackEntity(
    val trackId: String,
    val trackJs: String,
    val trackName: String
) {

    // Two entities are equal when they share the same track id.
    override fun equals(other: Any?): Boolean {
        // Subclasses are never equal to a TrackEntity because the runtime classes must match
        // exactly.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TrackEntity
        return trackId == other.trackId
    }

    /**
     * Hashes only trackId, matching equals.
     */
    override fun hashCode(): Int = trackId.hashCode()

    override fun toString(): String =
        "TbaTrackEntity(trackId=$trackId, trackJs=$trackJs, trackName=$trackName)"
}
