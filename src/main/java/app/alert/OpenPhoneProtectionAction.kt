/*
 * An action that starts DonPhoneProtectionActivity through the fragment and always reports true.
 */
package app.alert

import android.content.Intent
import fmp.xpap.fipnede.ui.protection.DonPhoneProtectionActivity

class OpenPhoneProtectionAction(private val fragment: FindSettingsFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        val context = fragment.requireContext()
        fragment.startActivity(Intent(context, DonPhoneProtectionActivity::class.java))
        return true
    }
}
