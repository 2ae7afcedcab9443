/*
 * Holds a shared list of track entities, wrapped for synchronized access.
 */
package app.track

import java.util.Collections

class TrackRegistry {
    val entries: MutableList<TrackEntity> = Collections.synchronizedList(ArrayList())
}
