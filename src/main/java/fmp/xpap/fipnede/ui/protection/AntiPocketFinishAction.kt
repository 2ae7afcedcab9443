/*
 * Callback that closes the anti-pocket protection screen by finishing its activity.
 */
package fmp.xpap.fipnede.ui.protection

class AntiPocketFinishAction(private val activity: AntiPocketProtectionActivity) : () -> Unit { override fun invoke() = activity.finish() }
