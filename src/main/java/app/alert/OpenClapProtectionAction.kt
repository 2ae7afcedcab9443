/*
 * An action that opens ClapProtectionActivity using the fragment's context and always reports
 * true.
 */
package app.alert

import android.content.Intent
import fmp.xpap.fipnede.ui.protection.ClapProtectionActivity

class OpenClapProtectionAction(private val fragment: FindSettingsFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, ClapProtectionActivity::class.java))
        return true
    }
}
