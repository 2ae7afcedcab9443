/*
 * Opens the sound detail screen for one sound item, passing the item's tag, and always returns
 * true.
 */
package app.alert

import android.content.Intent
import fmp.xpap.fipnede.ui.sound.SoundDetailActivity
import fmp.xpap.fipnede.ui.sound.SoundSelectActivity

/**
 * Launches SoundDetailActivity for a specific sound item.
 */
class SoundDetailLauncher(
    private val fragment: FindSettingsFragment,
    private val item: SoundSelectActivity.SoundItem
) : () -> Boolean {

    override fun invoke(): Boolean {
        val intent = Intent(fragment.requireContext(), SoundDetailActivity::class.java)
        // The extra key "selectTag" carries the item's tag.
        intent.putExtra("selectTag", item.tag)
        fragment.startActivity(intent)
        return true
    }
}
