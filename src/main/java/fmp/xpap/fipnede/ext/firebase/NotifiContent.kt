/*
 * Wraps a single Int named internal in an immutable data class.
 */
package fmp.xpap.fipnede.ext.firebase

data class NotifiContent(val internal: Int)
