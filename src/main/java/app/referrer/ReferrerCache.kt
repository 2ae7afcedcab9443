/*
 * Holds a process-wide mutable last ad click time, -1 until assigned.
 */
package app.referrer

object ReferrerCache {
    var lastAdClickTime: Long = -1
}
