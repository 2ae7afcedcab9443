/*
 * Holds three Double values, ecpm05, ecpm10 and ecpm15, as one immutable value.
 */
package fmp.xpap.fipnede.ext.firebase

data class AdPvContent(val ecpm05: Double, val ecpm10: Double, val ecpm15: Double)
