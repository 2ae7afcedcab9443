/*
 * Opens the vibration apply screen from the settings fragment each time it is invoked, and always
 * returns true.
 */
package app.alert

import android.content.Intent
import fmp.xpap.fipnede.ui.vibrate.VibrateApplyActivity

/**
 * Launches the VibrateApplyActivity from the fragment.
 */
class VibrateApplyLauncher(
    private val fragment: FindSettingsFragment,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // requireContext throws IllegalStateException if the fragment is not attached.
        val intent = Intent(fragment.requireContext(), VibrateApplyActivity::class.java)
        fragment.startActivity(intent)
        return true
    }
}
