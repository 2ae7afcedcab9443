/*
 * Starts FlashlightApplyActivity from the fragment's context and always reports true;
 * requireContext throws if the fragment is detached.
 */
package app.alert

import android.content.Intent
import fmp.xpap.fipnede.ui.flashlight.FlashlightApplyActivity

class OpenFlashlightAction(
    private val fragment: FindSettingsFragment,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val context = fragment.requireContext()
        fragment.startActivity(Intent(context, FlashlightApplyActivity::class.java))
        return true
    }
}
