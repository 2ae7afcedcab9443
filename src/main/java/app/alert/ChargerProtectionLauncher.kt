/*
 * Opens the charger protection screen from the settings fragment each time it is invoked, and
 * always returns true.
 */
package app.alert

import android.content.Intent
import fmp.xpap.fipnede.ui.protection.ChargerProtectionActivity

/**
 * Launches the ChargerProtectionActivity from the fragment.
 */
class ChargerProtectionLauncher(
    private val fragment: FindSettingsFragment,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // requireContext throws IllegalStateException if the fragment is not attached when this
        // runs.
        val intent = Intent(fragment.requireContext(), ChargerProtectionActivity::class.java)
        fragment.startActivity(intent)
        return true
    }
}
